package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [SearchTargetResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class SearchTargetResponse(
    val params: SearchTargetParamsResponse? = null
)
