/*
 * Fills the dependency fields of a GroupChannelActivity from generated components the first time
 * injectMembers runs. The object from generatedComponent is cast to AppComponent2; some fields
 * come from its own providers and the rest from the core AppComponent it holds, reached through
 * coreComponent. The injected flag turns every later call into a no-op, so injection happens at
 * most once per instance.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;

import app.core.AnalyticsTracker;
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

public abstract class GroupChannelActivityBase extends ChannelActivity {
    public boolean injected = false;

    @Override
    public final void injectMembers() {
        if (!this.injected) {
            // Set before any provider is queried, so if a get throws partway the flag stays true
            // and a later call does not retry.
            this.injected = true;
            // The component must be both a BlogFeedSource and an AppComponent2, or this cast
            // throws ClassCastException.
            AppComponent2 appComponent2 = (AppComponent2) ((BlogFeedSource) generatedComponent());
            // Only works when the runtime instance is a GroupChannelActivity; any other subclass
            // fails here.
            GroupChannelActivity groupChannelActivity = (GroupChannelActivity) this;
            AppComponent appComponent = appComponent2.coreComponent;
            groupChannelActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
            groupChannelActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
            groupChannelActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
            groupChannelActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
            groupChannelActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
            // Built by a component method, as messageTextWatcher is by the static
            // createAttachmentOpener, instead of taken from a provider.
            groupChannelActivity.featureManager = appComponent.createUserStore();
            groupChannelActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
            groupChannelActivity.inputHandler = (PushComponentHolder) appComponent2.provider4.get();
            groupChannelActivity.messageTextWatcher = AppComponent.createAttachmentOpener(appComponent);
            groupChannelActivity.reactionHandler = (ProviderHolder1) appComponent2.provider5.get();
            groupChannelActivity.attachmentHandler = (ProviderHolder2) appComponent2.provider6.get();
            groupChannelActivity.notificationHandler = (ProviderHolder3) appComponent2.provider7.get();
            groupChannelActivity.notificationRemover = (NotificationCanceller) appComponent.notificationCanceller.get();
            groupChannelActivity.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
            groupChannelActivity.stateHandler = (ViewModelFactory) appComponent2.viewModelFactoryProvider.get();
            groupChannelActivity.contactUtils = (UserColorHelper) appComponent.userColorHelperProvider.get();
            SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        }
    }
}
