package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Like Deleted, content is a plain string and may be null. Its event type is REPORTED.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$CommentWebSocketResponse$Reported`(val content: String? = null) : WebSocketEvent(WebSocketEventType.REPORTED) {
    override fun toString(): String = "Reported(content=$content)"
}
