package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [GlobalSearchGroupedResultResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class GlobalSearchGroupedResultResponse(
    val aggregations: SearchAggregationsResponse,
    val groups: SearchGroupResponse,
    val suggestions: List<SuggestionResponse>? = null
)
