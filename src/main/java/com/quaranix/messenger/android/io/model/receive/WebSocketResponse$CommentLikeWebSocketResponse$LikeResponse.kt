package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Moshi adapter parses this; content defaults to null, so a payload without it still parses. Its
 * event type is NULL.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$CommentLikeWebSocketResponse$LikeResponse`(val content: TimelineLikeResponse? = null) :
    WebSocketEvent(WebSocketEventType.NULL) {
    override fun toString(): String = "LikeResponse(content=$content)"
}
