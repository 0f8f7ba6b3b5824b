/*
 * Click listener tied to one item and one fragment, where the constructor used fixes the action.
 * Fragment-first construction (action 0) selects the item through the fragment's mark-as-read
 * header handler. Item-first construction (action 1) passes the item's author, converted to a
 * sender, to the author handler.
 */
package app.timeline.details

import android.view.View
import app.db.migration.TimelineListItem

class TimelineClickListener : View.OnClickListener {
    private val fragment: BaseTimelineDetailsFragment
    private val item: TimelineItemWithMentions
    private val action: Int

    constructor(item: TimelineItemWithMentions, fragment: BaseTimelineDetailsFragment) {
        this.fragment = fragment
        this.item = item
        this.action = 1
    }

    constructor(fragment: BaseTimelineDetailsFragment, item: TimelineItemWithMentions) {
        this.fragment = fragment
        this.item = item
        this.action = 0
    }

    override fun onClick(view: View?) {
        if (action == 0) {
            // The timeline item is wrapped in a list item with an empty second list before it is
            // selected.
            fragment.onClickMarkAsReadHeader.onItemSelected(TimelineListItem(item.timeline!!.timelineItem, listOf()))
        } else {
            val timeline = item.timeline!!
            fragment.onClickTimelineItemAuthor.onPostAction(timeline.timelineItem.author.toSender())
        }
    }
}
