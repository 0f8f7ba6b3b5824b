package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import r6.v0_2;

/**
 * Forwards playback state from the player listener to the article view model.
 */
public final class MediaPlaybackStateListener implements v0_2 {
    public final MediaPlaybackService service;

    public MediaPlaybackStateListener(MediaPlaybackService mediaPlaybackService) {
        this.service = mediaPlaybackService;
    }

    @Override // r6.v0_2
    public final void U(boolean isPlaying) {
        BlogViewModel blogViewModel = this.service.blogViewModel;
        // No view model may be attached yet; playback changes are dropped until one is.
        if (blogViewModel != null) {
            ((BlogArticleDetailsViewModel) blogViewModel).setVisibilityState(isPlaying, false);
        }
    }
}
