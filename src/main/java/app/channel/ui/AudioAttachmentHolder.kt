package app.channel.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.attachments.LinkClickHandler
import app.db.migration.AttachmentMessageItem
import app.sync.Ready
import app.sync.AttachmentUploadManager
import app.sync.FileTransferStatus
import app.sync.TransferState
import app.ui.state.ListItem
import app.views.FileTransferMessageView
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import image.loader.ContactImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timeformat.TimeFormatter
import kotlin.coroutines.CoroutineContext

/**
 * The voice message row (MessageListAdapter's view type 4): its FileTransferMessageView plays the
 * recording once it is on the device; the download buttons fetch it and the row follows the transfer.
 */
class AudioAttachmentHolder(
    context: Context,
    onAvatarClicked: CallRequest,
    @JvmField val fileTransferManager: AttachmentUploadManager,
    @JvmField val lifecycleOwner: LifecycleOwner,
    onLinkClicked: LinkClickHandler,
    imageLoader: ContactImageLoader,
    timeRenderer: TimeFormatter,
    channelType: ChannelType,
    private val dispatcher: CoroutineContext,
) : BaseMessageViewHolder(
    context,
    // The voice row view: ComposeContentLambda case 0 builds it.
    ComposeContentLambda(onAvatarClicked, onLinkClicked, context, fileTransferManager, imageLoader, 0) as (Context) -> android.view.View,
    timeRenderer,
    channelType
), CoroutineScope {

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = dispatcher + job

    /** Paused by the user: the next play tap resumes instead of restarting. */
    var isPlaying = false

    /** Playback ran when a seek drag paused it. */
    @JvmField var playing = false

    /** The row's transfer status, shown by its view. */
    @JvmField val uploadObserver = Observer<Any?> { (rowView as FileTransferMessageView).fileTransferStatus = it as FileTransferStatus }

    /** The transfer the row observes (set when a download starts). */
    @JvmField var uploadStatus: LiveData<*>? = null

    val fileTransferView get() = rowView
    val view get() = rowView

    /** Starts fetching the recording and follows its transfer. */
    fun loadAttachment(attachment: Attachment) {
        @Suppress("UNCHECKED_CAST")
        launch(block = AttachmentObserveCoroutine(this, attachment, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun bind(item: ListItem?) {
        val message = item as AttachmentMessageItem?
        bindMessage(message)
        message ?: return
        val row = rowView as FileTransferMessageView
        row.attachment = message.attachment
        row.downloadButton.setOnClickListener(ClickListener(this, message, 0))
        row.downloadFailedButton.setOnClickListener(ClickListener(this, message, 1))
        row.playButton.setOnClickListener(AudioControlClickListener(this, 0))
        row.pauseButton.setOnClickListener(AudioControlClickListener(this, 1))
        row.audioProgress.setOnSeekBarChangeListener(AudioSeekListener(this))
        uploadStatus?.removeObserver(uploadObserver)
        val status = fileTransferManager.statusOf(message.attachment)
        status.observe(lifecycleOwner, uploadObserver)
        uploadStatus = status
    }

    companion object {
        /** The recording can be played and sought: its transfer has finished. */
        @JvmStatic
        fun isUploadPending(holder: AudioAttachmentHolder): Boolean =
            (holder.rowView as FileTransferMessageView).fileTransferStatus.let { it == TransferState.FINISHED || it == Ready }
    }
}

/** The voice-message check of the message list: the recorder's file names (voicemessage…m4a). */
object VoiceMessageChecker {
    fun isVoiceMessage(item: AttachmentMessageItem): Boolean =
        MessageListAdapter.VOICE_MESSAGE_FILE_PATTERN.matches(item.attachment.name.orEmpty())
}
