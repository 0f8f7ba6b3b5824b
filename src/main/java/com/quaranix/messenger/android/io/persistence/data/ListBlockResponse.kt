package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListBlockResponse(
    override val type: String,
    override val data: ListBlockDataResponse,
) : StoryContentBlockResponse(blockType = "list", data = data)
