/*
 * Sets up the app process: it injects its collaborators, gives WorkManager its configuration, and
 * in onCreate starts background work in a fixed order. The injected lateinit fields are read only
 * after super.onCreate(), and reading one that is still unset throws. onCreate loads the native
 * library, may rebuild the database models, registers lifecycle tracking, plants the logging tree
 * and swaps AppComponent.provider. It then starts coroutines on several injected scopes without
 * waiting for them, and finally cancels or enqueues unique periodic WorkManager jobs. The instance
 * field is set at construction so that it is readable before onCreate runs.
 */
package com.quaranix.messenger.android

import android.annotation.SuppressLint
import android.content.Context
import app.api.ReactionService
import app.AppProvider
import app.di.BaseApplication
import appcontext.ApplicationContext
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import com.quaranix.messenger.android.io.network.SessionCheckWorker
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker
import core.AppComponent
import app.sync.CapabilityCache
import app.sync.ChatSyncer
import app.sync.ContextHolder
import app.sync.OnboardingCoordinator
import app.sync.OnboardingScope
import androidx.hilt.work.HiltWorkerFactory
import app.lorlavio.LorlaVioOptions
import app.content.actions.FeatureManager
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.core.SessionLifecycleTracker
import timber.log.Timber
import logging.LoggingProvider
import app.channel.ui.ChannelScope
import app.channel.ui.MessagePrefetcher
import app.widget.ReactionRepository
import io.reactivex.Flowable
import app.db.migration.SharedPrefsStorage
import app.tree.TreeHolder
import unnamed.SwitchedFunction
import androidx.work.BackoffPolicy
import androidx.work.Configuration.Provider
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType as NetworkRequirement
import androidx.work.PeriodicWorkRequest.Builder as PeriodicRequestBuilder
import androidx.work.WorkRequest
import androidx.work.Constraints as WorkConstraints
import androidx.work.Configuration as WorkerConfiguration
import androidx.work.Configuration.Builder as WorkerConfigurationBuilder
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable

open class CoyoApplication : BaseApplication(), Provider {

    @Inject
    lateinit var logging: LoggingProvider

    @Inject
    lateinit var coyoActivityLifeCycle: SessionLifecycleTracker

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var messageSender : ChannelScope

    @Inject
    lateinit var channelReadSender : MessagePrefetcher

    @Inject
    lateinit var previewManager : CapabilityCache

    @Inject
    lateinit var settingsManager : OnboardingScope

    @Inject
    lateinit var socialReactionsRepository : ReactionService

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var permissionManager: OnboardingCoordinator

    @Inject
    lateinit var workManagerDelegate: ContextHolder

    @Inject
    lateinit var appStartupHelper: HiltWorkerFactory

    @Inject
    lateinit var appServices: ChatSyncer

    /** WorkManager initializes itself on first use from this configuration, with the app's worker factory. */
    override val workManagerConfiguration: WorkerConfiguration
        get() {
            val builder = WorkerConfigurationBuilder()
            builder.setMinimumLoggingLevel(4)
            // A new Configuration is built on each read, and appStartupHelper must already be
            // injected by the time WorkManager reads it, or the lateinit access throws.
            return builder.setWorkerFactory(appStartupHelper).build()
        }

