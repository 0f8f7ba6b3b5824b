package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListBlockDataResponse(
    val style: String,
    val items: List<String>?,
) : ContentBlockDataResponse()
