/*
 * Holds one document row's binding, and its root becomes the item view.
 */
package channel.attachments

import app.databinding.ViewItemChannelFilesDocumentBinding
import androidx.recyclerview.widget.RecyclerView

class AttachmentViewHolder(

    val binding: ViewItemChannelFilesDocumentBinding
) : RecyclerView.ViewHolder(binding.root)
