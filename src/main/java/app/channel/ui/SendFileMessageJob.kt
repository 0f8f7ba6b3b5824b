/*
 * Sends a file message in two steps. First it queues the file as an attachment upload for the
 * channel. Then, after a one-second delay, it creates a SENDING message from the current user and
 * assigns pending uploads to it. The second step only starts after uploadAttachment has returned.
 */
package app.channel.ui

import android.net.Uri
import app.content.AttachmentFileUpload
import app.content.AttachmentUpload
import app.content.FileUpload
import app.content.Message
import app.content.SyncingState
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import kotlinx.coroutines.delay

class SendFileMessageJob(
    private val viewModel: ChannelViewModel,
    private val text: String,
    private val fileUri: Uri,
    private val fileName: String,
    private val isSecure: Boolean
) {

    suspend fun send() {
        viewModel.attachmentDaoWrapper.uploadAttachment(
            AttachmentFileUpload(
                attachmentUpload = AttachmentUpload(text, null, viewModel.channelId),
                fileUpload = FileUpload(
                    text,
                    localUri = fileUri.toString(),
                    filename = fileName,
                    created = System.currentTimeMillis(),
                    sendAsOriginal = isSecure
                )
            )
        )

        delay(1000)

        with(viewModel) {

            messageDaoWrapper.assignPendingUploads(
                Message(
                    channelId = channelId,
                    message = "",
                    created = messageDaoWrapper.getLastMessageTime(channelId) + 1,
                    contact = sharedPrefsStorage.userId,
                    syncingState = SyncingState.SENDING
                )
            )
        }
    }
}
