package app.documents

import app.ui.state.ItemDiffCallback
import app.ui.state.ListItem

/**
 * Rows count as the same item by file id and as unchanged by data class equality; both method
 * pairs share that rule.
 */
class DocumentsDiffCallback : ItemDiffCallback() {

    override fun areItemsSame(oldItem: ListItem, newItem: ListItem): Boolean =
        (oldItem as FileListItem).file?.id == (newItem as FileListItem).file?.id

    override fun areContentsSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem as FileListItem == newItem as FileListItem

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as FileListItem).file?.id == (newItem as FileListItem).file?.id

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem as FileListItem == newItem as FileListItem

}
