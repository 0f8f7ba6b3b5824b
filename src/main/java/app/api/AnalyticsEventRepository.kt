/*
 * Records analytics events locally and starts their upload. saveEvent, and trackEvent, which
 * derives the viewed time, stamp each event with the session id kept in preferences and insert it
 * through the DAO. Each upload method hands this repository to a launcher, which reads the DAO,
 * the token provider and the API from it. The companion's lists group event types, and
 * SendAnalyticsLauncher sends only requests whose entity type is in pageEventTypes.
 */
package app.api

import app.content.AnalyticsEntity
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

class AnalyticsEventRepository(
    coroutineCtx: CoroutineContext,
    database: CoyoDatabase,
    val sharedPrefsStorage: SharedPrefsStorage,
    errorHandler: ErrorStateViewModel,
    val coyoApiInterface: CoyoApiInterface,
    val tokenRepository: JwtProvider,
) : RequestExecutor(errorHandler), CoroutineScope {

    override val coroutineContext: CoroutineContext = coroutineCtx
    /**
     * Taken from the database's unreadCountDao(). saveEvent inserts into it, and
     * SendAnalyticsLauncher reads its rows and marks them.
     */
    val analyticsEventDao = database.unreadCountDao()
    val analyticsDao get() = analyticsEventDao
    val apiInterface get() = coyoApiInterface
    val sharedPrefs get() = tokenRepository

    fun saveEvent(
        entityId: String,
        timeViewed: Long,
        timestamp: Long,
        eventType: AnalyticsEventType,
        entityType: AnalyticsContextType?
    ) {
        // Read when the event is saved, so each event carries the session id stored at that
        // moment, or the given default if none is stored.
        val sessionId =
            sharedPrefsStorage.rxPreferences.getString("KEY_COYO_ANALYTICS_SESSION_ID", "").get()
        val data = AnalyticsEntity(
            entityId = entityId,
            timeViewed = timeViewed,
            timestamp = timestamp,
            eventType = eventType,
            entityType = entityType,
            sessionId = sessionId
        )
        "Analytics: saveToDatabase $data".e()
        analyticsEventDao.insert(data)
    }

    /** A screen visit measured from [createdAt] (the screen's start), as the landing page stores its visits. */
    fun trackEvent(entityId: String, createdAt: Long, timestamp: Long, eventType: AnalyticsEventType, entityType: AnalyticsContextType?) =
        saveEvent(entityId, System.currentTimeMillis() - createdAt, timestamp, eventType, entityType)

    /**
     * coroutineScope returns only after the job started by the launcher has finished. Any uncaught
     * failure in that job is thrown from here.
     */
    suspend fun uploadAnalyticsEvents() = coroutineScope { SendAnalyticsLauncher(this@AnalyticsEventRepository)(this) }

    /**
     * Likewise waits for every child that AnalyticsSyncLauncher starts in the scope it is handed.
     */
    suspend fun uploadAnalyticsEventsBatch() = coroutineScope { AnalyticsSyncLauncher(this@AnalyticsEventRepository)(this) }

    companion object {
        /** No context types (what a caller naming none hands trackEvent). */
        @JvmField
        val DEFAULT_LIST: List<AnalyticsContextType> = emptyList()

        val contentEventTypes = listOf(
            AnalyticsEventType.WIKI_ARTICLE,
            AnalyticsEventType.BLOG_ARTICLE,
            AnalyticsEventType.TIMELINE_ITEM,
        )

        /**
         * Example: a grouped request whose payload entity type is LANDING_PAGE is uploaded, while
         * one of type WIKI_ARTICLE is not sent or marked.
         */
        val pageEventTypes = listOf(
            AnalyticsEventType.PAGE,
            AnalyticsEventType.WORKSPACE,
            AnalyticsEventType.LANDING_PAGE
        )
    }
}
