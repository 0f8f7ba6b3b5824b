/*
 * Holder exposing the link preview view, reused to show a video preview.
 */
package app.timeline.details

import app.databinding.LinkPreviewItemBinding

class VideoPreviewViewHolder(
    val adapter: TimelinePreviewAdapter,
    binding: LinkPreviewItemBinding
) : TimelineViewHolder(binding) {
    val videoPreviewView = binding.linkPreview
}
