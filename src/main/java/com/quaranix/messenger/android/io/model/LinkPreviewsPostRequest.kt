package com.quaranix.messenger.android.io.model

import com.squareup.moshi.JsonClass

/** Server model read and written by [LinkPreviewsPostRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class LinkPreviewsPostRequest(
    val urls: List<String>? = null
)
