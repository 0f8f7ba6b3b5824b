/*
 * Keeps an audio attachment's progress display in step with its media player. A loop reads the
 * playback position every 100 ms while the player plays and posts each reading to the view. Once
 * the loop ends and the holder is no longer playing, the player is rewound to the start.
 */
package app.channel.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.views.FileTransferMessageView

/**
 * Polls the media player position while the audio plays and posts progress updates to the attachment view.
 */
class PlaybackProgressPoller(private val attachmentHolder: AudioAttachmentHolder) {

    private val attachmentView: FileTransferMessageView
        get() = attachmentHolder.view as FileTransferMessageView

    suspend operator fun invoke() {
        // The position lives in a shared IntRef, so every DispatchRunnable posted below reads this
        // same holder.
        val currentPosition = Ref.IntRef()
        currentPosition.element = attachmentView.mediaPlayer.currentPosition
        val duration = attachmentView.mediaPlayer.duration

        attachmentView.post(AudioProgressRunnable(attachmentHolder, 1))

        // The loop ends once the player stops or the position reaches the duration, which is read
        // once before the loop.
        while (attachmentView.mediaPlayer.isPlaying && currentPosition.element < duration) {
            delay(PollIntervalMilliseconds.toLong())
            try {
                currentPosition.element = attachmentView.mediaPlayer.currentPosition
            } catch (ex: InterruptedException) {
                attachmentView.mediaPlayer.reset()
                attachmentView.post(AudioProgressRunnable(attachmentHolder, 2))
            }
            attachmentView.post(DispatchRunnable(1, attachmentHolder, currentPosition))
        }

        // Rewinding is skipped while the holder still counts as playing.
        if (attachmentHolder.isPlaying) return

        delay(IntermediateViewIntervalMilliseconds.toLong())
        attachmentView.post(AudioProgressRunnable(attachmentHolder, 3))
        // The view update is posted before the seek, so the player rewinds to 0 after the final
        // update has been queued.
        attachmentView.mediaPlayer.seekTo(0)
    }

    companion object {

        private const val PollIntervalMilliseconds = 100
        private const val IntermediateViewIntervalMilliseconds = 50L
    }

}
