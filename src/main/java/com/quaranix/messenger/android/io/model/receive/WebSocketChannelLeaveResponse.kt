package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketChannelLeaveResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketChannelLeaveResponse(
    val content: String = ""
)
