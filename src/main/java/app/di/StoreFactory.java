package app.di;

import app.common.StoreHolder;
import app.content.actions.IntentNavigator;
import app.sync.UploadManager;
import app.api.SettingsRepository;
import app.sync.SyncManager;
import di.AppComponent;

/**
 * Builds StoreHolder around the caller's navigator.
 */
public final class StoreFactory {

    public final AppViewModelFactory scope;

    public StoreFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * The store helper is created fresh per call. The scheduler is the main-thread binding, which
     * is distinct from the other scheduler providers.
     */
    public final StoreHolder createStore(IntentNavigator intentNavigator) {
        AppViewModelFactory appViewModelFactory = this.scope;
        return new StoreHolder(
                intentNavigator,
                (SettingsRepository) appViewModelFactory.appComponent.settingsRepositoryProvider.get(),
                (SyncManager) appViewModelFactory.appComponent.syncManagerProvider.get(),
                (UploadManager) appViewModelFactory.appComponent.fileUploaderProvider.get(),
                AppComponent.createStoreHelper(appViewModelFactory.appComponent),
                (io.reactivex.Scheduler) appViewModelFactory.appComponent.mainScheduler.get());
    }
}
