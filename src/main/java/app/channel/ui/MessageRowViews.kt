package app.channel.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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
