package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ImageMetaDataResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ImageMetaDataResponse(
    val image: ImageFileMetaDataResponse? = null
)
