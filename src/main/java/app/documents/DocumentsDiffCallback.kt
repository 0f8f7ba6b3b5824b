package app.documents

import app.ui.state.ItemDiffCallback
import app.ui.state.ListItem

/**
 * Rows count as the same item by file id and as unchanged by data class equality.
 */
class DocumentsDiffCallback : ItemDiffCallback() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        (oldItem as FileListItem).file?.id == (newItem as FileListItem).file?.id

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem as FileListItem == newItem as FileListItem

}
