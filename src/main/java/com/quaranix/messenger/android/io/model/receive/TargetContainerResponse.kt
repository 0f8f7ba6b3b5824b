package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TargetContainerResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TargetContainerResponse(
    val item: TargetContainerItemResponse,
    val share: SharedContainerItemResponse? = null
)
