/*
 * Holds a created timeline item message: id, authorId and token are required, and itemType may be
 * null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.SocketItemType

@JsonClass(generateAdapter = true)
@Keep
data class WebSocketTimelineItemCreatedResponse(
    val id: String,
    val authorId: String,
    val token: String,
    val itemType: SocketItemType?
)
