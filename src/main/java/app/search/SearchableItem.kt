/*
 * Wraps any Identifiable as a timeline list item whose id is the wrapped item's id, so pages and
 * communities can share one adapter.
 */
package app.search

import app.content.BaseTimelineItem
import search.Identifiable

data class SearchableItem(val item: Identifiable): BaseTimelineItem() {
    override fun getId(): Any? {
        return item.id
    }
}
