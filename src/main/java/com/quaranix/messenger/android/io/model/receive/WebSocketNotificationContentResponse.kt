package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketNotificationContentResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketNotificationContentResponse(
    val notification: NotificationResponse? = null
)
