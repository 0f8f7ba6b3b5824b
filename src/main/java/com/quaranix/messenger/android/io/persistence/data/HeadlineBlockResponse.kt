package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineBlockResponse(
    override val type: String,
    val data_: HeadlineBlockDataResponse,
) : StoryContentBlockResponse(blockType = "header", data = data_)
