/*
 * Pauses article audio when the playback service is bound. The pause event is logged even if the
 * player is already stopped. With no service, nothing happens.
 */
package app.news

import app.util.toJson as toJsonObject
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel

fun BlogArticleDetailsViewModel.pausePlayback() {
    mediaPlaybackServiceStarter.service?.let {
        it.mixpanelManager.trackEvent("listen_article", mapOf("actionType" to "pause").toJsonObject())
        if (it.player.isPlaying) {
            it.player.pause()
        }
    }
}
