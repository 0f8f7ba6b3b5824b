package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Carries a full CommentResponse like Created, but its event type is UPDATED.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$CommentWebSocketResponse$Updated`(val content: CommentResponse? = null) : WebSocketEvent(WebSocketEventType.UPDATED) {
    override fun toString(): String = "Updated(content=$content)"
}
