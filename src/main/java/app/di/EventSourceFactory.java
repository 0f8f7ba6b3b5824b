package app.di;

import app.activity.GeneratedComponentActivity;
import app.attachments.ChannelMembersAdapter;
import image.loader.ContactImageLoader;
import app.media.ImageLoader;
import app.db.migration.SharedPrefsStorage;

/**
 * Builds ChannelMembersAdapter for one activity.
 */
public final class EventSourceFactory {

    public final AppViewModelFactory scope;

    public EventSourceFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * The activity is passed straight through. The loaders and storage are resolved from the app
     * component at call time.
     */
    public final ChannelMembersAdapter createEventSource(GeneratedComponentActivity generatedComponentActivity) {
        AppViewModelFactory appViewModelFactory = this.scope;
        return new ChannelMembersAdapter(
                generatedComponentActivity,
                (ContactImageLoader) appViewModelFactory.appComponent.contactImageLoaderProvider.get(),
                (SharedPrefsStorage) appViewModelFactory.appComponent.sharedPrefsStorageProvider.get(),
                (ImageLoader) appViewModelFactory.appComponent.coilImageLoader.get()
        );
    }
}
