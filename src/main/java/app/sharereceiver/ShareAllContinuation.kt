package app.sharereceiver

import app.content.AttachmentUpload
import app.content.ChannelItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/**
 * Every deferred upload must finish before keys are stored; awaitAll rethrows the first failure
 * and skips the rest.
 */
suspend fun shareAll(uploads: List<Deferred<AttachmentUpload?>>, handler: ShareReceiverPresenter, item: ChannelItem) {

    // Wait for all pending uploads, then register every upload key for the selected channel.
    uploads.awaitAll()

    handler.shareReceiverViewModel.uploads.forEach { entry ->
        val upload = AttachmentUpload(entry.key, null, item.id)
        handler.uploadRepository.insertUpload(upload)
    }
    // Emptied after insertion so a later share does not reattach the same files.
    handler.shareReceiverViewModel.uploads.clear()

    // Open the selected channel and close the share flow.
    handler.navigator.openChannel(item.channel.toChannelId(), true)
    // Finishing the whole affinity keeps back navigation from returning into the share flow.
    handler.activity.finishAffinity()
}
