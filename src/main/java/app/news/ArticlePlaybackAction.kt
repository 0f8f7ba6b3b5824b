/*
 * Starts or resumes audio playback of an article through the media playback service. It builds an
 * HTTP data source that carries the stored user agent and either a bearer token or the joined
 * cookies. It swaps the player's media source only when nothing is loaded or the service's
 * remembered URI differs, and tags that source with the article's title and author. It then tracks
 * a listen_article event tagged play or start, and prepares and plays the player.
 */
package app.news

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import app.util.toJson as toJSONObject

class ArticlePlaybackAction(
    private val viewModel: BlogArticleDetailsViewModel,
    private val uri: String,
) {
    operator fun invoke() {
        val articleTitle = viewModel.articleSource.value?.data?.title
            .orEmpty()
        val articleAuthor = viewModel.articleSource.value?.data?.author?.displayName
            .orEmpty()
        // Without a bound service the call ends here, before any tracking happens.
        val mediaPlaybackService = viewModel.mediaPlaybackServiceStarter.service ?: return

        // Set datasource factory
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        // A non-empty access token takes precedence, and cookies are sent only when there is no
        // token.
        if (mediaPlaybackService.sharedPrefsStorage.accessToken.isNotEmpty()) {
            dataSourceFactory.setDefaultRequestProperties(
                mapOf(
                    "Authorization" to "Bearer ${mediaPlaybackService.sharedPrefsStorage.accessToken}",
                ),
            )
        } else {
            // Each call replaces the previous request properties, so all cookies share one header
            val cookies = mediaPlaybackService.sharedPrefsStorage.cookies
            if (cookies.any()) {
                dataSourceFactory.setDefaultRequestProperties(mapOf("Cookie" to cookies.joinToString("; ")))
            }
        }
        dataSourceFactory.setUserAgent(mediaPlaybackService.sharedPrefsStorage.userAgent)
        val exoPlayer = mediaPlaybackService.player
        val currentPlayingMedia = exoPlayer.currentMediaItem
        val serviceCurrentUri = mediaPlaybackService.currentUri
        // The same URI with an item already loaded keeps the existing media source instead of
        // rebuilding it.
        if (currentPlayingMedia == null || serviceCurrentUri != uri) {
            // Build media metadata
            val metadata = MediaMetadata.Builder()
                .setTitle(articleTitle)
                .setArtist(articleAuthor)
                .setMediaType(MediaMetadata.MEDIA_TYPE_PODCAST)
                .build()
            // Set media item
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(uri))
                .setMediaMetadata(metadata)
                .build()
            val mediaSourceMedia = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                .createMediaSource(mediaItem)
            with(exoPlayer) {
                setMediaSource(mediaSourceMedia)
            }
            // The URI is remembered on the service so that the next invocation can tell whether
            // the article changed.
            mediaPlaybackService.currentUri = uri
        }
        // The state is read before prepare(): a player that is already READY counts as play, and
        // any other state, such as IDLE after a new source is set, counts as start.
        val action = when (exoPlayer.playbackState) {
            Player.STATE_READY -> "play"
            else -> "start"
        }
        // Track listen_article event
        mediaPlaybackService.mixpanelManager.trackEvent(
            "listen_article",
            mapOf("actionType" to action).toJSONObject(),
        )
        // prepare() runs even when the source is reused, so a player left idle by stop() is
        // prepared again before play().
        with(exoPlayer) {
            prepare()
            play()
        }
    }
}
