package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so moving or renaming this class does not change its serialized
 * name.
 */
@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SearchApiResponse")
data class SearchApiResponse<T>(
    val results: PagedResult<T>,
    val phraseSuggestions: List<String> = emptyList(),
) where T : SearchItem
