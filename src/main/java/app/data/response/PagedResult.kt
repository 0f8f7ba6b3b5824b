package app.data.response

import kotlinx.serialization.Serializable

/**
 * All three fields are required. Pages hold only SearchItem subtypes.
 */
@Serializable
data class PagedResult<T: SearchItem>(
    val content: List<T>,
    val last: Boolean,
    val first: Boolean
)
