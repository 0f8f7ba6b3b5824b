/*
 * Describes one page of a paged feed: totals, first and last flags, size, page number and optional
 * sort entries. The JSON key "content" fills blogItems.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PageFeedResponse(
    val totalElements: Int,
    val totalPages: Int,
    val last: Boolean,
    val first: Boolean,
    val size: Int,
    val number: Int,
    val numberOfElements: Int,
    val sort: List<SortEntity>?,
    @Json(name = "content") val blogItems: List<PageItemResponse>,
)
