package feed.adapter

import app.ui.model.WidgetEntry
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base for every holder the feed adapter creates; the item view passed to RecyclerView.ViewHolder comes
 * from the binding's root.
 */
abstract class BindingViewHolder constructor(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Binds one widget entry; pos is the adapter position it was bound at.
     */
    abstract fun bind(widget: WidgetEntry, pos: Int)

    /**
     * Called when the adapter's view is recycled; does nothing unless a subclass overrides it.
     */
    open fun recycle() {}
}
