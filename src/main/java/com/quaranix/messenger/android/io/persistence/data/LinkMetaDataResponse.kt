package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkMetaDataResponse(
    val title: String?,
    val description: String?,
    val image: LinkMetaImageDateResponse?,
)
