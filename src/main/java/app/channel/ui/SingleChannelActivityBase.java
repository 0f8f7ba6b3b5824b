/*
 * Fills the dependency fields of a SingleChannelActivity from generated components the first time
 * injectMembers runs. The generated component is cast to AppComponent2; fields come from its
 * providers or from the core AppComponent it holds. The set matches the group channel base, plus
 * usersChecker from the core preferencesHolder provider. The injected flag makes later calls
 * return without touching any field.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;

import app.core.AnalyticsTracker;
import app.core.PreferencesHolder;
import app.core.UserColorHelper;
import app.db.migration.SharedPrefsStorage;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.PushComponentHolder;
import app.di.ProviderHolder1;
import app.di.ProviderHolder2;
import app.di.ProviderHolder3;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;
import app.di.ViewModelFactory;
import app.settings.SessionTimeoutManager;
import app.sync.ChatSyncer;

public abstract class SingleChannelActivityBase extends ChannelActivity {
    public boolean injected = false;

    @Override
    public final void injectMembers() {
        if (!this.injected) {
            // Raised before any provider get, so a get that throws leaves injection marked done
            // and it is not retried.
            this.injected = true;
            // Throws ClassCastException unless the component is both a UiMarker and an
            // AppComponent2.
            AppComponent2 appComponent2 = (AppComponent2) ((UiMarker) generatedComponent());
            // The runtime instance must be a SingleChannelActivity for this cast to succeed.
            SingleChannelActivity singleChannelActivity = (SingleChannelActivity) this;
            AppComponent appComponent = appComponent2.coreComponent;
            singleChannelActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
            singleChannelActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
            singleChannelActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
            singleChannelActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
            singleChannelActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
            // featureManager and messageTextWatcher come from component methods, not providers.
            singleChannelActivity.featureManager = appComponent.createUserStore();
            singleChannelActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
            singleChannelActivity.inputHandler = (PushComponentHolder) appComponent2.provider4.get();
            singleChannelActivity.messageTextWatcher = AppComponent.createAttachmentOpener(appComponent);
            singleChannelActivity.reactionHandler = (ProviderHolder1) appComponent2.provider5.get();
            singleChannelActivity.attachmentHandler = (ProviderHolder2) appComponent2.provider6.get();
            singleChannelActivity.notificationHandler = (ProviderHolder3) appComponent2.provider7.get();
            singleChannelActivity.notificationRemover = (NotificationCanceller) appComponent.notificationCanceller.get();
            singleChannelActivity.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
            singleChannelActivity.stateHandler = (ViewModelFactory) appComponent2.viewModelFactoryProvider.get();
            singleChannelActivity.contactUtils = (UserColorHelper) appComponent.userColorHelperProvider.get();
            SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
            // Set last, after every field the group base also sets.
            singleChannelActivity.usersChecker = (PreferencesHolder) appComponent.preferencesHolder.get();
        }
    }
}
