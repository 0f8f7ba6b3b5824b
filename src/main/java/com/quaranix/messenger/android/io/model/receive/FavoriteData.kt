package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [FavoriteDataJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class FavoriteData(
    val favorite: List<String> = emptyList()
)
