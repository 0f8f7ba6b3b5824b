/*
 * Stores the previous and next page numbers for one id; either can be null.
 */
package app.content

data class EventRemoteKey(
    val id: String,
    val prevPage: Int?,
    val nextPage: Int?,
)
