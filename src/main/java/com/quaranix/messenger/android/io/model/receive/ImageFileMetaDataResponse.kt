package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ImageFileMetaDataResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ImageFileMetaDataResponse(
    val orientation: String? = null,
    val width: Float? = null,
    val height: Float? = null,
    val description: String? = null
)
