package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonClass

/** Server model read and written by [UpdateChannelRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class UpdateChannelRequest(
    val name: String = "",
    val memberIds: List<String> = emptyList()
)
