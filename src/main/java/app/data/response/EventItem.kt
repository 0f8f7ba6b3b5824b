package app.data.response

import kotlinx.serialization.Serializable

/**
 * description has no default, so a payload without that key fails to decode, unlike the other
 * fields.
 */
@Serializable
data class EventItem(
    val id: String? = "",
    val name: String? = "",
    val description: String?,
    val imageUrls: ImageUrls? = null,
    val initials: String? = "",
    val defaultTitle: String? = ""
) : SearchItem()
