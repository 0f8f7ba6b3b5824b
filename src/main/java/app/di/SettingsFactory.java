package app.di;

import app.api.TranslationsRepository;
import app.content.actions.IntentNavigator;
import app.db.migration.SharedPrefsStorage;
import app.api.SettingsRepository;
import di.AppComponent;

/**
 * Builds IntentNavigator for one activity.
 */
public final class SettingsFactory {

    public final AppViewModelFactory scope;

    public SettingsFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * The user agent is taken from the graph as a String binding, and a new login manager is made
     * per call.
     */
    public final IntentNavigator createSettingsStore(e6.g0_2 activity) {
        AppViewModelFactory appViewModelFactory = this.scope;
        AppComponent appComponent = appViewModelFactory.appComponent;
        return new IntentNavigator(
                activity,
                (String) appComponent.userAgentProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (SettingsRepository) appComponent.settingsRepositoryProvider.get(),
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get(),
                appComponent.createUserStore());
    }
}
