package app.data.response

import kotlinx.serialization.Serializable

/**
 * Every field but id has a default, so a response may leave them out and still decode.
 */
@Serializable
data class WorkspaceItem(
    val id: String,
    val name: String? = "",
    val imageUrls: ImageUrls? = null,
    val target: SearchDataTarget? = null,
    val initials: String? = "",
    val defaultTitle: String? = "",
) : SearchItem()
