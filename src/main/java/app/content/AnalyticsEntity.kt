/*
 * Holds one analytics event record: which item it concerns, the time span it covers, its event and
 * context types, its session, and whether and when it was sent to the server.
 */
package app.content

import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType

/**
 * Each unset time field reads the clock on its own, so eventTime, from and to can differ by a few
 * milliseconds. The secondary constructor sets from and to but leaves eventTime at build time. A
 * record built without the sent fields has sentToServer false and sentToServerDate 0.
 */
data class AnalyticsEntity(
    val id: String,
    val eventTime: Long = System.currentTimeMillis(),
    val from: Long = System.currentTimeMillis(),
    val to: Long = System.currentTimeMillis(),
    val eventType: AnalyticsEventType,
    val context: AnalyticsContextType? = null,
    val sentToServer: Boolean = false,
    val session: String = "",
    val sentToServerDate: Long = 0
) {
    /** A viewing of [entityId] from [timeViewed] to [timestamp] (AnalyticsEventRepository.saveEvent). */
    constructor(entityId: String, timeViewed: Long, timestamp: Long, eventType: AnalyticsEventType, entityType: AnalyticsContextType?, sessionId: String) :
        this(entityId, from = timeViewed, to = timestamp, eventType = eventType, context = entityType, session = sessionId)
}
