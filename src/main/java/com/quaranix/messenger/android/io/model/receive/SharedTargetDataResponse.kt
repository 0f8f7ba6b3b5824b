package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [SharedTargetDataResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class SharedTargetDataResponse(
    val data: SharedDataResponse?,
    val author: SenderItemResponse?,
    val recipient: SenderItemResponse?,
    val created: Long? = null
)
