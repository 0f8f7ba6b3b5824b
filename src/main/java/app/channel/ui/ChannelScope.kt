package app.channel.ui

import app.feed.ChatRepository
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.model.UploadState
import androidx.room.invalidationTrackerFlow
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide sender of chat messages stored while still unsent (CoyoApplication.messageSender,
 * started once when the app starts): on every change to the stored messages or uploads (a message
 * stored to send, an upload finished), each message still in the sending state whose uploads have
 * all finished is sent, by the rule of PendingUploadsLoader.
 */
class ChannelScope(
    private val messageRepository: MessageRepository,
    private val chatRepository: ChatRepository,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {

    suspend fun watchAndResendPendingMessages() = messageRepository.messageDao.database.invalidationTrackerFlow("message", "file_upload").collect {
        messageRepository.getSendingMessages()
            .filter { message -> message.uploads.all { it.fileUpload.uploadState == UploadState.UPLOADED } }
            .forEach { message ->
                // A message the server does not take stays in the sending state for the next pass.
                try {
                    chatRepository.sendMessage(message)
                } catch (e: Exception) {
                    Timber.w(e, "Resending a pending message failed")
                }
            }
    }
}
