/*
 * A player listener that passes each change of the playing state to the service's blogMarker, cast
 * to BlogArticleDetailsViewModel, as its visibility state, with false as the second argument.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import androidx.media3.common.Player;

public final class MediaPlaybackStateListener implements Player.Listener {
    public final MediaPlaybackService service;

    public MediaPlaybackStateListener(MediaPlaybackService mediaPlaybackService) {
        this.service = mediaPlaybackService;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        BlogMarker blogViewModel = this.service.blogMarker;
        // While blogMarker is null, the change is dropped.
        if (blogViewModel != null) {
            ((BlogArticleDetailsViewModel) blogViewModel).setVisibilityState(isPlaying, false);
        }
    }
}
