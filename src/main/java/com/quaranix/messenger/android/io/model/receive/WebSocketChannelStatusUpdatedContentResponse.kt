package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/**
 * The content of a channel status update on the live socket: the channel and its unread count.
 * Read and written by [WebSocketChannelStatusUpdatedContentResponseJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class WebSocketChannelStatusUpdatedContentResponse(
    val channelId: String,
    val unreadCount: Int
)
