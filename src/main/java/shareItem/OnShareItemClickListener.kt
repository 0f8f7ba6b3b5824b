package shareItem

import app.db.migration.TimelineListItem
import app.timeline2.TimelineItemViewHolder

/**
 * Called when the share button of a timeline row is tapped, with the row's item and the view
 * holder that shows it.
 */
fun interface OnShareItemClickListener {
    operator fun invoke(listItem: TimelineListItem, holder: TimelineItemViewHolder)
}
