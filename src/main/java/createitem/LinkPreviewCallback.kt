package createitem

import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/**
 * Told when the user removes a link preview from a removable preview list; the create screen
 * implements it and drops the preview from its post.
 */
interface LinkPreviewCallback {
    fun onLinkPreview(linkPreview: LinkPreviewResponse)
}

/** The callback of preview lists that are not removable: there is nothing to remove. */
object NoLinkPreviewCallback : LinkPreviewCallback {
    override fun onLinkPreview(linkPreview: LinkPreviewResponse) {}
}
