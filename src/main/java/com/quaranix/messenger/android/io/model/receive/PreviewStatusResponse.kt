package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [PreviewStatusResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class PreviewStatusResponse(
    val status: PreviewStatus
)
