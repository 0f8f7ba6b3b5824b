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
) {
    /**
     * The share as read at the server (POST /web/shares/{id}/read), in the first commit's names: TimelineShareUpdater's
     * isShared = false, DismissRelevantShareAction's isDismissed = false. Its unread flag, the only one a share has.
     */
    fun copy(isShared: Boolean? = null, isDismissed: Boolean? = null) = copy(unread = isShared ?: isDismissed)
}
