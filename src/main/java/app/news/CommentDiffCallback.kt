/*
 * Tells DiffUtil which comment rows match and whether they changed. Rows match by comment id.
 * Contents count as changed when any data-class field differs.
 */
package app.news

import androidx.recyclerview.widget.DiffUtil

class CommentDiffCallback : DiffUtil.ItemCallback<CommentListItem>() {

    override fun areItemsTheSame(oldItem: CommentListItem, newItem: CommentListItem): Boolean {
        return oldItem.comment.id == newItem.comment.id
    }

    override fun areContentsTheSame(oldItem: CommentListItem, newItem: CommentListItem): Boolean {
        return oldItem == newItem
    }
}
