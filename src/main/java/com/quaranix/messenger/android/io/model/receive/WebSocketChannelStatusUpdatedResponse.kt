package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketChannelStatusUpdatedResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketChannelStatusUpdatedResponse(
    val content: WebSocketChannelStatusUpdatedContentResponse
)
