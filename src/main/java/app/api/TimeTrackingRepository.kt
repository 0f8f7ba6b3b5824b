package app.api

import app.comments.model.TimeTracking
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.sync.retry
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import app.persistence.dao.NewsItemDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.content.TimeTrackingEntity

/**
 * Serves stored time entries from the DAO and uploads entries to the API; upload failures go to
 * the error handler instead of propagating.
 */
class TimeTrackingRepository(
    val timeTrackingDao: NewsItemDao,
    sharedPrefsStorage: SharedPrefsStorage,
    private val errorHandler: ErrorStateViewModel,
    val coyoApi: CoyoApiInterface,
    val tokenRepository: JwtProvider,
    coroutineCtx: CoroutineContext,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = coroutineCtx

    suspend fun getLongTimeEntries(): List<TimeTracking> {
        return timeTrackingDao.getLongTimeEntries().map {
            TimeTracking(
                it.startTime,
                it.endTime,
                it.id
            )
        }
    }

    /** Opens a time entry (endTime 0) at the app's start to foreground. */
    fun trackSessionStart(startTime: Long) {
        launch { timeTrackingDao.insert(TimeTrackingEntity(startTime, 0L, 0)) }
    }

    /** Ends the open time entry when the app leaves the foreground. */
    fun trackSessionEnd(endTime: Long) {
        launch { TimeTrackingStopTask(this@TimeTrackingRepository, endTime)() }
    }

    suspend fun uploadTimeEntries(timeTrackingRequests: List<TimeTrackingRequest>) {
        try {
            // The entries go in one call, with the user's token; a failed call is retried whole.
            retry {
                coyoApi.saveTimeTracking(tokenRepository.getJwtToken(), timeTrackingRequests)
            }
        } catch (e: Exception) {
            // Reached only once withRetry has itself given up and thrown.
            errorHandler.handleError(e)
        }
    }
}
