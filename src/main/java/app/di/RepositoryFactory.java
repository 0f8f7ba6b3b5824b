package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.api.ConversationCache;
import app.api.ConversationRepository;
import app.api.MessageCache;
import app.api.MessageRepository;
import app.api.PresenceTracker;
import app.api.ProfileRepository;
import app.common.ErrorHandler;
import app.repository.AttachmentRepository;
import app.repository.ChannelRepository;
import app.feed.ChatRepository;
import app.repository.DraftRepository;
import app.repository.MemberRepository;
import app.content.actions.DeepLinkRouter;
import app.content.actions.IntentNavigator;
import app.content.actions.FeatureManager;
import app.db.migration.SharedPrefsStorage;
import app.upload.AttachmentCache;
import app.upload.AttachmentStore;
import app.upload.UploadQueue;
import app.upload.UploadRegistry;
import app.upload.UploadScheduler;
import app.upload.UploadTracker;
import app.user.UserCache;
import app.user.UserStore;
import di.AppComponent;

/**
 * Builds DeepLinkRouter together with the full set of repositories it needs.
 */
public final class RepositoryFactory {

    public final AppViewModelFactory scope;

    public RepositoryFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * dispatcher comes from the caller and is passed to the router as is. The work dispatcher is
     * resolved separately from the graph, so the router receives two dispatchers.
     */
    public final DeepLinkRouter createRepository(IntentNavigator intentNavigator, kotlin.coroutines.CoroutineContext dispatcher) {
        AppViewModelFactory appViewModelFactory = this.scope;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appViewModelFactory.appComponent.contextHolder);
        // Checks the context before anything else is built.
        dagger.internal.Preconditions.checkNotNull(context);
        AppComponent appComponent = appViewModelFactory.appComponent;
        SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        FeatureManager loginManager = appComponent.createUserStore();
        // Every repository below casts this field to ActivityComponent. If any other GeneratedComponent
        // implementation is stored here, the first cast fails with ClassCastException before the
        // router is built.
        dagger.hilt.internal.GeneratedComponent activityComponent = appViewModelFactory.activityComponent;

        ActivityComponent chatComponent = (ActivityComponent) activityComponent;
        AppComponent chatApp = chatComponent.appComponent;
        // ChatRepository and ChannelRepository each take a separate memberRepository() result, so
        // they share it only if that method caches its result.
        ChatRepository chatRepository = new ChatRepository((CoyoApiInterface) chatApp.coyoApiInterfaceProvider.get(), (ErrorHandler) chatApp.errorHandlerProvider.get(), (SharedPrefsStorage) chatApp.sharedPrefsStorageProvider.get(),
                (UserCache) chatApp.userCacheProvider.get(), chatComponent.memberRepository(), (ConversationCache) chatApp.conversationCacheProvider.get(), chatApp.createUserStore());

