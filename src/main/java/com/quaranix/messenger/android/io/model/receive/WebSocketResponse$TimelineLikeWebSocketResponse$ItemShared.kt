package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Plain string content defaulting to null. Its event type is NULL, not a dedicated shared type.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemShared`(val content: String? = null) :
    WebSocketEvent(WebSocketEventType.NULL) {
    override fun toString(): String = "ItemShared(content=$content)"
}
