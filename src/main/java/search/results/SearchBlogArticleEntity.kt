/*
 * Models a blog article search result as a value: equality and hash cover all six fields, while
 * guid exposes only the id.
 */
package search.results

class SearchBlogArticleEntity(
    val modified: Long,
    val title: String,
    val senderName: String,
    val senderId: String,
    val appId: String,
    val id: String,
) : GlobalSearchEntityUiModel {
    /** The result's identity for the list's diffing. */
    val guid: String get() = id


    /**
     * Because guid is the id alone, a result with the same id but a newer modified time or changed
     * title keeps its guid yet compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBlogArticleEntity) return false

        if (title != other.title) return false
        if (senderName != other.senderName) return false
        if (modified != other.modified) return false
        if (senderId != other.senderId) return false
        if (appId != other.appId) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in a different order from the constructor, and modified, a Long,
        // contributes a hash that folds its two 32-bit halves together with xor.
        var result = title.hashCode()
        result = 31 * result + senderName.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchBlogArticleEntity(title=$title, senderName=$senderName, modified=$modified, " +
                "senderId=$senderId, appId=$appId, id=$id)"
    }
}
