package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParagraphBlockResponse(
    override val type: String,
    val data_: ParagraphBlockDataResponse,
) : StoryContentBlockResponse(blockType = "paragraph", data = data_)
