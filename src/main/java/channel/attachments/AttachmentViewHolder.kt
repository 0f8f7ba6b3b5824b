package channel.attachments

import app.databinding.ViewItemChannelFilesDocumentBinding
import app.ui.RecyclerViewHolder

/**
 * Keeps the document item binding so bound views are reached without repeated lookups.
 */
class AttachmentViewHolder(

    val binding: ViewItemChannelFilesDocumentBinding
) : RecyclerViewHolder(binding.root)
