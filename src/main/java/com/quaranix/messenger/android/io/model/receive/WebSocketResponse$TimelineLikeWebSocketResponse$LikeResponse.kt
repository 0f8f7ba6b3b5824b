package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Same shape as the comment and file like events, with nullable like content and event type NULL.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$TimelineLikeWebSocketResponse$LikeResponse`(val content: TimelineLikeResponse? = null) :
    WebSocketEvent(WebSocketEventType.NULL) {
    override fun toString(): String = "LikeResponse(content=$content)"
}
