package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** One filter category of GET /web/{filter-type}/all, turned into a SearchFilter by SearchFiltersLoader. */
@Keep
@JsonClass(generateAdapter = true)
data class SearchFilterResponse(
    val id: String,
    val created: Long = 0L,
    val modified: Long = 0L,
    val name: String,
)
