/*
 * Maps each pending item, destructured into an id and a timestamp, to a timeline-item analytics
 * entity in the stream context, then queues the whole list through the analytics repository's
 * event queue.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import app.content.AnalyticsEntity

suspend fun TimelineViewModel.timelineAnalyticsCoroutine() {
    val repository = analyticsEventRepository
    val entities = pendingItems.map { (id, timestamp) ->
                    AnalyticsEntity(
                        analyticsContextIdFromIds = id,
                        contextReportTimeMillis = timestamp,
                        type = AnalyticsEventType.TIMELINE_ITEM,
                        contextType = AnalyticsContextType.STREAM,
                        sessionId = repository.sharedPrefsStorage.preferences.get("KEY_COYO_ANALYTICS_SESSION_ID", ""),
                    )
                }

                // Every entity is built before this single batch call, and each one reads the
                // stored session id separately while being built.
                repository.eventQueue.insertAll(entities)
}
