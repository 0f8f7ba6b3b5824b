package app.channel.ui

import app.feed.ChatRepository
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.model.UploadState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide sender of chat messages stored while still unsent (CoyoApplication.messageSender,
 * started once when the app starts): each message still in the sending state whose uploads have
 * all finished is sent again, by the rule a channel screen uses when it opens (PendingUploadsLoader).
 */
class ChannelScope(
    private val messageRepository: MessageRepository,
    private val chatRepository: ChatRepository,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {

    suspend fun watchAndResendPendingMessages() {
        messageRepository.getSendingMessages()
            .filter { message -> message.uploads.all { it.fileUpload.uploadState == UploadState.UPLOADED } }
            .forEach { message ->
                // A message the server does not take stays in the sending state for the next start.
                try {
                    chatRepository.sendMessage(message)
                } catch (e: Exception) {
                    Timber.w(e, "Resending a pending message failed")
                }
            }
    }
}
