/*
 * Diff rules for ListItem rows: two items are the same item when their ids match, and their
 * contents match only when the items are equal.
 */
package app.ui.state

import androidx.recyclerview.widget.DiffUtil

abstract class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id == newItem.id
}
