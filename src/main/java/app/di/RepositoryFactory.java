/*
 * Assembles a DeepLinkRouter by building six repositories from the activity component's core app
 * component. It combines them with app-level services and the caller's navigator and dispatcher.
 * The stored AppViewModelFactory supplies both the app component and the activity component, and
 * the latter must be an AppComponent2. The six repositories constructed here are new on every
 * call, though objects their providers return may be shared.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.api.JitTranslationRepository;
import app.api.CommunityRepository;
import app.api.InvalidationTracker;
import app.api.FileDetailsRepository;
import app.api.ArticleRepositoryRef;
import app.api.SettingsRepository;
import app.errors.ErrorStateViewModel;
import app.feed.PageRepository;
import app.feed.ArticleRepository;
import app.feed.TimelineService;
import app.feed.AppLanguageResolver;
import app.feed.SubscriptionRepository;
import app.content.actions.DeepLinkRouter;
import app.content.actions.IntentNavigator;
import app.content.actions.FeatureManager;
import app.db.migration.SharedPrefsStorage;
import app.persistence.dao.AttachmentDao;
import app.persistence.dao.AttachmentDao2;
import app.persistence.dao.PageAppDao;
import app.persistence.dao.PageDao;
import app.persistence.dao.NewsDao;
import app.persistence.dao.CommunityDao;
import app.timeline.TimelineItemRepository;
import app.timeline.ContactRepository;
import di.AppComponent;

public final class RepositoryFactory {

    public final AppViewModelFactory scope;

    public RepositoryFactory(AppViewModelFactory appViewModelFactory) {
        this.scope = appViewModelFactory;
    }

    /**
     * Two CoroutineContext values reach the router: the caller's dispatcher and the app
     * component's work dispatcher, passed in that order near the end. Because they share a type,
     * swapping them would compile and hand each role the other's context.
     */
    public final DeepLinkRouter createRepository(IntentNavigator intentNavigator, kotlin.coroutines.CoroutineContext dispatcher) {
        AppViewModelFactory appViewModelFactory = this.scope;
        // The application context is obtained via Hilt's ApplicationContextModule. If it is null,
        // checkNotNull throws NullPointerException before any repository is built.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appViewModelFactory.appComponent.contextHolder);
        dagger.internal.Preconditions.checkNotNull(context);
        AppComponent appComponent = appViewModelFactory.appComponent;
        // The router's own preferences, user store, contact repository, draft repository, work
        // dispatcher and error handler come from appViewModelFactory.appComponent. The
        // repositories' dependencies come from the activity component's coreComponent instead.
        SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        FeatureManager loginManager = appComponent.createUserStore();
        // Every repository below casts this field to ActivityComponent. If any other GeneratedComponent
        // implementation is stored here, the first cast fails with ClassCastException before the
        // router is built.
        dagger.hilt.internal.GeneratedComponent activityComponent = appViewModelFactory.activityComponent;

        // Each block recasts the same field and reads coreComponent again. The casts are
        // identical, so once the first succeeds the rest cannot fail.
        AppComponent2 chatComponent = (AppComponent2) activityComponent;
        AppComponent chatApp = chatComponent.coreComponent;
        // TimelineService takes the API, then the error handler, then preferences, while
        // PageRepository below takes preferences before the error handler. Follow each
        // constructor's own parameter order rather than copying a neighbour's. The subscription
        // repository here comes from an AppComponent2 instance method, not from a provider.
        TimelineService chatRepository = new TimelineService((CoyoApiInterface) chatApp.coyoApiInterfaceProvider.get(), (ErrorStateViewModel) chatApp.errorHandlerProvider.get(), (SharedPrefsStorage) chatApp.sharedPrefsStorageProvider.get(),
                (TimelineItemRepository) chatApp.userCacheProvider.get(), chatComponent.subscriptionRepository(), (JitTranslationRepository) chatApp.conversationCacheProvider.get(), chatApp.createUserStore());

        AppComponent2 attachmentComponent = (AppComponent2) activityComponent;
        AppComponent attachmentApp = attachmentComponent.coreComponent;
        // The work dispatcher is cast to CoroutineContext. Like every cast here, it is checked
        // only at run time, so a provider of another type fails with ClassCastException at this
        // point.
        PageRepository attachmentRepository = new PageRepository((CoyoApiInterface) attachmentApp.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) attachmentApp.sharedPrefsStorageProvider.get(), (ErrorStateViewModel) attachmentApp.errorHandlerProvider.get(),
                (PageDao) attachmentApp.uploadQueueProvider.get(), (PageAppDao) attachmentApp.attachmentStoreProvider.get(), (kotlin.coroutines.CoroutineContext) attachmentApp.workDispatcherProvider.get());

        // CommunityRepository and the repositories after it fetch their dependencies into locals
        // first and then construct. The argument order must still match each constructor exactly.
        AppComponent conversationApp = ((AppComponent2) activityComponent).coreComponent;
        CoyoApiInterface conversationApi = (CoyoApiInterface) conversationApp.coyoApiInterfaceProvider.get();
        CommunityDao uploadTracker = (CommunityDao) conversationApp.uploadTrackerProvider.get();
        PageAppDao attachmentStore = (PageAppDao) conversationApp.attachmentStoreProvider.get();
        SharedPrefsStorage conversationPrefs = (SharedPrefsStorage) conversationApp.sharedPrefsStorageProvider.get();
        ErrorStateViewModel conversationErrorHandler = (ErrorStateViewModel) conversationApp.errorHandlerProvider.get();
        kotlin.coroutines.CoroutineContext conversationDispatcher = (kotlin.coroutines.CoroutineContext) conversationApp.workDispatcherProvider.get();
        InvalidationTracker messageCache = (InvalidationTracker) conversationApp.messageCacheProvider.get();
        CommunityRepository conversationRepository = new CommunityRepository(conversationApi, uploadTracker, attachmentStore, conversationPrefs, conversationErrorHandler, conversationDispatcher, messageCache);

        AppComponent profileApp = ((AppComponent2) activityComponent).coreComponent;
        CoyoApiInterface profileApi = (CoyoApiInterface) profileApp.coyoApiInterfaceProvider.get();
        SharedPrefsStorage profilePrefs = (SharedPrefsStorage) profileApp.sharedPrefsStorageProvider.get();
        SettingsRepository profileRepository = new SettingsRepository(profileApi, profilePrefs);

        // The contact repository comes from the static helper given the app-level component, not
        // from the activity component's core graph.
        ContactRepository userStore = AppComponent.contactRepository(appComponent);

        AppComponent2 channelComponent = (AppComponent2) activityComponent;
        AppComponent channelApp = channelComponent.coreComponent;
        CoyoApiInterface channelApi = (CoyoApiInterface) channelApp.coyoApiInterfaceProvider.get();
        ErrorStateViewModel channelErrorHandler = (ErrorStateViewModel) channelApp.errorHandlerProvider.get();
        SharedPrefsStorage channelPrefs = (SharedPrefsStorage) channelApp.sharedPrefsStorageProvider.get();
        NewsDao uploadScheduler = (NewsDao) channelApp.uploadSchedulerProvider.get();
        AttachmentDao uploadRegistry = (AttachmentDao) channelApp.uploadRegistryProvider.get();
        // As for TimelineService, this comes from the AppComponent2 instance method rather than a
        // provider lookup.
        SubscriptionRepository memberRepository = channelComponent.subscriptionRepository();
        kotlin.coroutines.CoroutineContext channelDispatcher = (kotlin.coroutines.CoroutineContext) channelApp.workDispatcherProvider.get();
        JitTranslationRepository conversationCache = (JitTranslationRepository) channelApp.conversationCacheProvider.get();
        FeatureManager channelLoginManager = channelApp.createUserStore();
        ArticleRepositoryRef presenceTracker = (ArticleRepositoryRef) channelApp.presenceTrackerProvider.get();
        // ArticleRepository takes ten arguments. createUserStore is called again on the core graph
        // rather than reusing loginManager, so whether the two are one object depends on what
        // createUserStore returns.
        ArticleRepository channelRepository = new ArticleRepository(channelApi, channelErrorHandler, channelPrefs, uploadScheduler, uploadRegistry, memberRepository, channelDispatcher, conversationCache, channelLoginManager, presenceTracker);

        AppComponent messageApp = ((AppComponent2) activityComponent).coreComponent;
        CoyoApiInterface messageApi = (CoyoApiInterface) messageApp.coyoApiInterfaceProvider.get();
        SharedPrefsStorage messagePrefs = (SharedPrefsStorage) messageApp.sharedPrefsStorageProvider.get();
        ErrorStateViewModel messageErrorHandler = (ErrorStateViewModel) messageApp.errorHandlerProvider.get();
        // FileDetailsRepository is the only repository here that takes the in-memory database,
        // fetched from memoryDatabaseProvider.
        CoyoMemoryDatabase database = (CoyoMemoryDatabase) messageApp.memoryDatabaseProvider.get();
        AttachmentDao2 attachmentCache = (AttachmentDao2) messageApp.attachmentCacheProvider.get();
        kotlin.coroutines.CoroutineContext messageDispatcher = (kotlin.coroutines.CoroutineContext) messageApp.workDispatcherProvider.get();
        FeatureManager messageLoginManager = messageApp.createUserStore();
        FileDetailsRepository messageRepository = new FileDetailsRepository(messageApi, messagePrefs, messageErrorHandler, database, attachmentCache, messageDispatcher, messageLoginManager);

        AppLanguageResolver draftRepository = (AppLanguageResolver) appComponent.draftRepositoryProvider.get();
        kotlin.coroutines.CoroutineContext workDispatcher = (kotlin.coroutines.CoroutineContext) appComponent.workDispatcherProvider.get();
        ErrorStateViewModel errorHandler = (ErrorStateViewModel) appComponent.errorHandlerProvider.get();
        // The router's argument order is: context, preferences, navigator and user store; then the
        // six repositories, with the contact repository between the settings and article ones;
        // then draft repository, caller dispatcher, work dispatcher and error handler.
        return new DeepLinkRouter(context, sharedPrefsStorage, intentNavigator, loginManager, chatRepository, attachmentRepository, conversationRepository, profileRepository, userStore, channelRepository,
                messageRepository, draftRepository, dispatcher, workDispatcher, errorHandler);
    }
}
