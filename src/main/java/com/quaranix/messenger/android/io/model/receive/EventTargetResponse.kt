package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [EventTargetResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class EventTargetResponse(
    val name: String = "",
    val displayName: String? = null,
    val params: EventTargetParamsResponse
)
