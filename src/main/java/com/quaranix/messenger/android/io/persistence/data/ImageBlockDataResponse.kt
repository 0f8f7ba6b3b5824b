package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageBlockDataResponse(
    val file: ImageBlockFileDataResponse,
) : ContentBlockDataResponse()
