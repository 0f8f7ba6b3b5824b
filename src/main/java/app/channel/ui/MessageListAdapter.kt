/*
 * RecyclerView adapter for a channel's message list: it picks a view type for each item, builds
 * the matching holder and lets the holder bind the item. getItemViewType and onCreateViewHolder
 * must agree through AbstractCommentItemBinding.viewTypes, which maps item kinds to ints and back.
 * Most holders get click or long-click listeners that forward to the ChannelActivity. Selection
 * lives on each AttachmentMessageItem, and clearHighlights resets it.
 */
package app.channel.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.content.actions.FeatureManager
import app.core.BindableViewHolderAdapter
import app.db.migration.AttachmentMessageItem
import app.db.migration.NotificationMessageItem
import app.errors.ErrorStateViewModel
import app.notification.NotificationTextFormatter
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.bookmark.BookmarkBase as DiffCallback
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import io.noties.markwon.Markwon
import kotlin.coroutines.CoroutineContext
import image.loader.ContactImageLoader
import timeformat.TimeFormatter
import app.channel.ui.AttachmentMessageView as FileMessageViewHolder
import app.views.MediaAttachmentView

class MessageListAdapter(
    onAvatarClickedHandler: ChannelActivity,
    onLinkClickedHandler: ChannelActivity,
    val fragmentManager: FragmentManager,
    private val attachmentOption: ChannelActivity,
    @JvmField val lifecycleOwner: ChannelActivity,
    private val channelType: ChannelType,
    private val deleteMessageClickedHandler: ChannelActivity,
    private val replyToMessageClickedHandler: ChannelActivity,
    private val channelId: String,
    private val messageRenderer: NotificationTextFormatter,
    @JvmField val fileTransferManager: AttachmentUploadManager,
    private val manager: CapabilityCache,
    val featureManager: FeatureManager,
    private val imageLoader: ContactImageLoader,
    private val errorHandler: ErrorStateViewModel,
    private val timeRenderer: TimeFormatter,
    private val previewManager: CapabilityCache,
    private val apiDispatcher: CoroutineContext,
    private val markwon: Markwon
) : BindableViewHolderAdapter<ListItem, ContactViewHolder>(DIFF_CALLBACK, lifecycleOwner) {
    private val avatarClickHandler = onAvatarClickedHandler
    private val linkClickHandler = onLinkClickedHandler
    /**
     * Wraps this adapter and is handed to preview holders, which reach adapter state through it.
     */
    private val interactionHelper = ViewModelHolder(this)

    /** The screen the message rows' attachment actions run on (AttachmentActionRunner's name). */
    val attachmentOptionHandler: ChannelActivity get() = attachmentOption

    /** The screen a message's delete option asks for confirmation on (MessageActionHandler's name). */
    val deleteListener: ChannelActivity get() = deleteMessageClickedHandler

    /** A media row's GIF preview tap: the attachment's image into the tapped view. */
    fun showGifPreview(attachment: Attachment, view: View) {
        (view as? ImageView)?.let { imageLoader.loadWithSize(attachment.downloadUrl.orEmpty(), "L").into(it) }
    }

    /** The message delete confirmation closed (FragmentCancelListener, FragmentDismissListener): no message stays selected. */
    fun onDialogClosed() = clearHighlights()

    /**
     * A null list resets and redraws nothing; otherwise every message item is unselected, and a
     * redraw is requested inside the loop, once per item.
     */
    fun clearHighlights() {
        currentList?.forEach {
            if (it is AttachmentMessageItem) it.selected = false
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Checks run in order, so the first match wins: a deleted voice message is typed
        // DeletedMessage, and a voice message counts as voice even when it has an attachment.
        return when (item) {
            is AttachmentMessageItem ->
                when {
                    item.message.deleted -> AbstractCommentItemBinding.viewTypes.getViewType(AbstractCommentItemBinding.DeletedMessage)
                    VoiceMessageChecker.isVoiceMessage(item) -> AbstractCommentItemBinding.viewTypes.getViewType(AbstractCommentItemBinding.VoiceMessage)
                    (item.attachment == Attachment.EMPTY) -> AbstractCommentItemBinding.viewTypes.getViewType(AbstractCommentItemBinding.TextMessage)
                    else -> {
                        val contentType = item.attachment.originalMimeType
                        // A preview row needs three things: a known MIME type, at least one format
                        // for it in the CapabilityCache, and a previewable attachment; otherwise
                        // it falls to AttachmentMessage.
                        if (contentType != null && manager.getFormats(contentType).isNotEmpty() && item.attachment.isPreviewable()) {
                            return AbstractCommentItemBinding.viewTypes.getViewType(AbstractCommentItemBinding.AttachmentMessageWithPreview)
                        }

                        AbstractCommentItemBinding.viewTypes.getViewType(AbstractCommentItemBinding.AttachmentMessage)
                    }
                }

            is NotificationMessageItem -> AbstractCommentItemBinding.viewTypes.getViewType(AbstractCommentItemBinding.NotificationMessage)
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Binding happens through the holder's ListItem bind, so the holder does its own cast.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val context = parent.context
        return try {
            // Branches follow the declaration order of the view type enum
            when (AbstractCommentItemBinding.viewTypes.getItemType(viewType).ordinal) {
                // Text rows get a long press only, which opens the message options.
                0 -> ChannelMessageViewHolder(
                    context,
                    avatarClickHandler,
                    messageRenderer,
                    linkClickHandler,
                    timeRenderer,
                    channelType,
                    markwon,
                    imageLoader
                ).also { holder ->
                    BindableViewHolderAdapter.bindLongClickListener(this, holder) {
                        attachmentOption.onMessageLongClicked(holder)
                    }
                }

                // File rows get both a tap, which opens the attachment, and a long press for the
                // message options.
                1 -> FileMessageViewHolder(
                    context,
                    avatarClickHandler,
                    imageLoader,
                    lifecycleOwner,
                    fileTransferManager,
                    timeRenderer,
                    channelType
                ).also { holder ->
                    BindableViewHolderAdapter.bindLongClickListener(this, holder) {
                        attachmentOption.onMessageLongClicked(holder)
                    }
                    BindableViewHolderAdapter.bindClickListener(this, holder) {
                        attachmentOption.onAttachmentClicked(holder)
                    }
                }

                // Preview rows also take the channel id, the interaction helper, the error handler
                // and the coroutine context used for their loading work.
                2 ->
                    AttachmentPreview(
                        context,
                        avatarClickHandler,
                        interactionHelper,
                        channelId,
                        lifecycleOwner,
                        imageLoader,
                        errorHandler,
                        timeRenderer,
                        channelType,
                        previewManager,
                        fileTransferManager,
                        apiDispatcher
                    ).also { holder ->
                        (holder.rowView as MediaAttachmentView).attachmentInfo.downloadControl
                        BindableViewHolderAdapter.bindClickListener(this, holder) {
                            attachmentOption.onAttachmentClicked(holder)
                        }
                        BindableViewHolderAdapter.bindLongClickListener(this, holder) {
                            attachmentOption.onMessageLongClicked(holder)
                        }
                    }

                // Notification rows get no listeners at all.
                3 -> NotificationMessageViewHolder(context, messageRenderer)

                4 ->
                    AudioAttachmentHolder(
                        context,
                        avatarClickHandler,
                        fileTransferManager,
                        lifecycleOwner,
                        linkClickHandler,
                        imageLoader,
                        timeRenderer,
                        channelType,
                        apiDispatcher
                    ).also { holder ->
                        BindableViewHolderAdapter.bindLongClickListener(this, holder) {
                            attachmentOption.onMessageLongClicked(holder)
                        }
                    }

                // Same holder as the first branch but with no long-click listener, so these rows
                // open no message options.
                5 -> ChannelMessageViewHolder(
                    context,
                    avatarClickHandler,
                    messageRenderer,
                    linkClickHandler,
                    timeRenderer,
                    channelType,
                    markwon,
                    imageLoader
                )

                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: IllegalArgumentException) {
            // Any IllegalArgumentException while mapping the type or building a holder ends here,
            // with a plain message holder that has no listeners.
            ChannelMessageViewHolder(
                context,
                avatarClickHandler,
                messageRenderer,
                linkClickHandler,
                timeRenderer,
                channelType,
                markwon,
                imageLoader
            )
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffCallback()

        /**
         * The dot before m4a is unescaped, so "voicemessage-42.m4a" matches, and so would any
         * single character in that spot.
         */
        @JvmField
        val VOICE_MESSAGE_FILE_PATTERN = "voicemessage.*.m4a".toRegex()
    }
}
