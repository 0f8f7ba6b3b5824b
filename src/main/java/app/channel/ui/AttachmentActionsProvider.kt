/*
 * Turns a file transfer status into the list of options shown for an attachment message. Each
 * check below returns on its first match, so their order decides the result. Share is only ever
 * added for a right-aligned message when the delete-messaging preference is on and the message is
 * DELIVERED. The preference is read again on every call.
 */
package app.channel.ui

import app.content.SyncingState
import app.db.migration.AttachmentMessageItem
import app.items.isAvailable
import app.items.isPending
import app.items.isRestricted
import info.Alignment
import app.sync.FileTransferStatus
import app.sync.TransferPending
import app.sync.TransferFailed
import app.sync.TransferRunning
import app.sync.TransferCompleted
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.persistence.data.Attachment

class AttachmentActionsProvider(
    val owner: MessageListAdapter,
    val downloadAction: AttachmentMessageItem,
    val openAction: ItemOption,
    val saveAction: ItemOption,
    val shareAction: ItemOption,
    val retryAction: ItemOption,
    val pendingAction: ItemOption,
    val failedAction: ItemOption,
    val deleteAction: ItemOption,
) : (FileTransferStatus) -> List<ItemOption> {
    override fun invoke(status: FileTransferStatus): List<ItemOption> {
        // Defaults to false, so without the stored preference isDelivered is false and no branch
        // adds share.
        val deleteEnabled = owner.featureManager.sharedPrefsStorage.rxPreferences
            .booleanPref("engage_delete_messaging_enabled", false).get()

        val isDelivered =
            deleteEnabled && downloadAction.message.syncingState == SyncingState.DELIVERED

        // A message that has text, is not deleted and has an EMPTY attachment gets open and save
        // options, whatever the status. For example, a restricted, right-aligned, delivered text
        // message yields save and share.
        val isEmptyAttachment = (downloadAction.attachment == Attachment.EMPTY)
        if (isEmptyAttachment && !downloadAction.message.message.isNullOrBlank() && !downloadAction.message.deleted) {
            val list = mutableListOf(openAction, saveAction)
            if (downloadAction.isRestricted()) {
                list.remove(openAction)
            }

            if (downloadAction.alignment == Alignment.RIGHT && isDelivered) {
                list.add(shareAction)
            }

            return list
        }


        // A restricted attachment on a sent, delivered message offers only share. Other restricted
        // attachments fall through to the status checks.
        if (downloadAction.isRestricted() && isDelivered && downloadAction.alignment == Alignment.RIGHT) {
            return mutableListOf(shareAction)
        }

        // Any status outside these four returns here, so the checks below only see TransferPending, TransferFailed,
        // TransferRunning or TransferCompleted.
        if(!(status is TransferPending || status is TransferFailed || status is TransferRunning || status is TransferCompleted)) {
            return mutableListOf(retryAction).apply {
                if (downloadAction.alignment == Alignment.RIGHT && isDelivered) {
                    add(
                        shareAction
                    )
                }
            }
        }

        // This runs before the type checks below, so a status that isPending accepts returns
        // pendingAction even when it is TransferPending or TransferRunning.
        if (isPending(status)) {
            return listOf(pendingAction)
        }

        // A pending or running status that isPending rejected shows failedAction.
        if (status is TransferPending || status is TransferRunning) {
            return listOf(failedAction)
        }

        // A locally stored image keeps delete even after TransferFailed or TransferCompleted.
        return if((status is TransferFailed || status is TransferCompleted) && downloadAction.attachment.contentType == AttachmentType.IMAGE && downloadAction.attachment.isStoredLocally()) {
            mutableListOf(deleteAction).apply {
                if (downloadAction.alignment == Alignment.RIGHT && isDelivered) {
                    add(
                        shareAction
                    )
                }
            }
        } else if(isAvailable(status, downloadAction.attachment)) {
            mutableListOf(deleteAction).apply {
                if (downloadAction.alignment == Alignment.RIGHT && isDelivered) {
                    add(
                        shareAction
                    )
                }
            }
        } else {
            // For example, a TransferFailed document that isAvailable rejects gets no options at
            // all.
            emptyList()
        }
    }

}
