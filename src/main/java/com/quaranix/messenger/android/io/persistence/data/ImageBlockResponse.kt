package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageBlockResponse(
    override val type: String,
    override val data: ImageBlockDataResponse,
) : StoryContentBlockResponse(blockType = "image", data = data)
