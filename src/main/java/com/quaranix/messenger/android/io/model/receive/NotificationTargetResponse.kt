package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [NotificationTargetResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class NotificationTargetResponse(
    val name: String = "",
    val params: NotificationTargetParamsResponse? = null
)
