package app.search

import app.content.BaseTimelineItem
import search.Identifiable as DeletableItem

/**
 * Uses the wrapped item's id, so the same item keeps its identity when it is wrapped again.
 */
data class SearchableItem(val item: DeletableItem): BaseTimelineItem() {
    override fun getId(): Any? {
        return item.id
    }
}
