package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketChannelUpdatedResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketChannelUpdatedResponse(
    val content: WebSocketChannelUpdatedResponse.NestedContent
)
