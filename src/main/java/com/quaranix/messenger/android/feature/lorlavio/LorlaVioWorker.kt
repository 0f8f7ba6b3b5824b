/*
 * Background job that refreshes the culture-card archive and may post a feedback reminder. doWork
 * first downloads a zip into cacheDir and unzips it there. It then checks the hour, the weekday, a
 * fixed set of dates and a user frequency setting to decide whether to notify. A failed download
 * throws, so the reminder step is not reached on that run. The notification opens
 * FeedbackCultureCardsActivity.
 */
package com.quaranix.messenger.android.feature.lorlavio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import crash.CrashProxy
import app.lorlavio.FeedbackDateChecker
import kotlinx.coroutines.coroutineScope
import push.NotificationFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.joda.time.DateTime
import app.db.migration.SharedPrefsStorage
import files.IoUtils
import kotlin.random.Random

/**
 * Takes extra constructor arguments, so it has to be built by a custom WorkerFactory; the default
 * factory only calls the (Context, WorkerParameters) constructor.
 */
class LorlaVioWorker(
    context: Context,
    workerParameters: WorkerParameters,
    val sharedPrefsStorage: SharedPrefsStorage,
    val lorlaVioLogic: FeedbackDateChecker,
    val ioUtils: IoUtils,
    val crashProxy: CrashProxy,
    val okHttpClient: OkHttpClient,
    val cacheDir: String,
    val notifier: NotificationFactory,
) : CoroutineWorker(context, workerParameters) {

    /**
     * The worker's result is the reminder step's result: success when a notification was posted
     * and failure otherwise, including runs where none was due.
     */
    override suspend fun doWork(): Result = coroutineScope {
        downloadCultureCards(this@LorlaVioWorker)
        showReminderIfDue(this@LorlaVioWorker)
    }

    companion object {
        /**
         * Joda-Time numbers weekdays from Monday = 1 to Sunday = 7, so 1..5 covers Monday to
         * Friday.
         */
        private val workingDaysRange = 1..5
        val cultureCardImages = listOf("agile.jpg", "better.jpg", "feedback.jpg",
                "positive-mindset.jpg", "sustainability.jpg", "uncomplicated.jpg", "approachable.jpg", "fair.jpg",
                "motivation.jpg", "self-confidence.jpg", "trust.jpg", "unity.jpg")

        /**
         * Uses OkHttp's blocking execute call. A non-success status closes the response and
         * throws. Any exception from the request, the write or the unzip is logged through
         * crashProxy and rethrown as UnsuccessfulRequestException.
         */
        fun downloadCultureCards(lorlaVioWorker: LorlaVioWorker){
            val ioUtils = lorlaVioWorker.ioUtils
            val cacheDir = lorlaVioWorker.cacheDir
            try {
                val url = "https://content.example/web/public-link/00000000-0000-0000-0000-000000000000/download"
                val request: Request = Request.Builder()
                    .url(url)
                    .build()
                val response: Response = lorlaVioWorker.okHttpClient.newCall(request).execute()
                if (response.isSuccessful.not()) {
                    response.close()
                    throw UnsuccessfulRequestException
                }
                // The body is written to culture-cards.zip in cacheDir and then unzipped into that
                // same directory.
                val inputStream = response.body
                ioUtils.downloadFile("culture-cards.zip", cacheDir, inputStream)
                ioUtils.unzip("$cacheDir/culture-cards.zip", cacheDir)
            } catch (e: Exception) {
                lorlaVioWorker.crashProxy.logException(e)
                throw UnsuccessfulRequestException
            }
        }

        fun showReminderIfDue(lorlaVioWorker: LorlaVioWorker): ListenableWorker.Result {
            // One timestamp in the default time zone is shared by all checks, so they agree on the
            // same moment.
            val nowDateTime = DateTime()
            val logic = lorlaVioWorker.lorlaVioLogic

            fun isDaylight(): Boolean {
                val hourOfDay = nowDateTime.hourOfDay().get()
                // Hours 7 through 18 inclusive, so 7:00 to 18:59 passes and 19:00 does not.
                return hourOfDay in 7..18
            }

            fun isWorkingDay(): Boolean {
                val dayOfWeek = nowDateTime.dayOfWeek
                return dayOfWeek in workingDaysRange
            }

            fun isNotPublicHoliday(): Boolean {
                // The day must match none of the seven fixed day/month pairs given to
                // FeedbackDateChecker.
                return !logic.matchesDayAndMonth(nowDateTime, 1,1)
                        && !logic.matchesDayAndMonth(nowDateTime, 1,5)
                        && !logic.matchesDayAndMonth(nowDateTime, 3,10)
                        && !logic.matchesDayAndMonth(nowDateTime, 31,12)
                        && !logic.matchesDayAndMonth(nowDateTime, 24,12)
                        && !logic.matchesDayAndMonth(nowDateTime, 25,12)
                        && !logic.matchesDayAndMonth(nowDateTime, 26,12)
            }

            // 0 never shows the reminder, 4 always does; 1 to 3 show it by chance, more often the higher the value
            fun shouldShowNotification(): Boolean {
                // Read on every run, defaulting to 2 when unset. With 2, nextInt(60) returns
                // 0..59, so about one due run in sixty posts, and with 3 about one in twenty-five.
                // Values outside 0..4 count as 0.
                val frequency = logic.sharedPrefsStorage.rxPreferences
                    .intPref("key_feedback_reminder_frequency", 2).get()

                return when (frequency) {
                    0 -> {
                        false
                    }
                    1 -> {
                        Random.nextInt(120) == 0
                    }
                    2 -> {
                        Random.nextInt(60) == 0
                    }
                    3 -> {
                        Random.nextInt(25) == 0
                    }
                    4 -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

            // The checks run left to right and stop at the first false, so the random draw only
            // happens when the time and date checks pass.
            return if (isDaylight() && isWorkingDay() && isNotPublicHoliday() && shouldShowNotification()) {
                val context = lorlaVioWorker.applicationContext
                val notifier = lorlaVioWorker.notifier
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel with an id that already exists adds no duplicate, so this is
                // safe to repeat on each posted reminder.
                val channel = NotificationChannel(
                    context.getString(R.string.feedback_reminder_notification_channel_id),
                    context.getString(R.string.feedback_channel_description),
                    NotificationManager.IMPORTANCE_LOW
                )
                channel.description = context.getString(R.string.feedback_channel_description)
                channel.setShowBadge(false)
                channel.enableLights(false)
                notificationManager.createNotificationChannel(channel)
                val title = context.getString(R.string.feedback_notification_title)
                val body = context.getString(R.string.feedback_notification_body)
                val pendingIntent = NotificationFactory.buildPendingIntent(
                    context,
                    R.id.lorlaVioNotificationId,
                    FeedbackCultureCardsActivity::class.java,
                    null
                )
                val channelId = context.getString(R.string.feedback_reminder_notification_channel_id)
                val builder = NotificationFactory.buildNotification(context, channelId, title, body, pendingIntent)
                builder.setPriority(NotificationCompat.PRIORITY_LOW)
                builder.setSubText(context.getString(R.string.feedback_channel_description))
                builder.setStyle(NotificationCompat.BigTextStyle().setSummaryText(body))
                // Posting with the same fixed id replaces an earlier reminder that is still shown.
                NotificationManagerCompat.from(context)
                    .notify(R.id.lorlaVioNotificationId, builder.build())
                ListenableWorker.Result.success()
            }
            else {
                // Returned when any check fails, so a run that simply was not due also reports
                // failure.
                ListenableWorker.Result.failure()
            }
        }
    }
}
