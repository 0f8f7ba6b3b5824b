/*
 * Handles a tap on a row's bookmark icon: when liked is false, it first shows either the bookmark
 * detail or the collect screen, depending on whether saved items are available, and then bookmarks
 * the item.
 */
package app.timeline2

import android.view.View
import android.widget.ImageView
import app.db.migration.TimelineListItem
import app.sync.CommunityMapper

class TimelineSavedItemClickListener(
    private val liked: Boolean,
    private val icon: ImageView,
    private val fragment: TimelineItemViewHolder,
    private val item: TimelineListItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!liked && CommunityMapper.isSavedItemsAvailable(icon.context)) {
            fragment.onClickBookmarkItem.showBookmarkDetail(item.timelineItem)
        } else if (!CommunityMapper.isSavedItemsAvailable(icon.context) && !liked) {
            fragment.onClickBookmarkItem.showCollectBookmark(item.timelineItem)
        }
        // Runs on every tap, including when liked is true and no screen was shown.
        fragment.onClickBookmarkItem.bookmarkItem(item.timelineItem)
    }
}
