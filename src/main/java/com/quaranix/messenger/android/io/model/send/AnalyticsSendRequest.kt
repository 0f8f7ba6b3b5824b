package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonClass

/** Server model read and written by [AnalyticsSendRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class AnalyticsSendRequest(
    val time: String = "",
    val payload: AnalyticsPayloadRequest
)
