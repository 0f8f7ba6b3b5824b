/*
 * Runs one option for an attachment row, picked by variant: sharing, starting a reply, resending,
 * calling downloadAttachment, or selecting the whole message and asking to delete it. Each action
 * reaches ChannelActivity by casting one of the adapter's handler or owner fields, so those fields
 * must hold the activity.
 */
package app.channel.ui

import allapps.FunctionObserver
import app.core.FormViewModel
import app.wiki.PageLambda
import common.FormattedText
import android.content.Context
import app.db.migration.AttachmentMessageItem
import app.db.migration.MessageItem
import app.worker.ResponseUtils.Companion.observe as observeOnce
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * Variant picks the message option's action (ActionDispatcher kind 2): 0 download, 1 reply, 2 share, 3 and 4 cancel
 * the transfer, anything else delete (another version's sync under 4 is in MessageActionHandlerLibraryParts.kt).
 */
class MessageActionHandler(
    private val owner: MessageListAdapter,
    private val message: AttachmentMessageItem,
    private val variant: Int,
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        when (variant) {
            0 -> (owner.attachmentOptionHandler as ChannelActivity).shareAttachment(message.attachment)
            1 -> {
                (owner.lifecycleOwner as ChannelActivity).viewModel.replyingToMessage.value = message
            }
            2 -> {
                val resendAttachment: Attachment = message.attachment
                val channelActivity = (owner.attachmentOptionHandler as ChannelActivity)
                val viewModel: ChannelViewModel = channelActivity.viewModel
                val lifecycleOwner = channelActivity
                val sendAttachment = SendAttachment(resendAttachment)
                // An EMPTY attachment has nothing to resend, so nothing is observed; otherwise its
                // upload state goes to the imported observe helper with an AttachmentObserver
                // wrapping SendAttachment.
                if (resendAttachment != Attachment.EMPTY) {
                    observeOnce(viewModel.fileTransferManager.observeUploadState(resendAttachment), lifecycleOwner, AttachmentObserver(0, viewModel, sendAttachment))
                }
            }
            // 3 cancels the attachment's download, 4 its upload: its work is cancelled
            3, 4 -> {
                (owner.attachmentOptionHandler as ChannelActivity).downloadAttachment(message.attachment)
            }
            else -> {
                // All list items belonging to the same message get selected
                val items = owner.currentList?.filter {
                    (it as? MessageItem)?.message?.id == message.message.id
                }

                // count is the number given to the delete prompt: the non-empty attachments,
                // raised to 1 for a text-only message. One text item and no files goes from 0 to
                // 1, text plus three files stays 3, and no matching items stays 0.
                var count = 0
                if (items != null) {
                    // The flags are set before notifyDataSetChanged below redraws the list with
                    // the selection.
                    items.forEach { if (it is AttachmentMessageItem) it.selected = true }
                    count = items.count { it is AttachmentMessageItem && it.attachment != Attachment.EMPTY }
                    val hasSingleEmptyAttachment =
                        items.count { it is AttachmentMessageItem && it.attachment == Attachment.EMPTY } == 1
                    if (hasSingleEmptyAttachment && count <= 1 || !hasSingleEmptyAttachment && count == 1) {
                        count = 1
                    }
                }

                val fragment = owner.deleteListener as ChannelActivity
                val viewModel = fragment.viewModel
                // The prompt's texts come from string resources and the translations repository,
                // and its emissions go through FunctionObserver to PageLambda with the count and
                // this message.
                FormViewModel(
                    FormattedText(emptyArray(), R.string.shared_delete),
                    FormattedText(emptyArray(), R.string.shared_delete),
                    FormattedText(emptyArray(), R.string.shared_delete),
                    FormattedText(emptyArray(), R.string.shared_cancel),
                    viewModel.translationsRepository
                ).observe(fragment, FunctionObserver(10, PageLambda(fragment, count, message, 1)))
                // The redraw runs right after the prompt is registered, not after the user
                // answers.
                owner.notifyDataSetChanged()
            }
        }
    }
}
