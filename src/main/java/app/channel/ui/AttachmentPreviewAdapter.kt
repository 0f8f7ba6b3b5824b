/*
 * Shows pending attachments in a RecyclerView, using an image holder for content types the
 * capability cache can preview and a file holder for the rest. New lists arrive through
 * submitAttachments, which diffs them against the current list before storing them. Binding hands
 * each FileUpload to its holder, and every holder shares the same upload manager and lifecycle
 * owner to follow progress.
 */
package app.channel.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.FileUpload
import app.databinding.FileUploadItemBinding as FilePreviewBinding
import app.databinding.ImageUploadBinding
import app.channel.ui.FileUploadViewHolder as PreviewViewHolder
import app.channel.ui.ImageUploadViewHolder as ImagePreviewViewHolder
import image.loader.ContactImageLoader
import app.sync.CapabilityCache
import app.sync.UploadManager

/**
 * Adapter for rendering attached images or files in a preview mode.
 */
class AttachmentPreviewAdapter(
    private val imageLoader: ContactImageLoader,
    private val dismissFileUploadListener: ActionCallback,
    private val previewManager: CapabilityCache,
    private val fileUploader: UploadManager,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<UploadProgressViewHolder>() {

    var attachments: List<FileUpload> = emptyList()
        private set

    /**
     * Returns the old size when the list grew and -1 otherwise. With two old items and three new
     * ones it returns 2 and also refreshes position 1, the former last item. Growing from an empty
     * list returns 0 and refreshes nothing.
     */
    fun submitAttachments(attachments: List<FileUpload>): Int {
        // when items were appended, the former last item is refreshed as well.
        val diff = if (attachments.size > this.attachments.size) this.attachments.size else -1
        DiffUtil.calculateDiff(ItemDiffCallback(this.attachments, attachments)).dispatchUpdatesTo(this)
        if (diff > 0) notifyItemChanged(diff - 1)
        this.attachments = attachments
        return diff
    }

    override fun getItemCount() = attachments.size

    override fun getItemViewType(position: Int): Int {
        val uploadingType = attachments[position].contentType
        val hasPreview = uploadingType != null && previewManager.supportsPreview(uploadingType)
        // A previewable type gives 1 xor 1 = 0, which onCreateViewHolder turns into an image
        // holder. A null or non-previewable type gives 0 xor 1 = 1, which becomes the file holder.
        return (if (hasPreview) 1 else 0) xor 1
    }

    override fun onBindViewHolder(viewHolder: UploadProgressViewHolder, position: Int) {
        viewHolder.bindUpload(attachments[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UploadProgressViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            1 -> PreviewViewHolder(
                FilePreviewBinding.inflate(inflater, viewGroup, false),
                lifecycleOwner,
                dismissFileUploadListener,
                fileUploader
            )
            else -> ImagePreviewViewHolder(
                imageLoader,
                lifecycleOwner,
                ImageUploadBinding.inflate(inflater, viewGroup, false),
                dismissFileUploadListener,
                fileUploader
            )
        }
    }
}
