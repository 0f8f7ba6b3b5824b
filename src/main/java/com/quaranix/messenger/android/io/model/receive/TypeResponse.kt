package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TypeResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TypeResponse(
    val key: String,
    val count: Int
)
