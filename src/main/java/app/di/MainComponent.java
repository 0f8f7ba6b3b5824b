package app.di;

import app.comments.CommentsViewInjector;
import app.share.ShareViewInjector;
import app.sync.SyncViewInjector;

/**
 * Implements the comments, share and sync view injectors over the app component alone.
 */
public final class MainComponent implements CommentsViewInjector, ShareViewInjector, SyncViewInjector, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent moduleConfig;

    public MainComponent(AppComponent appComponent) {
        this.moduleConfig = appComponent;
    }
}
