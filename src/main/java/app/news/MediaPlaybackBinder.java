/*
 * A Binder that only carries a MediaPlaybackService reference, so a bound client can reach the
 * service object.
 */
package app.news;

import android.os.Binder;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

public final class MediaPlaybackBinder extends Binder {
    public final MediaPlaybackService service;

    public MediaPlaybackBinder(MediaPlaybackService service) {
        this.service = service;
    }
}
