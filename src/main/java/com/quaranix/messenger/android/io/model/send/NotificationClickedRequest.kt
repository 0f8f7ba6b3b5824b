package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonClass

/** Server model read and written by [NotificationClickedRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class NotificationClickedRequest(
    val clicked: Boolean = false
)
