package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Only id, type and position are required; every other field may be absent or null in the payload.
 */
@Keep
@JsonClass(generateAdapter = true)
data class VideoPreviewResponse(
    val id: String,
    val type: String,
    val position: Int,
    val videoUrl: String?,
    val width: Int?,
    val height: Int?,
    val url: String?,
    val thumbnailUrl: String?,
    val title: String?,
    val description: String?,
    // When the preview was made (the detail cards order previews by it).
    val createdAt: Long? = null,
)
