/*
 * Runs one attachment action for a message item when invoked, with the action fixed by the kind
 * given at construction. Every branch casts the adapter's attachmentOptionHandler to
 * ChannelActivity, so a handler of any other type throws ClassCastException. Kind 2 watches
 * transfer status for the lifetime of that activity. Any kind outside 0 to 3 starts a sync
 * coroutine on the activity's view model.
 */
package app.channel.ui

import app.db.migration.AttachmentMessageItem
import app.util.observeWithLifecycle
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.launch

class AttachmentActionRunner(
    private val owner: MessageListAdapter,
    private val attachmentHolder: AttachmentMessageItem,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val attachment = attachmentHolder.attachment
        // Kind 0 shares, 1 opens a perspective, 2 observes transfer status, 3 downloads, and any
        // other value, negative ones included, syncs.
        when (kind) {
            0 -> {
                (owner.attachmentOptionHandler as ChannelActivity).shareAttachment(attachment)
            }
            1 -> {
                (owner.attachmentOptionHandler as ChannelActivity).openPerspective(attachment)
            }
            2 -> {
                with((owner.attachmentOptionHandler as ChannelActivity).viewModel) {
                    // The same AttachmentState instance is handed to onTransferStatus for every
                    // status the observer receives.
                    val state = AttachmentState(attachment)

                    // An EMPTY attachment registers no observer, so kind 2 then does nothing
                    // visible.
                    if (attachment != Attachment.EMPTY) {
                        fileTransferManager.statusOf(attachment)
                                .observeWithLifecycle(
                                        this@AttachmentActionRunner.owner.attachmentOptionHandler as ChannelActivity
                                ) { status -> onTransferStatus(status, state) }
                    }
                }
            }
            3 -> {
                (owner.attachmentOptionHandler as ChannelActivity).downloadAttachment(attachment)
            }
            else -> {
                (owner.attachmentOptionHandler as ChannelActivity).viewModel.run {
                    // launch is resolved against the view model as the run receiver, so the sync
                    // runs in that view model's coroutine scope.
                    launch {
                        syncAttachment(
                            attachment
                        )
                    }
                }

            }
        }
    }
}
