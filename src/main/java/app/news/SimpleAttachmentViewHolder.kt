/*
 * Shows an Attachment by passing it whole to attachmentDocs.setAttachment.
 */
package app.news

import app.databinding.AdapterItemCommentAttachmentDocBinding
import com.quaranix.messenger.android.io.persistence.data.Attachment

/** Simple means not a preview */
internal class SimpleAttachmentViewHolder(
        private val binding: AdapterItemCommentAttachmentDocBinding
) : NewsViewHolder(binding.root) {

  /**
   * Throws when item is null or is not an Attachment.
   */
  override fun bind(item: Any?) {
    item as Attachment
    binding.attachmentDocs.setAttachment(item)
  }
}
