/*
 * Base for three channel screens, group contact management, group channel creation and single
 * channel creation, that performs their Hilt injection by hand. The constructor registers a
 * context-available listener chosen by variant. injectDependencies casts this to the screen the
 * variant names, reads dependencies from the activity component and its core component, and
 * assigns them to fields reached through BaseActivity, once per instance. The component manager is
 * created lazily under a lock through createComponentManager, and Hilt's ViewModel factory wraps
 * the default one.
 */
package app.activity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.api.TranslationsRepository;
import base.BaseActivity;
import app.core.AnalyticsTracker;
import app.createchannel.BaseCreateChannelActivity;
import app.creategroup.CreateGroupChannelActivityInjector;
import app.createsingle.CreateChannelActivityInjector;
import app.db.migration.SharedPrefsStorage;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;
import app.dispatch.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsActivity;
import com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity;
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectedActivityBase extends BaseCreateChannelActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManagerCached never hands out a partly
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    // 0 serves the contacts screen, 1 group channel creation, any other value single channel creation.
    public final int variant;
    /**
     * Dedicated monitor for creating the manager, separate from the activity's own monitor.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the first provider is read, so later calls return at once even if an earlier one
     * failed part-way.
     */
    public boolean injected = false;

    public InjectedActivityBase(int variant) {
        // Every variant passes the same fixed 0 to the base create-channel activity.
        super(0);
        this.variant = variant;
        // Listener codes: variant 1 gets 17, variant 2 gets 19, and every other value, including
        // 0, gets 9.
        if (variant != 1) {
            if (variant != 2) {
                addOnContextAvailableListener(new ContextAvailableListener(this, 9));
                return;
            }
            addOnContextAvailableListener(new ContextAvailableListener(this, 19));
            return;
        }
        addOnContextAvailableListener(new ContextAvailableListener(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerCached().generatedComponent();
    }

    public final ActivityComponentManager getComponentManagerCached() {
        // Double-checked locking: later calls skip the lock, and the re-check under the lock keeps
        // two racing first calls from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called from getComponentManagerCached under componentLock while the field is still null, so
     * that path creates at most one manager per activity.
     */
    public final ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager((Activity) this);
    }

    /**
     * The three branches assign the same fields and differ only in the injector type and the
     * concrete class they check.
     */
    public final void injectDependencies() {
        switch (variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    ManageGroupChannelContactsActivityInjector injector = (ManageGroupChannelContactsActivityInjector) generatedComponent();
                    // The cast to the concrete screen throws ClassCastException if the variant
                    // does not match the real class; the variable is then typed BaseActivity, so
                    // only fields visible there are set.
                    BaseActivity activity = (ManageGroupChannelContactsActivity) this;
                    AppComponent2 activityComponent = (AppComponent2) injector;
                    // Activity-scoped factories come from activityComponent; storage, analytics
                    // and the session timeout come from its coreComponent.
                    AppComponent singletonComponent = activityComponent.coreComponent;
                    TranslationsRepository translationsRepository = (TranslationsRepository) singletonComponent.translationsRepositoryProvider.get();
                    activity.urlNavigatorFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
                    activity.navigatorFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
                    activity.viewModelErrorConsumerFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
                    activity.sharedPrefs = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
                    // featureManager is produced by a method call on the core component rather
                    // than read from a provider.
                    activity.featureManager = singletonComponent.createUserStore();
                    activity.mixpanelManager = (AnalyticsTracker) singletonComponent.analyticsTracker.get();
                    // None of these screens receives currentUserChecker or a validator, unlike the
                    // details screens.
                    activity.appLockTimeOutDelegate = (app.settings.SessionTimeoutManager) singletonComponent.sessionTimeoutManager.get();
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    CreateGroupChannelActivityInjector injector = (CreateGroupChannelActivityInjector) generatedComponent();
                    BaseActivity activity = (CreateGroupChannelActivity) this;
                    AppComponent2 activityComponent = (AppComponent2) injector;
                    AppComponent singletonComponent = activityComponent.coreComponent;
                    TranslationsRepository translationsRepository = (TranslationsRepository) singletonComponent.translationsRepositoryProvider.get();
                    activity.urlNavigatorFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
                    activity.navigatorFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
                    activity.viewModelErrorConsumerFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
                    activity.sharedPrefs = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
                    activity.featureManager = singletonComponent.createUserStore();
                    activity.mixpanelManager = (AnalyticsTracker) singletonComponent.analyticsTracker.get();
                    activity.appLockTimeOutDelegate = (app.settings.SessionTimeoutManager) singletonComponent.sessionTimeoutManager.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    CreateChannelActivityInjector injector = (CreateChannelActivityInjector) generatedComponent();
                    BaseActivity activity = (CreateChannelActivity) this;
                    AppComponent2 activityComponent = (AppComponent2) injector;
                    AppComponent singletonComponent = activityComponent.coreComponent;
                    TranslationsRepository translationsRepository = (TranslationsRepository) singletonComponent.translationsRepositoryProvider.get();
                    activity.urlNavigatorFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
                    activity.navigatorFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
                    activity.viewModelErrorConsumerFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
                    activity.sharedPrefs = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
                    activity.featureManager = singletonComponent.createUserStore();
                    activity.mixpanelManager = (AnalyticsTracker) singletonComponent.analyticsTracker.get();
                    activity.appLockTimeOutDelegate = (app.settings.SessionTimeoutManager) singletonComponent.sessionTimeoutManager.get();
                }
                return;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory layered over the superclass factory lets Hilt view models
        // receive injected arguments while others use the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
