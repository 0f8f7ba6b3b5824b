package feed.adapter

import app.ui.model.WidgetEntry
import recycler.RecyclerViewHolder
import s5.j_2

/**
 * Base for every holder the feed adapter creates; the item view passed to RecyclerViewHolder comes
 * from the binding's S.
 */
abstract class BindingViewHolder constructor(val binding: j_2) :
    RecyclerViewHolder(binding.S) {
    /**
     * Binds one widget entry; pos is the adapter position it was bound at.
     */
    abstract fun bind(widget: WidgetEntry, pos: Int)

    /**
     * Called when the adapter's view is recycled; does nothing unless a subclass overrides it.
     */
    open fun recycle() {}
}
