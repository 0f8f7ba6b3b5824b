package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [AttachmentMetadataJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class AttachmentMetadata(
    val image: ImageMetaData? = null
)