    /**
     * With a SupervisorJob, a child that fails does not cancel its siblings or the scope itself;
     * children run on the IO dispatcher.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        @JvmStatic
        lateinit var instance: CoyoApplication

        init {
            // Runs when the class is first initialised, before any instance exists, so a provider
            // is set early; onCreate later replaces it.
            AppComponent.provider = ApplicationContext
        }
    }

    init {
        // Set during construction, so instance is available by the time the platform calls
        // onCreate.
        instance = this
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped.
     */
    @SuppressLint("CheckResult")
    final override fun onCreate() {
        super.onCreate()
        System.loadLibrary("sqlcipher")
        val dbExists = getDatabasePath("coyo.db")
        val oldExists = getDatabasePath("haiilo.db")
        // && short-circuits, so the feature flag is queried only when the database file already
        // exists.
        if (dbExists.exists() && featureManager.isDatabaseMigrationEnabled()) {
            // The rebuild runs asynchronously, so onCreate goes on without waiting for it to
            // finish.
            appScope.launch(Dispatchers.IO) {
                appServices.rebuildEncryptedModels(dbExists, result = {

                })
            }
        }
        registerActivityLifecycleCallbacks(coyoActivityLifeCycle)

        // Plant the logging tree
        val tree = (logging as TreeHolder).tree
        // Timber.plant refuses the forest itself, which would make every log call dispatch back into
        // itself, and keeps its list and array copy in step under one lock.
        Timber.plant(tree)

        // Replaces the provider set in the companion init with one that wraps ApplicationContext.
        AppComponent.provider = AppProvider{ ApplicationContext }

        messageSender.launch {
            messageSender.watchAndResendPendingMessages()
        }
        // readSignals is read while holding channelReadSender's monitor; hide() keeps subscribers
        // from casting back to the source type.
        val readUpdates: Flowable<*> = synchronized(channelReadSender) {
            channelReadSender.readSignals.hide()
        }
        val noOpConsumer = Functions.emptyConsumer<Any>()
        // Subscribing starts the flow, and the empty error consumer swallows errors rather than
        // sending them to RxJava's global error handler.
        readUpdates.subscribe(noOpConsumer, noOpConsumer)
        if (previewManager.sharedPrefs.isLoggedIn) {
            // getAndSet returns the previous flag atomically, so only the first caller to see
            // false starts an observer and no second collector is launched.
            if (!previewManager.isObserving.getAndSet(true)) {
                previewManager.job = previewManager.launch {
                    previewManager.observePreviews()
                }
            }
            // Refreshes only when no previews are held in memory yet.
            if (previewManager.previews.isEmpty()) {
                previewManager.refreshPreviews()
            }
        }
        settingsManager.launchOnboarding()
        (socialReactionsRepository as ReactionRepository).syncReactions()
        settingsManager.launch(settingsManager.coroutineContext) {
            settingsManager.synchronize()
        }
        // This coroutine and the one at the feature refresh run concurrently, so neither result is
        // guaranteed to arrive first.
        permissionManager.launch {
            permissionManager.loadPermissionsFromServer()
        }

        val featuresResult = SwitchedFunction(this, 1)
        permissionManager.launch{
            // Each result that refreshFeatures reports is forwarded to featuresResult.
            permissionManager.refreshFeatures(result = { featuresResult(it) })
        }
        val appContext: Context = applicationContext
        val modelSyncScheduler = WorkManagerImpl.getInstance(appContext)
        // Cancels all work under the unique name ModelSyncer on WorkManager's task thread; the
        // cancel is asynchronous.
        modelSyncScheduler.workTaskExecutor.executeOnTaskThread(CancelWorkRunnable.forName("ModelSyncer", modelSyncScheduler, true))
        // Repeats every 4 hours with a 4-hour flex window, so each run may fall anywhere in its
        // period; it requires an idle device and a battery that is not low.
        val cleanupWorkRequest = PeriodicRequestBuilder(StorageCleanupWorker::class.java, 4L, TimeUnit.HOURS, 4L, TimeUnit.HOURS)
            .setConstraints(WorkConstraints(NetworkRequirement.NOT_REQUIRED, false, true, true, false, -1L, -1L, LinkedHashSet<Nothing>().toSet()))
            .addTag("StorageCleanupWorker").build()
        // With KEEP, an already enqueued job of this name stays as it is and this request is
        // dropped, so restarting the app does not reset the schedule.
        WorkManagerImpl.getInstance(workManagerDelegate.context).enqueueUniquePeriodicWork("StorageCleanupWorker", ExistingPeriodicWorkPolicy.KEEP, cleanupWorkRequest)

        // The flex of 23 hours exceeds the 8-hour interval; WorkManager caps flex at the interval,
        // which makes it 8 hours. The job needs a connected network and storage that is not low,
        // and failed runs retry with exponential backoff from the default delay.
        val sessionCheckReq = PeriodicRequestBuilder(SessionCheckWorker::class.java, 8L, TimeUnit.HOURS, 23L, TimeUnit.HOURS)
            .setConstraints(WorkConstraints(NetworkRequirement.CONNECTED, false, false, false, true, -1L, -1L, LinkedHashSet<Nothing>().toSet()))
            .addTag("SessionCheckWorker").setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS).build()
        WorkManagerImpl.getInstance(workManagerDelegate.context).enqueueUniquePeriodicWork("SessionCheckWorker", ExistingPeriodicWorkPolicy.KEEP, sessionCheckReq)

        // Feedback reminders are scheduled only for the core domain and cancelled everywhere else
        if (sharedPrefsStorage.domain == "core.intranet.example" ) {
            LorlaVioOptions.frequencyLabels
            val workScheduler = WorkManagerImpl.getInstance(this)
            val intervalUnit = TimeUnit.MINUTES
            // Periodic work cannot repeat faster than 900000 ms (15 minutes); 60 minutes is
            // 3600000 ms, so the builder clamps nothing here.
            val reminderBuilder = PeriodicRequestBuilder(LorlaVioWorker::class.java, 60L, intervalUnit)
            // The only constraint is a battery that is not low; no network is required.
            val reminderRequestBuilder = reminderBuilder
                .setConstraints(WorkConstraints(NetworkRequirement.NOT_REQUIRED, false, false, true, false, -1L, -1L, LinkedHashSet<Nothing>().toSet()))
                .addTag("LorlaVioWorker")
            // Random start delay between 30 seconds and 30 minutes
            val delaySeconds = Random.nextLong(30L..1800L)
            // setInitialDelay guards against overflow when the delay is added to the current time.
            reminderRequestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            // Because of KEEP, the random start delay takes effect only when no work of this name
            // exists yet; otherwise the new request, delay included, is discarded.
            workScheduler.enqueueUniquePeriodicWork("LorlaVioWorker", ExistingPeriodicWorkPolicy.KEEP, reminderRequestBuilder.build())
        } else {
            LorlaVioOptions.frequencyLabels
            val workScheduler = WorkManagerImpl.getInstance(this)
            // Cancels any reminder enqueued earlier, so other domains stop receiving it.
            workScheduler.workTaskExecutor.executeOnTaskThread(CancelWorkRunnable.forName("LorlaVioWorker", workScheduler, true))
        }
    }
}
