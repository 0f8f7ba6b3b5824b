package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.WebSocketEvent

/**
 * Unlike ItemDeletedResponse, content defaults to null and may be absent from the JSON.
 */
@Keep
@JsonClass(generateAdapter = true)
data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemReportedResponse`(val content: String? = null) :
    WebSocketEvent(WebSocketEventType.REPORTED) {
    override fun toString(): String = "ItemReportedResponse(content=$content)"
}
