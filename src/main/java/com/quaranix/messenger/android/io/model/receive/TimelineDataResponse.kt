package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TimelineDataResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TimelineDataResponse(
    val message: String? = null,
    val edited: Boolean? = null
)
