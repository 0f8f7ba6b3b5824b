/*
 * Holds an updated timeline item message: id, author, target and data are required, and modified
 * defaults to 0 when not given.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebSocketTimelineItemUpdatedResponse(
    val id: String,
    val author: SenderItemResponse,
    val target: Target,
    val data: TimelineData,
    val modified: Long = 0
)
