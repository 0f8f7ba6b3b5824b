/*
 * Builds an upload record for a picked file and passes it to
 * attachmentDaoWrapper.uploadAttachment.
 */
package app.channel.ui

import android.net.Uri
import app.content.AttachmentFileUpload
import app.content.AttachmentUpload
import app.content.FileUpload
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

suspend fun ChannelViewModel.uploadAttachmentCoroutine(
    attachmentInternalId: String,
    uri: Uri,
    isVisibleInChannel: Boolean
) {

    // The attachment's internal id is reused as the upload id, which ties the two records
    // together.
    val attachmentFileUpload = AttachmentFileUpload(
        AttachmentUpload(attachmentInternalId, null, channelId),
        fileUpload = FileUpload(
            uploadId = attachmentInternalId,
            localUri = uri.toString(),
            filename = uri.toString().substringAfterLast('/'),
            contentType = null,
            created = System.currentTimeMillis(),
            sendAsOriginal = isVisibleInChannel

        )
    )

    attachmentDaoWrapper.uploadAttachment(attachmentFileUpload)
}
