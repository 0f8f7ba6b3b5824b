package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ImageMetaDataJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ImageMetaData(
    val width: Int? = null,
    val height: Int? = null,
    val orientation: Int? = null
)
