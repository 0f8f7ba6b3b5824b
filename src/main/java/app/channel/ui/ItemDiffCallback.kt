/*
 * Gives DiffUtil two lists of uploads, matching entries by uploadId and treating them as unchanged
 * only when equal.
 */
package app.channel.ui

import androidx.recyclerview.widget.DiffUtil
import app.content.FileUpload

class ItemDiffCallback(val oldList: List<Any>, val newList: List<Any>) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return this.oldList[oldItemPosition] == this.newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Each entry must be a FileUpload, or this cast throws.
        return (this.oldList[oldItemPosition] as FileUpload).uploadId == (this.newList[newItemPosition] as FileUpload).uploadId
    }

    override fun getNewListSize(): Int {
        return this.newList.size
    }

    override fun getOldListSize(): Int {
        return this.oldList.size
    }
}
