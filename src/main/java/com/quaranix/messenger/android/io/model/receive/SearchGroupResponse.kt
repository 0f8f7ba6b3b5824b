package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** The hits of a grouped global search, one list per result type. */
@Keep
@JsonClass(generateAdapter = true)
data class SearchGroupResponse(
    val page: List<SearchResultEntityResponse>? = null,
    val communities: List<SearchResultEntityResponse>? = null,
    val event: List<SearchResultEntityResponse>? = null,
    val timelineItem: List<SearchResultEntityResponse>? = null,
    val blogArticle: List<SearchResultEntityResponse>? = null,
    val wikiArticle: List<SearchResultEntityResponse>? = null,
    val file: List<SearchResultEntityResponse>? = null
)
