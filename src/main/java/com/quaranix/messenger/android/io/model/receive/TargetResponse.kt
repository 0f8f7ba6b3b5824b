package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TargetResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TargetResponse(
    val name: String = "",
    val params: TargetParamsResponse
)
