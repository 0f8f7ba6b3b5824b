package app.timeline2

import app.db.migration.TimelineListItem

/**
 * The screen that a timeline row's content click acts for: it opens what the item points at (an
 * article, event, news, page or workspace), or else the item's details.
 */
interface GlobalSearchFragment {
    fun onItemClicked(timelineItem: TimelineListItem)
}
