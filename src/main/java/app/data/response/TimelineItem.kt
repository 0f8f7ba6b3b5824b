package app.data.response

import kotlinx.serialization.Serializable

/**
 * [data] is represented as [TimelineData]
 */
@Serializable
data class TimelineItem(
    val id: String,
    val modifiedDate: Long? = 0,
    val itemType: String,
    val content: String? = "",
    val defaultTitle: String? = "",
    val data: TimelineData? = null,
    val author: SenderData? = null,
    val recipient: SenderData? = null
) : SearchItem() {

    /**
     * Uses the author's name when author and recipient share an id, otherwise defaultTitle. Never
     * returns null.
     */
    fun getDisplayTitle():String {
        // When both ids are null, for example with no author and no recipient, this branch matches
        // and yields "".
        return when(author?.id) {
            recipient?.id -> (author?.displayName)?:""
            else -> defaultTitle?:""
        }
    }
}
