package bookmarks

import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

/** The bookmarks screen as its rows' listener: opens a saved item. */
interface BookmarkItemListener {
    fun openBookmarkItem(item: SavedBookMarkItem)
}
