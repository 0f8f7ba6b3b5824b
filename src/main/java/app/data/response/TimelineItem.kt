package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default.
     */
    constructor(
        seen: Int, id: String?, modifiedDate: Long?, itemType: String?, content: String?, defaultTitle: String?,
        data: TimelineData?, author: SenderData?, recipient: SenderData?,
    ) : this(
        id ?: throw MissingFieldException("id", "TimelineItem"), if (seen and 0x2 != 0) modifiedDate else 0,
        itemType ?: throw MissingFieldException("itemType", "TimelineItem"), if (seen and 0x8 != 0) content else "",
        if (seen and 0x10 != 0) defaultTitle else "", if (seen and 0x20 != 0) data else null,
        if (seen and 0x40 != 0) author else null, if (seen and 0x80 != 0) recipient else null,
    )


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

    companion object {
        fun serializer(): KSerializer<TimelineItem> = TimelineItemSerializer
    }
}
