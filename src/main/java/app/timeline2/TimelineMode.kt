package app.timeline2

import androidx.paging.PagedList
import app.ui.state.ListItem

/** A page of the timeline as the view model hands it to the list (TimelineFragmentLambda kind 2). */
typealias TimelinePage = PagedList<ListItem>

/** What the timeline shows, matched by ordinal in TimelineFragmentLambda kind 2: loading, empty, items. */
enum class TimelineMode { LOADING, EMPTY, ITEMS }

/** The mode for a number of loaded items (null: nothing loaded yet). */
fun resolveTimelineMode(itemCount: Int?) = when {
    itemCount == null -> TimelineMode.LOADING
    itemCount == 0 -> TimelineMode.EMPTY
    else -> TimelineMode.ITEMS
}
