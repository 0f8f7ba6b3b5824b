package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketMessageCreatedResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketMessageCreatedResponse(
    val content: MessageResponse? = null
)
