package app.di;

import com.quaranix.messenger.android.io.model.receive.FirebasePayload;

import app.common.ErrorHandler;
import app.content.actions.IntentNavigator;
import app.settings.SettingsManager;
import app.main.StartupRouter;
import app.db.migration.SharedPrefsStorage;
import app.upload.DefaultTypes;

/**
 * Builds StartupRouter for an activity launched with a push payload.
 */
public final class PushHandlerFactory {

    public final AppViewModelFactory scope;

    public PushHandlerFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * firebasePayload is passed through as given. A new feed repository is created per call, and
     * the other dependencies come from app-wide providers.
     */
    public final StartupRouter createPushHandler(i.m_2 activity, FirebasePayload firebasePayload, IntentNavigator intentNavigator) {
        AppViewModelFactory appViewModelFactory = this.scope;
        return new StartupRouter(
                activity, intentNavigator,
                AppComponent.newFeedRepository(appViewModelFactory.appComponent),
                (SharedPrefsStorage) appViewModelFactory.appComponent.sharedPrefsStorageProvider.get(),
                firebasePayload,
                (ErrorHandler) appViewModelFactory.appComponent.errorHandlerProvider.get(),
                (DefaultTypes) appViewModelFactory.appComponent.defaultTypesProvider.get(),
                (SettingsManager) appViewModelFactory.appComponent.settingsManagerProvider.get());
    }
}
