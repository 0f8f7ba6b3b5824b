/*
 * Search target whose name and display name default to empty strings, while params must be given.
 */
package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SearchDataTarget")
data class SearchDataTarget(
    val name: String? = "",
    val displayName: String? = "",
    val params: Map<String, String>
)
