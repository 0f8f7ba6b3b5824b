/*
 * Fills service fields from app component providers, hands out new activity components built
 * around itself, and returns the retained lifecycle from a provider created in its constructor.
 * Service injection is plain field assignment on the service instance, so each call overwrites
 * those fields with whatever the providers give at that moment. The activity builder passes this
 * instance into every AppComponent2 it builds.
 */
package app.di;

import app.services.AuthenticatorServiceInjector;
import app.services.CallServiceInjector;
import app.services.DownloadServiceInjector;
import app.services.MessagingServiceInjector;
import app.services.PushServiceInjector;
import app.services.SyncWorkerInjector;
import app.services.UploadServiceInjector;
import app.api.NotificationRepository;
import app.api.ReactionService;
import app.attachment2.SharedPrefsHolder;
import app.core.TrackingMarker;
import app.db.migration.SharedPrefsStorage;
import app.errors.ErrorStateViewModel;
import app.feed.ContactSyncRepository;
import app.persistence.dao.SyncMarkerDao;
import app.sync.AttachmentUploadManager;
import app.sync.CapabilityCache;
import app.sync.ChatSyncer;
import app.sync.OnboardingScope;
import app.sync.SubscriptionManager;
import app.sync.UniqueIdGenerator;
import com.quaranix.messenger.android.io.adapter.SocketAdapter;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.firebase.CoyoFirebaseMessagingService;
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse;
import com.quaranix.messenger.android.io.network.WebSocketService;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import io.reactivex.Scheduler;
import kotlin.coroutines.CoroutineContext;
import okhttp3.OkHttpClient;
import push.FirebasePayloadParser;
import android.app.Activity;
import app.di2.CryptoUtils;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import di.AppComponent;

/**
 * Service-scoped graph that implements every service and worker injector and depends only on the
 * app component. It is also the component that sits between the app component and per-activity
 * components: it holds the retained lifecycle that activity components share.
 */
public final class ServiceComponent implements PushServiceInjector, UploadServiceInjector, DownloadServiceInjector, SyncWorkerInjector, MessagingServiceInjector, CallServiceInjector, AuthenticatorServiceInjector, app.news.MediaPlayback, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final ServiceComponent self = this;
    /**
     * appComponent and coreComponent hold the same AppComponent reference, and every method in
     * this class reads appComponent.
     */
    public final AppComponent appComponent;
    public final AppComponent coreComponent;
    /**
     * This is the cached provider behind getActivityRetainedLifecycle, and its value is cast at
     * each read.
     */
    public final Provider provider;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.coreComponent = appComponent;
        // DoubleCheck.provider wraps the provider so the holder is created once and then reused.
        provider = DoubleCheck.provider(new ServiceProvider());
    }

    /**
     * The returned builder does not store the Activity it is given and returns itself, so build()
     * produces the same kind of component whatever activity was passed. Each build() makes a new
     * AppComponent2 with a new CryptoUtils and this ServiceComponent as its second argument, so no
     * two built components share a CryptoUtils.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent2(appComponent, ServiceComponent.this, new CryptoUtils());
            }
        };
    }

    @Override
    public void injectCoyoFirebaseMessagingService(CoyoFirebaseMessagingService service) {
        // A new FirebasePayloadParser wrapping the app's JSON adapter is created per injection.
        // The preferences and API client come straight from their providers.
        service.firebaseUtils = new FirebasePayloadParser((JsonAdapter) appComponent.jsonAdapterProvider.get());
        service.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        service.apiInterface = (CoyoApiInterface) appComponent.coyoApiInterfaceProvider.get();
    }

    @Override
    public void injectWebSocketService(WebSocketService service) {
        // Preferences and Moshi are fetched once into locals so the same instances reach
        // everything below. The id generator, contact sync repository, SharedPrefsHolder and the
        // service field all get this preferences object, and the socket adapter and preview status
        // adapter share one Moshi.
        SharedPrefsStorage sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        Moshi moshi = (Moshi) appComponent.moshiProvider.get();
        service.previewManager = (CapabilityCache) appComponent.capabilityCacheProvider.get();
        service.settingsManager = (OnboardingScope) appComponent.settingsManager.get();
        service.socialReactionsRepository = (ReactionService) appComponent.reactionServiceProvider.get();
        service.dispatcher = (CoroutineContext) appComponent.coroutineContextProvider.get();
        service.webSocketUrlCreator = new UniqueIdGenerator(sharedPrefs, (TrackingMarker) appComponent.trackingMarkerProvider.get());
        service.webSocketSubscriptionManager = (SubscriptionManager) appComponent.contentSyncerProvider.get();
        // The group and chat stores come from instance factory methods on the app component rather
        // than from providers.
        service.messageDaoWrapper = appComponent.createGroupStore();
        service.channelDaoWrapper = appComponent.createChatStore();
        service.sharedPrefsStorage = sharedPrefs;
        // A new contact sync repository is built per injection from the API, the shared
        // preferences, the upload manager, the sync marker DAO and the static contact repository
        // helper.
        service.contactsInteractor = new ContactSyncRepository((CoyoApiInterface) appComponent.coyoApiInterfaceProvider.get(), sharedPrefs,
                (AttachmentUploadManager) appComponent.attachmentUploadManagerProvider.get(), (SyncMarkerDao) appComponent.syncMarkerDao.get(),
                AppComponent.contactRepository(appComponent));
        service.notificationRepository = (NotificationRepository) appComponent.notificationRepositoryProvider.get();
        service.okhttpClient = (OkHttpClient) appComponent.okHttpClient.get();
        service.socketResponseAdapter = new SocketAdapter(moshi);
        // The preview status adapter is the only dependency set through a setter. It is Moshi's
        // adapter for WebSocketPreviewStatusResponse, built from the same Moshi as the socket
        // adapter.
        service.setPreviewStatusAdapter((JsonAdapter) moshi.adapter(WebSocketPreviewStatusResponse.class));
        service.channelStatusUpdatedResponseConverter = new SharedPrefsHolder(sharedPrefs);
        service.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
        service.errorHandler = (ErrorStateViewModel) appComponent.errorHandlerProvider.get();
        service.mainThreadScheduler = (Scheduler) appComponent.schedulerProvider.get();
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Every call goes through the DoubleCheck provider, so each caller receives the same
        // lifecycle object. The cast fails with ClassCastException if ServiceProvider yields
        // another type.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
