/*
 * Holder exposing the link preview view of an inflated link-preview item layout.
 */
package app.timeline.details

import app.databinding.LinkPreviewItemBinding

class LinkPreviewViewHolder(
    val adapter: TimelinePreviewAdapter,
    binding: LinkPreviewItemBinding
) : TimelineViewHolder(binding) {
    val linkPreviewView = binding.linkPreview
}
