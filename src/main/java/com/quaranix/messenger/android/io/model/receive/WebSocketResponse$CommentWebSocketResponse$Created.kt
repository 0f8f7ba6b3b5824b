package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Moshi adapter parses this; a missing content field becomes null. Its event type is CREATED.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$CommentWebSocketResponse$Created`(val content: CommentResponse? = null) : WebSocketEvent(WebSocketEventType.CREATED) {
    override fun toString(): String = "Created(content=$content)"
}
