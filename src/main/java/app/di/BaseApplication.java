/*
 * Sets up the application's dependency-injection component and, once at startup, copies services
 * from it into the concrete application subclass's fields. generatedComponent hands out the
 * component kept by the holder. onCreate casts that component to AppComponent and fills each field
 * from its providers. It then builds a worker factory from five worker class names paired with
 * their providers, and only after that calls the framework's onCreate. The initialized flag is the
 * only state these steps share, and it limits injection to a single pass.
 */
package app.di;

import android.app.Application;

import app.api.ReactionService;

import app.channel.ui.MessagePrefetcher;
import app.channel.ui.ChannelScope;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.internal.GeneratedComponentManager;

import app.db.migration.SharedPrefsStorage;

import javax.inject.Provider;

import app.core.SessionLifecycleTracker;

import logging.LoggingProvider;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import di.AppComponent;
import di.ApplicationComponent;

import app.sync.CapabilityCache;
import app.sync.ChatSyncer;
import app.sync.ContextHolder;
import app.sync.OnboardingCoordinator;
import app.sync.OnboardingScope;

import androidx.hilt.work.HiltWorkerFactory;

import com.quaranix.messenger.android.CoyoApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Set to true before any injection step runs, so a repeated onCreate call goes straight to
     * super.onCreate, even when an earlier pass threw partway through.
     */
    public boolean initialized = false;
    /**
     * Built with the application itself; generatedComponent delegates to it, so every caller gets
     * the component this holder manages.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ListenerAdapter(this, 0));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            // Worker class names alternating with their providers
            Object[] workers = new Object[10];
            // Even slots hold worker class names and odd slots hold the matching providers. The
            // slots are filled in between the field assignments below and are read only after all
            // ten are set.
            workers[0] = "com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker";
            ApplicationComponent applicationComponent = (ApplicationComponent) this.componentHolder.generatedComponent();
            // This cast requires the running object to be the concrete application subclass; any
            // other subclass fails here with ClassCastException.
            CoyoApplication application = (CoyoApplication) this;
            AppComponent appComponent = (AppComponent) applicationComponent;
            application.logging = (LoggingProvider) appComponent.logging.get();
            application.coyoActivityLifeCycle = (SessionLifecycleTracker) appComponent.activityLifecycleTracker.get();
            application.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
            application.messageSender = (ChannelScope) appComponent.messageSender.get();
            application.channelReadSender = (MessagePrefetcher) appComponent.channelReadSender.get();
            application.previewManager = (CapabilityCache) appComponent.capabilityCacheProvider.get();
            application.settingsManager = (OnboardingScope) appComponent.settingsManager.get();
            application.socialReactionsRepository = (ReactionService) appComponent.reactionServiceProvider.get();
            // Unlike its neighbours, this field is filled by a component method rather than by a
            // provider's get call.
            application.featureManager = appComponent.createUserStore();
            application.permissionManager = (OnboardingCoordinator) appComponent.permissionManager.get();
            application.workManagerDelegate = (ContextHolder) appComponent.workManagerDelegate.get();
            Provider analyticsWorker = (Provider) (workers[1] = appComponent.analyticsWorkerProvider);
            workers[2] = "com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker";
            Provider feedbackWorker = (Provider) (workers[3] = appComponent.feedbackWorkerProvider);
            workers[4] = "com.quaranix.messenger.android.io.network.FileTransferWorker";
            Provider fileTransferWorker = (Provider) (workers[5] = appComponent.fileTransferWorkerProvider);
            workers[6] = "com.quaranix.messenger.android.io.network.SessionCheckWorker";
            Provider sessionCheckWorker = (Provider) (workers[7] = appComponent.sessionCheckWorkerProvider);
            workers[8] = "com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker";
            Provider storageCleanupWorker = (Provider) (workers[9] = appComponent.storageCleanupWorkerProvider);
            // Every worker needs a provider: ImmutableMap.of checks each entry before the map is built,
            // so a missing entry fails with the class name attached. Adding a worker means growing
            // the array by two slots and passing them here.
            ImmutableMap workerMap = ImmutableMap.of(workers[0], workers[1], workers[2], workers[3], workers[4], workers[5], workers[6], workers[7], workers[8], workers[9]);
            // The worker factory receives the five-entry map from class name to provider; a
            // duplicated class name would already have made ImmutableMap.of throw
            // IllegalArgumentException.
            application.appStartupHelper = new HiltWorkerFactory(workerMap);
            application.appServices = (ChatSyncer) appComponent.chatSyncer.get();
        }
        // Reached on every call; on the first call it runs only after injection has finished, so
        // the subclass fields are already set when framework startup continues.
        super.onCreate();
    }
}
