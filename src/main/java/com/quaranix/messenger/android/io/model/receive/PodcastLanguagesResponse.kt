package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [PodcastLanguagesResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class PodcastLanguagesResponse(
    val language: String,
    val default: Boolean
)
