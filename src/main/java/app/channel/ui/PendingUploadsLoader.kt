package app.channel.ui

import app.content.AttachmentFileUpload
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.io.model.UploadState
import kotlinx.coroutines.delay

class PendingUploadsLoader(val viewModel: ChannelViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // short delay before loading the messages that are still being sent
        delay(100)
        // Messages whose uploads are not all finished are skipped and left pending; a message
        // without uploads counts as ready.
        val messages = viewModel.messageDaoWrapper.getSendingMessages()
        if (messages.isEmpty()) return // no need to continue, nothing is pending
        val readyForSending = messages.filter { item: MessageWithUploads -> item.uploads.all { upload: AttachmentFileUpload -> upload.fileUpload.uploadState == UploadState.UPLOADED } }
        readyForSending.forEach { viewModel.channelsRepository.sendMessage(it) }
    }
}
