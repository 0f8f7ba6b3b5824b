/*
 * Search context whose id and target are required; displayName and initials default to empty
 * strings and imageUrls to ImageUrls.EMPTY, under a fixed serial name.
 */
package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SearchDataContext")
data class SearchDataContext(
    val id: String,
    val displayName: String? = "",
    val initials: String? = "",
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
    val target: SearchDataTarget
)
