/*
 * Uploads locally stored time-tracking entries and pending analytics events as a WorkManager
 * background job. doWork first needs a network connection and a logged-in session. It then turns
 * each stored long time entry into a request and sends the whole list through
 * TimeTrackingRepository. Next it asks AnalyticsEventRepository to push its single and batched
 * events. Any exception ends the run as a failure.
 */
package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.api.AnalyticsEventRepository
import app.api.TimeTrackingRepository
import app.core.JsonMapParser
import app.db.migration.SharedPrefsStorage
import app.logging.Logger
import app.sync.isNetworkAvailable
import com.quaranix.messenger.android.io.model.send.TimeTrackingPayloadRequest
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest

internal class AnalyticsTrackingWorker(
    val context: Context,
    workerParameters: WorkerParameters,
    val sharedPrefsStorage: SharedPrefsStorage,
    val timeTrackingRepository: TimeTrackingRepository,
    val analyticsEventRepository: AnalyticsEventRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return try {

            // Result.failure tells WorkManager not to retry this run, so an offline or logged-out
            // device just skips the upload.
            if (!context.isNetworkAvailable || !sharedPrefsStorage.isLoggedIn) {
                return Result.failure()
            }

            val trackingEntriesFromDb = timeTrackingRepository.getLongTimeEntries()

            if (trackingEntriesFromDb.isNotEmpty()) {

                Logger.info("AnalyticsTrackingWorker: TrackingFromDB $trackingEntriesFromDb")

                // date and endTimeStr come from the same formatTimestamp call on endTime, so an
                // entry is filed under the day it ended and both fields hold the same text.
                val timeTrackingRequest = trackingEntriesFromDb.map {
                    val date = JsonMapParser.formatTimestamp(it.endTime)
                    val startTimaStr = JsonMapParser.formatTimestamp(it.startTime)
                    val endTimeStr = JsonMapParser.formatTimestamp(it.endTime)

                    val tracking = TimeTrackingPayloadRequest(
                        startTimaStr,
                        endTimeStr,
                        "mobile-app-android",
                    )
                    TimeTrackingRequest(date, tracking)
                }

                // All mapped entries go out in one call, and only when at least one entry exists.
                timeTrackingRepository.uploadTimeEntries(
                    timeTrackingRequests = timeTrackingRequest,
                )
            }

            // Events are sent even when there were no time entries; the first call covers single
            // events, the second the batched ones.
            analyticsEventRepository.uploadAnalyticsEvents()
            analyticsEventRepository.uploadAnalyticsEventsBatch()
            Result.success()
        } catch (e: Exception) {
            // Only the message is logged, at debug level, before the run is reported as failed.
            Logger.debug("AnalyticsTrackingWorker%s ", e.localizedMessage)
            Result.failure()
        }
    }
}
