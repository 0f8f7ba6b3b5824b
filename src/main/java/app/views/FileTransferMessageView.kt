/*
 * Shows an audio attachment inside a full-width message bubble, using a second binding inflated
 * into messageBubble. fileTransferStatus decides which of the download, retry, progress, play and
 * pause controls is visible. When the status becomes Ready or Completed, the file is opened from
 * the attachment's local URI, or from the path the upload manager returns, and loaded into a
 * MediaPlayer. The player's duration then sets the seek bar range and the shown length. For this
 * reason attachment must be set before the status, while alignment rebuilds the bubble background
 * with colours that depend on the side.
 */
package app.views

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import app.content.Contact
import app.databinding.MessagingVoiceMessageViewBinding
import app.sync.AttachmentUploadManager
import app.sync.Completed
import app.sync.Downloading
import app.sync.DownloadState
import app.sync.FileTransferStatus
import app.sync.Progress
import app.sync.Ready
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Attachment
import image.loader.ContactImageLoader
import info.Alignment
import app.logging.Logger
import app.views.ViewUtils.formatDuration
import java.io.FileInputStream

class FileTransferMessageView : BaseMessageView  {

    private val fileTransferManager: AttachmentUploadManager

    constructor(
        context: Context,
        onAvatarClicked: Contact.() -> Unit,
        onLinkClicked: String.() -> Unit,
        fileTransferManager: AttachmentUploadManager,
        imageLoader: ContactImageLoader
    ) : super(context, null, onAvatarClicked, onLinkClicked, imageLoader) {

        this.fileTransferManager = fileTransferManager
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Each view keeps one player, which every Ready or Completed status resets and reloads.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * Inflated into messageBubble with attachToRoot set to true, so the controls below sit inside
     * the bubble that the base class styles.
     */
    var viewBinding: MessagingVoiceMessageViewBinding =
        MessagingVoiceMessageViewBinding.inflate(LayoutInflater.from(context), messageBubble, true)

    var playButton: ImageButton = viewBinding.playButton
    var pauseButton: ImageButton = viewBinding.pauseButton
    var downloadButton: ImageButton = viewBinding.downloadButton
    var downloadFailedButton: ImageButton = viewBinding.downloadFailedButton
    var downloadProgress: ProgressBar = viewBinding.downloadProgress
    var messageData: TextView = viewBinding.messageData
    var audioProgress: SeekBar = viewBinding.audioProgress


    /**
     * Only the Ready and Completed branch reads this, so it must already hold the right attachment
     * when that status is set.
     */
    var attachment: Attachment = Attachment.EMPTY

    override var alignment: Alignment
        get() = super.alignment
        set(value) {
            super.alignment = value
            // Left messages use white and right messages use the other bubble colour. The shape
            // again comes from the current beginningOf and endOf values.
            messageBubble.background = createBubbleBackground(
                alignment,
                beginningOf,
                endOf,
                if (value == Alignment.LEFT) R.color.white else R.color.me_message_bubble_background_color,
                R.color.other_message_with_attachment_bubble_border_color,
                false
            )
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        messageBubble.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }


    var fileTransferStatus: FileTransferStatus = DownloadState.NotDownloaded
        set(value) {
            // Every branch sets all five controls, so no visibility carries over from the previous
            // state. The field is stored after the views change, even when loading the file fails.
            when (value) {
                is Progress -> {
                    downloadButton.visibility = View.GONE
                    downloadFailedButton.visibility = View.GONE
                    downloadProgress.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                    // Progress and Downloading both show only the progress bar; Progress also
                    // resets the bar to 0.
                    downloadProgress.progress = 0
                }
                is Downloading -> {
                    downloadButton.visibility = View.GONE
                    downloadFailedButton.visibility = View.GONE
                    downloadProgress.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                }
                Ready, Completed -> {
                    try {
                        // Resetting lets the same player accept a new data source each time this
                        // branch runs.
                        mediaPlayer.reset()

                        // A null localUri falls back to the manager's path for this attachment.
                        val filePath = attachment.localUri ?: fileTransferManager.getFilePath(attachment)

                        // use closes the stream when the block ends or throws. After setDataSource
                        // returns, the player no longer needs the descriptor.
                        FileInputStream(filePath).use { stream ->
                        val fd = stream.fd
                        // If the descriptor is invalid, nothing changes.
                        if (fd.valid()) {
                            mediaPlayer.setDataSource(fd)
                            mediaPlayer.prepare()
                            mediaPlayer.setLooping(false)
                            // The duration is in milliseconds, the same unit the player reports
                            // positions in. For example, a 12500 ms clip gives a seek bar max of
                            // 12500, and that value is formatted for the label.
                            val duration = mediaPlayer.duration
                            audioProgress.max = duration
                            messageData.text = formatDuration(duration)
                            stream.close()
                            downloadButton.visibility = View.GONE
                            downloadFailedButton.visibility = View.GONE
                            downloadProgress.visibility = View.GONE
                            playButton.visibility = View.VISIBLE
                            pauseButton.visibility = View.GONE
                        }
                        }
                    } catch (exception: Exception) { //Catching in case the file was not found or could not be loaded
                        // Any failure while opening or preparing the file shows the same controls
                        // as NotDownloaded, with only the download button visible.
                        Logger.instance.warn("File was not found or could not be loaded to the media player")
                        downloadButton.visibility = View.VISIBLE
                        downloadFailedButton.visibility = View.GONE
                        downloadProgress.visibility = View.GONE
                        playButton.visibility = View.GONE
                        pauseButton.visibility = View.GONE
                    }
                }
                DownloadState.Failed -> {
                    downloadButton.visibility = View.GONE
                    downloadFailedButton.visibility = View.VISIBLE
                    downloadProgress.visibility = View.GONE
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                }
                DownloadState.NotDownloaded -> {
                    downloadButton.visibility = View.VISIBLE
                    downloadFailedButton.visibility = View.GONE
                    downloadProgress.visibility = View.GONE
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                }
            }
            field = value
        }

}
