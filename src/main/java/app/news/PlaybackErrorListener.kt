/*
 * Listens for player errors on the media service. It logs the cause and hides the article's
 * playback controls through the service's blog marker.
 */
package app.news

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.logging.Logger
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService

class PlaybackErrorListener(private val mediaPlaybackService: MediaPlaybackService) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        Logger.log("Error Playing Audio:  " + error.cause)
        // The marker is cast to the article view model, and with no marker only the log runs.
        mediaPlaybackService.blogMarker?.let {
            (it as BlogArticleDetailsViewModel).setVisibilityState(false, false)
        }
    }
}
