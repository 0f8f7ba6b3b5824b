/*
 * Models a timeline post search result as a value, with guid taken from the post id alone.
 */
package search.results

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse

class SearchTimelinePostEntity(
    val id: String,
    val sender: SenderItemResponse?,
    val displayName: String,
    val modified: Long,
    val text: String,
) : GlobalSearchEntityUiModel {
    /** The result's identity for the list's diffing. */
    val guid: String get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTimelinePostEntity) return false

        if (id != other.id) return false
        // sender is nullable and is compared with SenderItemResponse's own equals, so two posts
        // are equal only if both senders are null or those senders compare equal.
        if (sender != other.sender) return false
        if (displayName != other.displayName) return false
        if (modified != other.modified) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null sender contributes 0, so a post without a sender still hashes from its other four
        // fields.
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + displayName.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchTimelinePostEntity(id=$id, sender=$sender, displayName=$displayName, " +
                "modified=$modified, text=$text)"
    }
}
