package app.data.response

import kotlinx.serialization.Serializable

/**
 * Missing optional fields take the defaults shown; context has none, so it is required.
 */
@Serializable
data class FileItem(
    val id: String,
    val name: String? = "",
    val folder: Boolean? = false,
    val defaultTitle: String? = "",
    val modifiedDate: Long? = 0L,
    val context: SearchDataContext?
) : SearchItem()