        ActivityComponent attachmentComponent = (ActivityComponent) activityComponent;
        AppComponent attachmentApp = attachmentComponent.appComponent;
        AttachmentRepository attachmentRepository = new AttachmentRepository((CoyoApiInterface) attachmentApp.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) attachmentApp.sharedPrefsStorageProvider.get(), (ErrorHandler) attachmentApp.errorHandlerProvider.get(),
                (UploadQueue) attachmentApp.uploadQueueProvider.get(), (AttachmentStore) attachmentApp.attachmentStoreProvider.get(), (kotlin.coroutines.CoroutineContext) attachmentApp.workDispatcherProvider.get());

        // Each repository resolves its dependencies through the activity's app component, while
        // the router's own prefs, login manager and user store come from this factory's app
        // component.
        AppComponent conversationApp = ((ActivityComponent) activityComponent).appComponent;
        CoyoApiInterface conversationApi = (CoyoApiInterface) conversationApp.coyoApiInterfaceProvider.get();
        UploadTracker uploadTracker = (UploadTracker) conversationApp.uploadTrackerProvider.get();
        AttachmentStore attachmentStore = (AttachmentStore) conversationApp.attachmentStoreProvider.get();
        SharedPrefsStorage conversationPrefs = (SharedPrefsStorage) conversationApp.sharedPrefsStorageProvider.get();
        ErrorHandler conversationErrorHandler = (ErrorHandler) conversationApp.errorHandlerProvider.get();
        kotlin.coroutines.CoroutineContext conversationDispatcher = (kotlin.coroutines.CoroutineContext) conversationApp.workDispatcherProvider.get();
        MessageCache messageCache = (MessageCache) conversationApp.messageCacheProvider.get();
        ConversationRepository conversationRepository = new ConversationRepository(conversationApi, uploadTracker, attachmentStore, conversationPrefs, conversationErrorHandler, conversationDispatcher, messageCache);

        AppComponent profileApp = ((ActivityComponent) activityComponent).appComponent;
        CoyoApiInterface profileApi = (CoyoApiInterface) profileApp.coyoApiInterfaceProvider.get();
        SharedPrefsStorage profilePrefs = (SharedPrefsStorage) profileApp.sharedPrefsStorageProvider.get();
        ProfileRepository profileRepository = new ProfileRepository(profileApi, profilePrefs);

        // The user store is built from this factory's app component, not from the activity's.
        UserStore userStore = AppComponent.createUserStore(appComponent);

        ActivityComponent channelComponent = (ActivityComponent) activityComponent;
        AppComponent channelApp = channelComponent.appComponent;
        CoyoApiInterface channelApi = (CoyoApiInterface) channelApp.coyoApiInterfaceProvider.get();
        ErrorHandler channelErrorHandler = (ErrorHandler) channelApp.errorHandlerProvider.get();
        SharedPrefsStorage channelPrefs = (SharedPrefsStorage) channelApp.sharedPrefsStorageProvider.get();
        UploadScheduler uploadScheduler = (UploadScheduler) channelApp.uploadSchedulerProvider.get();
        UploadRegistry uploadRegistry = (UploadRegistry) channelApp.uploadRegistryProvider.get();
        MemberRepository memberRepository = channelComponent.memberRepository();
        kotlin.coroutines.CoroutineContext channelDispatcher = (kotlin.coroutines.CoroutineContext) channelApp.workDispatcherProvider.get();
        ConversationCache conversationCache = (ConversationCache) channelApp.conversationCacheProvider.get();
        FeatureManager channelLoginManager = channelApp.createUserStore();
        PresenceTracker presenceTracker = (PresenceTracker) channelApp.presenceTrackerProvider.get();
        ChannelRepository channelRepository = new ChannelRepository(channelApi, channelErrorHandler, channelPrefs, uploadScheduler, uploadRegistry, memberRepository, channelDispatcher, conversationCache, channelLoginManager, presenceTracker);

        AppComponent messageApp = ((ActivityComponent) activityComponent).appComponent;
        CoyoApiInterface messageApi = (CoyoApiInterface) messageApp.coyoApiInterfaceProvider.get();
        SharedPrefsStorage messagePrefs = (SharedPrefsStorage) messageApp.sharedPrefsStorageProvider.get();
        ErrorHandler messageErrorHandler = (ErrorHandler) messageApp.errorHandlerProvider.get();
        CoyoMemoryDatabase database = (CoyoMemoryDatabase) messageApp.memoryDatabaseProvider.get();
        AttachmentCache attachmentCache = (AttachmentCache) messageApp.attachmentCacheProvider.get();
        kotlin.coroutines.CoroutineContext messageDispatcher = (kotlin.coroutines.CoroutineContext) messageApp.workDispatcherProvider.get();
        FeatureManager messageLoginManager = messageApp.createUserStore();
        MessageRepository messageRepository = new MessageRepository(messageApi, messagePrefs, messageErrorHandler, database, attachmentCache, messageDispatcher, messageLoginManager);

        // The draft repository comes from a provider, while every other repository here is
        // constructed directly.
        DraftRepository draftRepository = (DraftRepository) appComponent.draftRepositoryProvider.get();
        kotlin.coroutines.CoroutineContext workDispatcher = (kotlin.coroutines.CoroutineContext) appComponent.workDispatcherProvider.get();
        ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
        // The argument order must match the DeepLinkRouter constructor. Several arguments share a
        // type, so a swap would compile without error.
        return new DeepLinkRouter(context, sharedPrefsStorage, intentNavigator, loginManager, chatRepository, attachmentRepository, conversationRepository, profileRepository, userStore, channelRepository,
                messageRepository, draftRepository, dispatcher, workDispatcher, errorHandler);
    }
}
