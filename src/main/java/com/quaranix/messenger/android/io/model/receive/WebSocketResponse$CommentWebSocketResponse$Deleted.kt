package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Here content is a plain string, not a comment object. A missing value becomes null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$CommentWebSocketResponse$Deleted`(val content: String? = null) : WebSocketEvent(WebSocketEventType.DELETED) {
    override fun toString(): String = "Deleted(content=$content)"
}
