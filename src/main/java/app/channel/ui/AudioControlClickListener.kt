/*
 * Click handler for an audio attachment's controls, where type chooses the action: 0 starts or
 * resumes the holder's media player and launches a PlaybackProgressPoller in the holder's scope,
 * while any other value pauses the player and posts an AudioProgressRunnable to the view. The
 * holder's isPlaying flag is the state shared between the branches: the pause branch sets it, type
 * 0 reads it to pick a plain resume or a full start, and both type 0 paths clear it.
 */
package app.channel.ui

import android.view.View
import app.views.FileTransferMessageView
import kotlinx.coroutines.launch

class AudioControlClickListener(holder: AudioAttachmentHolder, action: Int) :
    View.OnClickListener {

    val type: Int
    val attachmentHolder: AudioAttachmentHolder

    init {
        type = action
        attachmentHolder = holder
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // isPlaying is true only after a pause here, so this path resumes with start()
                // alone, without touching looping or the progress maximum.
                if (attachmentHolder.isPlaying) {
                    (attachmentHolder.fileTransferView as FileTransferMessageView).mediaPlayer.start()
                    attachmentHolder.launch {
                        PlaybackProgressPoller(
                            attachmentHolder
                        )()
                    }
                    attachmentHolder.isPlaying = false
                } else {
                    // Full start: looping is turned off and the progress bar's max is set to the
                    // player's duration before starting; if any step throws, the player is reset,
                    // and polling is still launched afterwards.
                    try {
                        (attachmentHolder.fileTransferView as FileTransferMessageView).mediaPlayer.isLooping =
                            false
                        (attachmentHolder.fileTransferView as FileTransferMessageView).audioProgress.max =
                            (attachmentHolder.fileTransferView as FileTransferMessageView).mediaPlayer.duration
                        (attachmentHolder.fileTransferView as FileTransferMessageView).mediaPlayer.start()
                    } catch (e: Exception) {
                        (attachmentHolder.fileTransferView as FileTransferMessageView).mediaPlayer.reset()
                    }
                    attachmentHolder.isPlaying = false
                    attachmentHolder.launch {
                        PlaybackProgressPoller(
                            attachmentHolder
                        )()
                    }
                }
            }
            else -> {
                attachmentHolder.isPlaying = true
                (attachmentHolder.fileTransferView as FileTransferMessageView).mediaPlayer.pause()
                (attachmentHolder.fileTransferView as FileTransferMessageView).post(
                    AudioProgressRunnable(
                        attachmentHolder,
                        0
                    )
                )
            }
        }
    }

}
