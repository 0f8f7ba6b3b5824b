package sync

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.sync.AttachmentUploadManager
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.Attachment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.AppClient
import standin.CompanyServer
import start.SignedInApp

/** The background workers as the app schedules them (CoyoApplication, its worker factory), run by WorkManager's test driver against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundWorkersTest.App::class)
class BackgroundWorkersTest {
    /** The signed-in app on WorkManager's test support: the app's own configuration's worker factory, work run in place. */
    open class App : SignedInApp() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor())
                .setWorkerFactory(object : WorkerFactory() {
                    override fun createWorker(context: Context, name: String, params: WorkerParameters): ListenableWorker? =
                        workManagerConfiguration.workerFactory.createWorker(context, name, params)
                }).build())
        }
    }

    /** The feedback reminders' tenant (the one domain they are scheduled for); the culture cards come by public link. */
    class ReminderApp : App() {
        override val server: CompanyServer by lazy { CompanyServer("core.intranet.example").start().apply { hosts += "content.example" } }
    }

    /** A tenant with analytics on: the app's start schedules the analytics upload. */
    class AnalyticsApp : App() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(analytics = FeaturesResponseData(true, FeaturesResponseData.States(analytics = true)))
        }
    }

    private val app get() = SignedInApp.get()
    private val driver get() = WorkManagerTestInitHelper.getTestDriver(app)!!
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()
    /** Work runs in place but coroutine workers and the sign-out finish in the background: waits (30 s at most), the main looper running. */
    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }
    private fun notified() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { shadowOf(it).contentTitle.toString() }

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        app.close()
        WorkManagerImpl.setDelegate(null) // later tests' apps get their own WorkManager again
    }

    @Test
    fun theSessionCheckSignsOutAUserSignedOutElsewhere() {
        // Ada signs out in her browser: the server ends her sessions, the app's one too
        AppClient(app.server, SignedInApp.LOGIN).apply { signIn(SignedInApp.PASSWORD) }.api.webLogout().blockingGet()

        driver.setAllConstraintsMet(work("SessionCheckWorker").id)

        // signed out: the stored session is gone, then the user is told
        waitUntil { notified().isNotEmpty() }
        assertFalse(app.prefs.isLoggedIn)
        assertEquals(listOf(app.getString(R.string.local_notification_offline_hint_title)), notified())
    }

    @Test
    @Config(application = ReminderApp::class)
    fun aDueFeedbackReminderFetchesTheCultureCardsAndShowsTheReminder() {
        app.server.publicLinks["00000000-0000-0000-0000-000000000000"] = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("agile.jpg")); it.write(byteArrayOf(1, 2, 3)) }
        }.toByteArray()
        // a Wednesday morning, the user's choice "always"
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 16, 10, 0).millis)
        app.prefs.rxPreferences.intPref("key_feedback_reminder_frequency", 2).set(4)

        val reminder = work("LorlaVioWorker").id
        driver.setAllConstraintsMet(reminder)
        driver.setInitialDelayMet(reminder)
        waitUntil { notified().isNotEmpty() }

        assertEquals(3L, File(app.cacheDir, "agile.jpg").length())
        assertEquals(listOf(app.getString(R.string.feedback_notification_title)), notified())
        // a tap on the reminder: the cards screen under its title
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        app.deviceServices()
        val cards = Robolectric.buildActivity(FeedbackCultureCardsActivity::class.java, tap).setup().get()
        assertEquals(app.getString(R.string.feedback_notification_title), cards.findViewById<android.widget.TextView>(R.id.feedbackCultureCardsSkip)!!.text.toString())
    }

    @Test
    fun theStorageCleanupDropsLeftoverUploads() {
        val upload = File(app.filesDir, "uploads/a.txt").apply { parentFile!!.mkdirs(); writeText("x") }

        driver.setAllConstraintsMet(work("StorageCleanupWorker").id)
        waitUntil { !upload.exists() }

        assertFalse(upload.exists())
    }

    @Test
    @Config(application = AnalyticsApp::class)
    fun aTimelinePostReadIsSentByTheAnalyticsUpload() {
        val post = runBlocking { AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api.createTimelineItem(
            CreateTimelinePostRequest(app.user.id, TimelineMessageData("Board meeting moved"), emptyList(), type = "post")).body()!! }
        app.deviceServices()
        // the post read: its time is stored when the screen pauses
        Robolectric.buildActivity(TimelineDetailsActivity::class.java, Intent(app, TimelineDetailsActivity::class.java)
            .putExtra("timelineItemId", post.id)).setup().pause()
        val db = (app.graph.coyoDatabaseProvider.get() as CoyoDatabase).openHelper.readableDatabase
        waitUntil { db.query("SELECT id FROM analytics_data").use { it.count } > 0 }

        waitUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("TimeTrackingWorker").get().isNotEmpty() }
        val upload = work("TimeTrackingWorker").id
        driver.setAllConstraintsMet(upload)
        driver.setPeriodDelayMet(upload)
        waitUntil { app.server.consumptions.isNotEmpty() }

        assertEquals(mapOf("user-reached" to listOf(post.id)), app.server.consumptions)
    }

    @Test
    fun aFileAttachmentIsDownloadedIntoTheAppsCache() {
        app.server.downloads["/web/senders/c1/documents/f1/download"] = "Q3 numbers".toByteArray()
        val manager = app.graph.attachmentUploadManagerProvider.get() as AttachmentUploadManager

        manager.startDownload(Attachment(id = "a1", serverId = "f1", channelId = "c1", name = "plan.txt",
            downloadUrl = "/web/senders/c1/documents/f1/download", storage = AttachmentStorage.LOCAL_BLOB_STORAGE))
        driver.setAllConstraintsMet(work("a1").id)
        waitUntil { work("a1").state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, work("a1").state)
        assertEquals("Q3 numbers", File(app.cacheDir, "attachments/plan-f1.txt").readText())
    }
}
