/*
 * A serializable video preview in which id, type and position are required and every other field
 * is nullable.
 */
package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed to this string, so the descriptor name does not follow the Kotlin class
 * name.
 */
@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.VideoPreviewResponse")
data class VideoPreviewResponse2(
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
) {
    override fun toString(): String =
        "VideoPreviewResponse(id=$id, type=$type, position=$position, videoUrl=$videoUrl, width=$width, height=$height, url=$url, thumbnailUrl=$thumbnailUrl, title=$title, description=$description)"
}
