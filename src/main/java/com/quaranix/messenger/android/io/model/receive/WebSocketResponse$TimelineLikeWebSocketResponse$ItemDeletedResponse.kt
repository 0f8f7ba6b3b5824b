package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * content is required in the JSON but may be null. Its event type is DELETED.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemDeletedResponse`(val content: String?) :
    WebSocketEvent(WebSocketEventType.DELETED) {
    override fun toString(): String = "ItemDeletedResponse(content=$content)"
}
