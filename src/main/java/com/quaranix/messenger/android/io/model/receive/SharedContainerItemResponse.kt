package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [SharedContainerItemResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class SharedContainerItemResponse(
    val targetData: SharedTargetDataResponse?
)
