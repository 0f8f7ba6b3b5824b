package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ForbiddenErrorResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ForbiddenErrorResponse(
    val errorCode: String = "",
    val blockingTimeLeft: Long? = null
)
