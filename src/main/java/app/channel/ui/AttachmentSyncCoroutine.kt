/*
 * Cancels an attachment's pending upload: it reads the upload record, stops the uploader, links
 * the upload to the sending message that holds it, then cancels it in storage.
 */
package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.io.persistence.data.Attachment

suspend fun ChannelViewModel.attachmentSyncCoroutine(
    attachment: Attachment
) {
    if (attachment == Attachment.EMPTY) return

    try {
        // blockingFirst waits for the first lookup result; a null makes the !! below throw, which
        // the catch passes to errorHandler.
        val fileUpload = attachmentDaoWrapper
            .observeFileUploadByAttachment(attachment.id)
            .blockingFirst()
        fileUploader.cancelUpload(fileUpload!!)
        // This is the first sending message whose uploads include this upload id, or EMPTY when
        // none does.
        val internalMessageId = messageDaoWrapper.getSendingMessages()
            .firstOrNull {
                it.uploads
                    .any { upload -> upload.fileUpload.uploadId == fileUpload.uploadId }
            }

        attachmentDaoWrapper.attachUploadToMessage(
            attachment.id,
            fileUpload.uploadId,
            messageWithUploads = internalMessageId ?: MessageWithUploads.EMPTY
        )
        attachmentDaoWrapper.cancelUpload(fileUpload.uploadId)
    } catch (exception: Exception) {
        errorHandler.handleError(exception)
    }
}
