package app.timeline2

import app.content.TimelineItem

/**
 * What a timeline row's bookmark icon asks of its screen (TimelineSavedItemClickListener): show
 * the saved-items detail or the collect hint first when the item is not saved yet, then save or
 * unsave it.
 */
interface BookmarkClickListener {
    fun showBookmarkDetail(item: TimelineItem)

    fun showCollectBookmark(item: TimelineItem)

    fun bookmarkItem(item: TimelineItem)
}
