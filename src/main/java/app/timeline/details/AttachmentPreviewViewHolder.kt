/*
 * View holder that keeps a binding's attachmentDocs view ready for binding attachment previews.
 */
package app.timeline.details

import com.quaranix.messenger.android.views.AttachmentDocs
import app.databinding.AttachmentPreviewBinding2

class AttachmentPreviewViewHolder(binding: AttachmentPreviewBinding2) : TimelineViewHolder(binding) {
    val attachmentDocs: AttachmentDocs = binding.attachmentDocs
}
