package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [CategoryJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class Category(
    val id: String? = null,
    val name: String? = null
)
