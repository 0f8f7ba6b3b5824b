/*
 * Models a file search result as a value over its six fields, with guid taken from the file id
 * alone.
 */
package search.results

class SearchFileEntity(
    val modified: Long,
    val id: String,
    val parentId: String,
    val senderId: String,
    val title: String,
    val senderName: String,
) : GlobalSearchEntityUiModel {
    /** The result's identity for the list's diffing. */
    val guid: String get() = id

    /**
     * The parentId and senderId are compared as well, so the same file id found under another
     * parent or sender gives an unequal result with the same guid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFileEntity) return false

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (senderId != other.senderId) return false
        if (title != other.title) return false
        if (senderName != other.senderName) return false
        if (modified != other.modified) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows constructor order except for modified, which is folded in last as a
        // Long hash.
        var result = id.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + senderName.hashCode()
        result = 31 * result + modified.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchFileEntity(id=$id, parentId=$parentId, senderId=$senderId, title=$title, " +
                "senderName=$senderName, modified=$modified)"
    }
}
