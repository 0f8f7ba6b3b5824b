package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketNotificationResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketNotificationResponse(
    val content: WebSocketNotificationContentResponse
)
