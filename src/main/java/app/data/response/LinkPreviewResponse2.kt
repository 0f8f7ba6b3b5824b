/*
 * Carries one link preview as read from a response, with every field optional.
 */
package app.data.response

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode without error; position
 * falls back to 0 rather than null.
 */
@Serializable
data class LinkPreviewResponse2(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val tld: String? = null,
    val internal: Boolean? = null,
    val senderId: String? = null,
    val imageBlobUid: String? = null,
    val contentType: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val thumbnailUrl: String? = null,
    val iconUrl: String? = null,
    val type: String? = null,
    val position: Int? = 0
) {
    companion object
}
