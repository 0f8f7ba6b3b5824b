package app.db.migration

import app.content.TimelineItem
import app.ui.state.ListItem

/**
 * A row of the timeline list: the timeline item it shows and the rows that come with it (none
 * for a row made from a single item). Rows are the same entry when their items' ids match.
 */
data class TimelineListItem(val timelineItem: TimelineItem, val listItem: List<Any?>?) : ListItem() {

    override fun getId(): Any = timelineItem.id

    /** The contacts the rows link in the item's text (ViewUtils.linkifyText keeps the Contacts). */
    val mentions: List<Any?>? get() = listItem
}
