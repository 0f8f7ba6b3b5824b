package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewBlockResponse(
    override val type: String,
    override val data: PreviewBlockDataResponse,
) : StoryContentBlockResponse(blockType = "preview", data = data)
