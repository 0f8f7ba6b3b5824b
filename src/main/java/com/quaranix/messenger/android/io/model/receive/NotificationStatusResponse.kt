package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [NotificationStatusResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class NotificationStatusResponse(
    val unseen: UnseenOrUnClickedResponse,
    val unclicked: UnseenOrUnClickedResponse
)
