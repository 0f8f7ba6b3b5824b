package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TargetContainerItemResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TargetContainerItemResponse(
    val targetStatus: String? = null,
    val targetData: TargetDataResponse? = null
)
