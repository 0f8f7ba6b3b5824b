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

    val attachmentFileUpload = AttachmentFileUpload(
        AttachmentUpload(attachmentInternalId, null, channelId),
        fileUpload = FileUpload(
            attachmentInternalId = attachmentInternalId,
            fileUri = uri.toString(),
            fileName = uri.toString().substringAfterLast('/'),
            fileType = null,
            createdAt = System.currentTimeMillis(),
            isVisibleInChannel = isVisibleInChannel

        )
    )

    // The upload record is only queued through the DAO wrapper here; no network transfer starts in
    // this function.
    attachmentDaoWrapper.uploadAttachment(attachmentFileUpload)
}
