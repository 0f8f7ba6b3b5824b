/*
 * Keeps the playback notification in step with the service's player: the player is attached once
 * it is ready, and detached for any state outside the four standard ones. Idle and buffering
 * states are only logged.
 */
package app.news

import androidx.media3.common.Player
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import timber.log.Timber

class PlaybackStateListener(
    private val mediaPlaybackService: MediaPlaybackService,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> Timber.d("Audio player is idle")
            Player.STATE_BUFFERING -> Timber.d("Audio is buffering")
            Player.STATE_READY -> mediaPlaybackService.notificationManager.setPlayer(mediaPlaybackService.player)
            // At the end of playback, a loaded item is rewound to the start and the player is
            // stopped, so a later prepare and play begin that item again.
            Player.STATE_ENDED -> {
                val isMediaItemAvailable = mediaPlaybackService.player.currentMediaItem != null
                if (isMediaItemAvailable) {
                    mediaPlaybackService.player.seekTo(0)
                    mediaPlaybackService.player.stop()
                }
            }
            else -> mediaPlaybackService.notificationManager.setPlayer(null)
        }
    }
}
