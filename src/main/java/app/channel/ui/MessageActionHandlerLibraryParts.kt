package app.channel.ui

import app.db.migration.AttachmentMessageItem
import android.content.Context
import kotlinx.coroutines.launch

/**
 * Another version's attachment sync option (MessageActionHandler's variant 4: an AttachmentSyncCoroutine that is
 * nowhere), moved verbatim out of MessageActionHandler.kt; no app file builds this variant.
 */
class MessageActionHandlerLibraryParts(
    private val owner: MessageListAdapter,
    private val message: AttachmentMessageItem,
    private val variant: Int,
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        when (variant) {
            4 -> {
                val attachment = message.attachment
                val channelActivity = owner.attachmentListener as ChannelActivity
                val viewModel = channelActivity.viewModel
                viewModel.launch(block = AttachmentSyncCoroutine(attachment, viewModel))
            }
        }
    }
}
