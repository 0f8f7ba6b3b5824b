/*
 * A serializable share entry that requires an author and timeline data, with every other field
 * nullable. Its toString lists all seven fields in declaration order.
 */
package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class RelevantShareResponse(
    val id: String?,
    val author: SenderItemResponse2,
    val recipient: SenderItemResponse2?,
    val data: TimelineData,
    val unread: Boolean?,
    val stickyExpiry: Long?,
    val created: Long?,
) {
    override fun toString(): String =
        "RelevantShareResponse(id=$id, author=$author, recipient=$recipient, data=$data, unread=$unread, stickyExpiry=$stickyExpiry, created=$created)"
}
