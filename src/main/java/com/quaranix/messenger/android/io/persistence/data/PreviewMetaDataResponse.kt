package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewMetaDataResponse(
    val title: String?,
    val description: String?,
    val url: String?,
    val image: LinkMetaImageDateResponse?,
)
