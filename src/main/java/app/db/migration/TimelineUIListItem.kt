/*
 * Pairs a TimelineItem with its mentions and takes the item's id as its own.
 */
package app.db.migration

import app.content.BaseTimelineItem
import app.content.TimelineItem

data class TimelineUIListItem(val timelineItem: TimelineItem, var mentions: List<Any?>?) : BaseTimelineItem() {
    override fun getId() = timelineItem.id
}
