package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * content is required in the JSON but may be null. Its event type is UPDATED.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$TimelineLikeWebSocketResponse$UpdatedResponse`(val content: WebSocketTimelineItemUpdatedResponse?) :
    WebSocketEvent(WebSocketEventType.UPDATED) {
    override fun toString(): String = "UpdatedResponse(content=$content)"
}
