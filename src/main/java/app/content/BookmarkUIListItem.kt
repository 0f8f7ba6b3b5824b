/*
 * Wraps a saved bookmark and its optional mentions as a timeline item.
 */
package app.content

import app.content.Contact as Mention
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

data class BookmarkUIListItem(
        val bookmarkItem: SavedBookMarkItem,
        var mentions: List<Mention>?): BaseTimelineItem() {

    /**
     * The bookmark's idBookmark serves as the item's identity.
     */
    override fun getId(): Any {
        return bookmarkItem.idBookmark as Any
    }
}
