package app.di;

import android.app.Application;

import app.api.ReactionService;

import messaging.TimelineFragment;
import app.channel.ui.ChannelScope;

import app.checks.EntryChecks;

import app.collections.ImmutableArrayMap;

import app.components.ComponentOwner;

import app.db.migration.SharedPrefsStorage;

import app.inject.InstanceProvider;

import app.core.SessionLifecycleTracker;

import logging.LoggingProvider;

import app.managers.LazyComponentHolder;

import app.sync.CapabilityCache;
import app.sync.ChatSyncer;
import app.sync.ContextHolder;
import app.sync.OnboardingCoordinator;
import app.sync.OnboardingScope;

import androidx.hilt.work.HiltWorkerFactory;

import com.quaranix.messenger.android.CoyoApplication;

/**
 * Application base that builds the dependency graph lazily and fills the app's fields once.
 */
public abstract class BaseApplication extends Application implements ComponentOwner {
    /**
     * Guards onCreate so the fields are filled only once, even if it runs again.
     */
    public boolean initialized = false;
    public final LazyComponentHolder componentHolder = new LazyComponentHolder(new ListenerAdapter(this, 0));

    @Override
    public final Object componentInstance() {
        return this.componentHolder.componentInstance();
    }

    @Override
    public void onCreate() {
        // The flag is set before any work starts. If injection throws partway, a later call skips
        // it and does not retry.
        if (!this.initialized) {
            this.initialized = true;
            // Worker class names alternating with their providers
            Object[] workers = new Object[10];
            workers[0] = "com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker";
            ApplicationComponent applicationComponent = (ApplicationComponent) this.componentHolder.componentInstance();
            // This cast assumes the concrete application is CoyoApplication. Any other subclass
            // fails with ClassCastException.
            CoyoApplication application = (CoyoApplication) this;
            // The component returned by the holder is assumed to also be an AppComponent.
            AppComponent appComponent = (AppComponent) applicationComponent;
            application.logging = (LoggingProvider) appComponent.logging.get();
            application.coyoActivityLifeCycle = (SessionLifecycleTracker) appComponent.activityLifecycleTracker.get();
            application.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorage.get();
            application.messageSender = (ChannelScope) appComponent.messageSender.get();
            application.channelReadSender = (TimelineFragment) appComponent.channelReadSender.get();
            application.previewManager = (CapabilityCache) appComponent.tokenProvider.get();
            application.settingsManager = (OnboardingScope) appComponent.settingsManager.get();
            application.socialReactionsRepository = (ReactionService) appComponent.socialReactionsRepository.get();
            application.featureManager = appComponent.createUserStore();
            application.permissionManager = (OnboardingCoordinator) appComponent.permissionManager.get();
            application.workManagerDelegate = (ContextHolder) appComponent.workManagerDelegate.get();
            // Each provider is stored in the array and kept in a local in the same step, so the
            // array and the checks refer to the same object.
            InstanceProvider analyticsWorker = (InstanceProvider) (workers[1] = appComponent.analyticsWorkerProvider);
            workers[2] = "com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker";
            InstanceProvider feedbackWorker = (InstanceProvider) (workers[3] = appComponent.feedbackWorkerProvider);
            workers[4] = "com.quaranix.messenger.android.io.network.FileTransferWorker";
            InstanceProvider fileTransferWorker = (InstanceProvider) (workers[5] = appComponent.fileTransferWorkerProvider);
            workers[6] = "com.quaranix.messenger.android.io.network.SessionCheckWorker";
            InstanceProvider sessionCheckWorker = (InstanceProvider) (workers[7] = appComponent.sessionCheckWorkerProvider);
            workers[8] = "com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker";
            InstanceProvider storageCleanupWorker = (InstanceProvider) (workers[9] = appComponent.storageCleanupWorkerProvider);
            // Every worker needs a provider. The checks run before the map is built, so a missing
            // entry fails with the class name attached.
            EntryChecks.requireEntry("com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker", analyticsWorker);
            EntryChecks.requireEntry("com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker", feedbackWorker);
            EntryChecks.requireEntry("com.quaranix.messenger.android.io.network.FileTransferWorker", fileTransferWorker);
            EntryChecks.requireEntry("com.quaranix.messenger.android.io.network.SessionCheckWorker", sessionCheckWorker);
            EntryChecks.requireEntry("com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker", storageCleanupWorker);
            // The 5 is the number of pairs, not the array length. Adding a worker means growing
            // the array by two slots and raising this count.
            ImmutableArrayMap workerMap = ImmutableArrayMap.create(5, workers, null);
            application.appStartupHelper = new HiltWorkerFactory(workerMap);
            application.appServices = (ChatSyncer) appComponent.appServices.get();
        }
        // super.onCreate runs after injection, so the fields are already set when it executes,
        // including on repeated calls.
        super.onCreate();
    }
}
