/*
 * Lists attachments, showing each locally stored image as a preview and every other attachment as
 * a document row. Callers replace the attachments list as a whole. The adapter then counts the
 * items, derives stable ids, picks a view type per position and binds through NewsViewHolder.bind.
 * The loader, managers, lifecycle owner and open handler go only to preview holders.
 */
package app.news

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentOpener
import app.content.actions.FeatureManager
import app.databinding.AdapterItemCommentAttachmentDocBinding
import app.databinding.CommentAttachmentImageBinding
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import android.view.ViewGroup
import com.quaranix.messenger.android.io.persistence.data.Attachment
import image.loader.ContactImageLoader

internal class FeedAttachmentAdapter(
        private val imageLoader: ContactImageLoader,
        private val fileTransferManager: AttachmentUploadManager,
        private val fileSharingManager: AttachmentOpener,
        private val lifecycleOwner: LifecycleOwner,
        private val previewManager: CapabilityCache,
        private val openImageHandler: StringPairCallback,
        featureManager: FeatureManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Assigning a new list calls no notify method.
   */
  var attachments: List<Attachment> = emptyList()

  init {
    // RecyclerView rejects setHasStableIds once the adapter has observers, so it is set here
    // before the adapter is attached.
    setHasStableIds(true)
  }

  override fun getItemCount(): Int = attachments.size

  /**
   * Two attachments whose ids hash equally get the same item id.
   */
  override fun getItemId(position: Int): Long = attachments[position].id.hashCode().toLong()

  override fun getItemViewType(position: Int): Int {
    val attachment = attachments[position]
    val isImage = attachment.isImage()
    // An image that is not stored locally counts as a document, so only local images get
    // VIEW_TYPE_ATTACHMENT_PREVIEW.
    val image = isImage && attachment.isStoredLocally()
    return if (image) VIEW_TYPE_ATTACHMENT_PREVIEW else VIEW_TYPE_ATTACHMENT_DOC
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as NewsViewHolder).bind(attachments[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {

      VIEW_TYPE_ATTACHMENT_PREVIEW -> {
        val binding =
                CommentAttachmentImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        AttachmentPreviewViewHolder(
                binding,
                imageLoader,
                fileTransferManager,
                fileSharingManager,
                lifecycleOwner,
                previewManager,
                openImageHandler
        )
      }

      VIEW_TYPE_ATTACHMENT_DOC -> {
        val binding =
                AdapterItemCommentAttachmentDocBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        SimpleAttachmentViewHolder(binding)
      }

      else -> {
        // getItemViewType returns only the two constants, so this branch is not reached through
        // it.
        throw IllegalArgumentException("Unknown view type")
      }
    }
  }

  companion object {
    private const val VIEW_TYPE_ATTACHMENT_PREVIEW = 1
    private const val VIEW_TYPE_ATTACHMENT_DOC = 2
  }
}
