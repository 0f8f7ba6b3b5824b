/*
 * Moshi response model that pairs a content id with optional segment and membership lists.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StoryTargetItemResponse(
    val contentId: String,
    @Json(name = "segments")
    val segments: List<SegmentsItemResponse>?,
    val memberOf: List<String>?,
) {
    companion object {
        /**
         * Built lazily on first access and then shared, holding empty lists rather than null.
         */
        val EMPTY: StoryTargetItemResponse by lazy {
            StoryTargetItemResponse("", emptyList(), emptyList())
        }
    }
}
