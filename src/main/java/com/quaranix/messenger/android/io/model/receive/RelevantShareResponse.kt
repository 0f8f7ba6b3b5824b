package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonClass

/** Server model read and written by [RelevantShareResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class RelevantShareResponse(
    val id: String? = null,
    val author: SenderItemResponse,
    val recipient: SenderItemResponse? = null,
    val data: TimelineData,
    val unread: Boolean? = null,
    val created: Long? = null,
    val stickyExpiry: Long? = null,
    val isShared: Boolean = false,
    val isDismissed: Boolean = false
)
