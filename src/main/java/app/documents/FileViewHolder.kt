/*
 * Holds a file row's view binding, its click target and its display flags; the click listener
 * requires onClickFile to be a DocumentsAppFragment.
 */
package app.documents

import app.databinding.DocumentsAppFileItemBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder

class FileViewHolder(
    val binding: DocumentsAppFileItemBinding,
    val onClickFile: CallRequest,
    val isSelectable: Boolean,
    val isHighlighted: Boolean,
) : RecyclerViewHolder(binding.root)
