/*
 * Builds a StartupRouter from an activity, a push payload and an IntentNavigator. It adds the feed
 * repository, preferences, error handler, channel DAO and session timeout manager from the
 * component held by the stored AppViewModelFactory.
 */
package app.di;

import com.quaranix.messenger.android.io.model.receive.FirebasePayload;

import app.errors.ErrorStateViewModel;
import app.content.actions.IntentNavigator;
import app.settings.SessionTimeoutManager;
import app.main.StartupRouter;
import app.db.migration.SharedPrefsStorage;
import app.persistence.dao.ChannelDao;
import di.AppComponent;

public final class PushHandlerFactory {

    public final AppViewModelFactory scope;

    public PushHandlerFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * Constructor order interleaves caller and component values: activity, navigator, feed
     * repository, preferences, payload, then the three component services. A new router and a new
     * feed repository are created on each call.
     */
    public final StartupRouter createPushHandler(androidx.appcompat.app.AppCompatActivity activity, FirebasePayload firebasePayload, IntentNavigator intentNavigator) {
        AppViewModelFactory appViewModelFactory = this.scope;
        return new StartupRouter(
                activity, intentNavigator,
                AppComponent.newFeedRepository(appViewModelFactory.component),
                (SharedPrefsStorage) appViewModelFactory.component.sharedPrefsStorageProvider.get(),
                firebasePayload,
                (ErrorStateViewModel) appViewModelFactory.component.errorHandlerProvider.get(),
                (ChannelDao) appViewModelFactory.component.channelDaoProvider.get(),
                (SessionTimeoutManager) appViewModelFactory.component.sessionTimeoutManager.get());
    }
}
