/*
 * Creates a ChannelMembersAdapter for an activity. The image loader, preferences storage and user
 * color helper come from the component held by the stored AppViewModelFactory.
 */
package app.di;

import app.activity.GeneratedComponentActivity;
import app.attachments.ChannelMembersAdapter;
import image.loader.ContactImageLoader;
import app.core.UserColorHelper;
import roles.UserRoleRenderer;
import app.db.migration.SharedPrefsStorage;

public final class EventSourceFactory {

    public final AppViewModelFactory scope;

    public EventSourceFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * The same activity is used twice: as the adapter's first argument and as the context of a
     * fresh UserRoleRenderer built on each call.
     */
    public final ChannelMembersAdapter createEventSource(GeneratedComponentActivity generatedComponentActivity) {
        AppViewModelFactory appViewModelFactory = this.scope;
        return new ChannelMembersAdapter(
                generatedComponentActivity,
                (ContactImageLoader) appViewModelFactory.component.contactImageLoaderProvider.get(),
                (SharedPrefsStorage) appViewModelFactory.component.sharedPrefsStorageProvider.get(),
                new UserRoleRenderer(generatedComponentActivity, (UserColorHelper) appViewModelFactory.component.userColorHelperProvider.get())
        );
    }
}
