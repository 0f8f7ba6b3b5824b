/*
 * Creates the IntentNavigator that PushHandlerFactory, RepositoryFactory and StoreFactory take as
 * an argument, so one from here is needed before calling those.
 */
package app.di;

import app.api.TranslationsRepository;
import app.content.actions.IntentNavigator;
import app.db.migration.SharedPrefsStorage;
import app.sync.ChatSyncer;
import di.AppComponent;

public final class SettingsFactory {

    public final AppViewModelFactory scope;

    public SettingsFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * Wraps the activity with the user agent string, preferences, chat syncer, translations, a new
     * feed repository and the user store from the app component. Nothing is cached, so each call
     * yields a distinct navigator.
     */
    public final IntentNavigator createSettingsStore(androidx.fragment.app.FragmentActivity activity) {
        AppViewModelFactory appViewModelFactory = this.scope;
        AppComponent appComponent = appViewModelFactory.appComponent;
        return new IntentNavigator(
                activity,
                (String) appComponent.userAgentProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (ChatSyncer) appComponent.chatSyncer.get(),
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get(),
                AppComponent.newFeedRepository(appComponent),
                appComponent.createUserStore());
    }
}
