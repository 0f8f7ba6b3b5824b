package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkBlockDataResponse(
    val link: String,
    val meta: LinkMetaDataResponse,
) : ContentBlockDataResponse()
