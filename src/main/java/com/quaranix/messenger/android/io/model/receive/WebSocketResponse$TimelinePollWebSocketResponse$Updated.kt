package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Maps keys to counts; a missing content field gives an empty map, never null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$TimelinePollWebSocketResponse$Updated`(val content: Map<String, Int> = emptyMap()) :
    WebSocketEvent(WebSocketEventType.NULL) {
    override fun toString(): String = "Updated(content=$content)"
}
