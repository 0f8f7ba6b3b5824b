package app.channel.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.sync.FileUploadState
import app.sync.toTransferStatus
import app.views.MediaAttachmentView
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.attachments.LinkClickHandler
import app.databinding.MessagingAttachmentMessageViewBinding
import app.views.ImageAttachmentView
import app.views.TextMessageView
import image.loader.ContactImageLoader

/**
 * The message holders' row views (BaseMessageViewHolder builds its row from one): avatar taps go to the
 * screen's contact actions, link taps to its link handler.
 */
class ChannelClickListener(
    private val onAvatarClicked: CallRequest,
    private val onLinkClicked: LinkClickHandler,
    private val context: Context,
    private val imageLoader: ContactImageLoader,
) : (Context) -> View {
    /** A text message row. */
    override fun invoke(context: Context): View =
        TextMessageView(context, null, { onAvatarClicked.onAvatarClicked(it) }, { onLinkClicked.openUrl(it.toString()) }, imageLoader)
}

/** Kind 1: a file attachment row (its attachment bubble inflated into the message bubble). */
class ContactAvatarHandler(
    private val kind: Int,
    private val onAvatarClicked: AvatarClickListener,
    private val context: Context,
    private val imageLoader: ContactImageLoader,
) : (Context) -> View {
    override fun invoke(context: Context): View =
        ImageAttachmentView(context, null, { onAvatarClicked.onAvatarClicked(it) }, { }, imageLoader).apply {
            binding = MessagingAttachmentMessageViewBinding.inflate(LayoutInflater.from(context), messageBubble, true)
        }
}

/** Kind 0: an attachment row with an image preview; a tap on a GIF's play button plays it in place. */
class MessageViewBinder(
    private val onAvatarClicked: CallRequest,
    private val gifPreviewLoader: ViewModelHolder,
    private val context: Context,
    private val imageLoader: ContactImageLoader,
    private val kind: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View =
        MediaAttachmentView(context, ChannelFunctionAdapter(onAvatarClicked, 0), { attachment, view ->
            (view as? ImageView)?.let { imageLoader.loadWithSize(attachment.downloadUrl.orEmpty(), "L").into(it) }
        }, imageLoader)
}

/**
 * The preview row's observers (AttachmentPreview): kind 0 the attachment's upload state (as a transfer
 * status), kind 1 the server's preview status.
 */
class LambdaObserver(private val holder: AttachmentPreview, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val row = holder.contentView as MediaAttachmentView
        when (kind) {
            0 -> row.fileTransferStatus = (value as FileUploadState).toTransferStatus()
            else -> row.previewStatus = value as PreviewStatus
        }
    }
}

/** Kind 0: loads the attachment's image into the laid-out preview row and keeps the load's target. */
class MarkAsReadClickListener(private val kind: Int, private val holder: AttachmentPreview, private val attachment: Attachment) : Runnable {
    override fun run() {
        val row = holder.contentView as MediaAttachmentView
        holder.imageTarget = holder.imageLoader.loadUrl(attachment.downloadUrl.orEmpty()).into(row.attachmentImage)
    }
}
