package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketChannelUpdatedResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketChannelUpdatedResponse(
    val content: WebSocketChannelUpdatedResponse.NestedContent
) {
    /** The updated channel, read and written by [WebSocketChannelUpdatedResponse_NestedContentJsonAdapter]. */
    @JsonClass(generateAdapter = true)
    data class NestedContent(val messageChannel: ChannelResponse)
}
