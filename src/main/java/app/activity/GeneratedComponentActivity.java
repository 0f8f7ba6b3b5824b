/*
 * Base for the two channel details screens that performs their Hilt injection by hand. The
 * constructor registers a context-available listener picked by variant. injectDependencies casts
 * this to the concrete screen, reads each dependency from the activity component and its core
 * component, and writes it into the screen's fields, once per instance. The component manager is
 * built lazily under a lock, and Hilt's ViewModel factory wraps the default one. A subclass must
 * pass the variant that matches its own class, since every cast depends on it.
 */
package app.activity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.api.TranslationsRepository;
import app.attachments.BaseChannelDetailsActivity;
import app.core.AnalyticsTracker;
import app.core.UserColorHelper;
import app.db.migration.SharedPrefsStorage;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.EventSourceFactory;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;
import app.dispatch.ContextAvailableListener;
import app.settings.SessionTimeoutManager;
import app.singledetails.ChannelSingleDetailsActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import validation.InputLengthValidator;

import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity;
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class GeneratedComponentActivity extends BaseChannelDetailsActivity implements GeneratedComponentManager {
    /**
     * Volatile so a thread that sees a non-null reference also sees a fully built manager, which
     * the unlocked first check in getComponentManager relies on.
     */
    public volatile ActivityComponentManager componentManager;
    // 0 serves the group details screen, any other value the single details screen.
    public final int variant;
    /**
     * Dedicated monitor for that one-time creation, so code locking on the activity itself does
     * not contend with it.
     */
    public final Object componentLock = new Object();
    /**
     * Set before any field is filled, so a repeat call, including one after a failure part-way
     * through, does nothing.
     */
    public boolean injected = false;

    /**
     * The layout id goes straight to the base screen; the listener code depends only on whether
     * variant equals 1.
     */
    public GeneratedComponentActivity(int layoutId, int variant) {
        super(layoutId);
        this.variant = variant;
        if (variant != 1) {
            addOnContextAvailableListener(new ContextAvailableListener(this, 8));
            return;
        }
        addOnContextAvailableListener(new ContextAvailableListener(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the re-check
        // under the lock stops two threads racing on first use from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is layered over the superclass factory, so view models Hilt
        // knows get injected constructor arguments and the rest fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Variant 0 treats this as the group screen and additionally sets the group name validator;
     * every other value treats it as the single screen. If the variant does not match the real
     * class, the cast throws ClassCastException before any field is assigned.
     */
    public final void injectDependencies() {
        switch (variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    ChannelGroupDetailsActivityInjector injector = (ChannelGroupDetailsActivityInjector) generatedComponent();
                    ChannelGroupDetailsActivity activity = (ChannelGroupDetailsActivity) this;
                    AppComponent2 activityComponent = (AppComponent2) injector;
                    // Activity-scoped factories are read from activityComponent and app-wide
                    // storage, analytics, colour and timeout objects from its coreComponent.
                    AppComponent singletonComponent = activityComponent.coreComponent;
                    TranslationsRepository translationsRepository = (TranslationsRepository) singletonComponent.translationsRepositoryProvider.get();
                    activity.urlNavigatorFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
                    activity.navigatorFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
                    activity.viewModelErrorConsumerFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
                    activity.sharedPrefs = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
                    // Unlike the other fields, featureManager comes from a method call on the core
                    // component rather than from a provider.
                    activity.featureManager = singletonComponent.createUserStore();
                    activity.mixpanelManager = (AnalyticsTracker) singletonComponent.analyticsTracker.get();
                    activity.currentUserChecker = (UserColorHelper) singletonComponent.userColorHelperProvider.get();
                    activity.appLockTimeOutDelegate = (SessionTimeoutManager) singletonComponent.sessionTimeoutManager.get();
                    activity.viewModelFactory = (EventSourceFactory) activityComponent.eventSourceFactoryProvider.get();
                    // Only the group screen receives groupNameValidator.
                    activity.groupNameValidator = (InputLengthValidator) singletonComponent.inputLengthValidatorProvider.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    ChannelSingleDetailsActivityInjector injector = (ChannelSingleDetailsActivityInjector) generatedComponent();
                    ChannelSingleDetailsActivity activity = (ChannelSingleDetailsActivity) this;
                    AppComponent2 activityComponent = (AppComponent2) injector;
                    // Same fields as the group branch except the validator, taken from the same
                    // two components.
                    AppComponent singletonComponent = activityComponent.coreComponent;
                    TranslationsRepository translationsRepository = (TranslationsRepository) singletonComponent.translationsRepositoryProvider.get();
                    activity.urlNavigatorFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
                    activity.navigatorFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
                    activity.viewModelErrorConsumerFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
                    activity.sharedPrefs = (SharedPrefsStorage) singletonComponent.sharedPrefsStorageProvider.get();
                    activity.featureManager = singletonComponent.createUserStore();
                    activity.mixpanelManager = (AnalyticsTracker) singletonComponent.analyticsTracker.get();
                    activity.currentUserChecker = (UserColorHelper) singletonComponent.userColorHelperProvider.get();
                    activity.appLockTimeOutDelegate = (SessionTimeoutManager) singletonComponent.sessionTimeoutManager.get();
                    activity.viewModelFactory = (EventSourceFactory) activityComponent.eventSourceFactoryProvider.get();
                }
                return;
        }
    }
}
