package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [HRIntegrationStatusResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class HRIntegrationStatusResponse(
    val userId: String = "",
    val hrisIntegration: Boolean = false
)
