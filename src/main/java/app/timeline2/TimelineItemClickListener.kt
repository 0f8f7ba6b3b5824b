/*
 * Routes a click on a timeline row by its numeric kind. Kind 0 opens the item details, kind 1
 * opens the item by its id, and any other kind passes the row to the mark-as-read header listener.
 */
package app.timeline2

import android.view.View
import app.db.migration.TimelineListItem

class TimelineItemClickListener(
    private val timelineItem: TimelineListItem?,
    private val host: TimelinePostViewHolder2,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Casts the host's onClickTimelineItem to TimelineFragment, so any other type
                // throws. With a null item, every branch does nothing.
                timelineItem?.let { (host.onClickTimelineItem as TimelineFragment).openItemDetails(it) }
            }
            1 -> {
                timelineItem?.let { (host.onClickTimelineItem as TimelineFragment).intentNavigator.openTimelineItem(it.timelineItem.id) }
            }
            else -> {
                timelineItem?.let { host.onClickMarkAsReadHeader.onItemSelected(it) }
            }
        }
    }
}
