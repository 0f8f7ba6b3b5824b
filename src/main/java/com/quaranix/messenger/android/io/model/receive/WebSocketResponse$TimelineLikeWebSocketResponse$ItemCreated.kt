package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * content has no default, so the JSON must include it, though null is allowed. Its event type is
 * NULL.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemCreated`(val content: WebSocketTimelineItemCreatedResponse?) :
    WebSocketEvent(WebSocketEventType.NULL) {
    override fun toString(): String = "ItemCreated(content=$content)"
}
