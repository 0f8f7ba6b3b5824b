/*
 * Carries one type string read from JSON. The StoryContentBlockResponse constructor arguments are
 * constants, not taken from JSON.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnknownStoryContentBlockResponse(
    override val type: String,
) : StoryContentBlockResponse(blockType = "", data = UnKnownBlockDataResponse(""))
