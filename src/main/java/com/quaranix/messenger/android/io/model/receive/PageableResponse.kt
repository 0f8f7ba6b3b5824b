package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [PageableResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class PageableResponse(
    val pageNumber: Long = 0L
)
