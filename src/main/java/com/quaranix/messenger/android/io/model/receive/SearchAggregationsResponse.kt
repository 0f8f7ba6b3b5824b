package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Aggregations of a grouped global search: how many hits each result type has, in the order the
 * groups are shown.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SearchAggregationsResponse(
    val type: List<Bucket>? = null
) {
    /** One result type ("page", "event", ...) and its hit count. */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Bucket(
        val key: String,
        val count: Int = 0
    )
}
