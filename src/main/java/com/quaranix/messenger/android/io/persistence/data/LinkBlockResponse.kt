package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkBlockResponse(
    override val type: String,
    override val data: LinkBlockDataResponse,
) : StoryContentBlockResponse(blockType = "linkTool", data = data)
