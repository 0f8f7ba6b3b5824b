package di

import android.content.Context
import android.content.res.Resources
import android.webkit.CookieManager
import androidx.hilt.work.WorkerAssistedFactory
import androidx.room.Room
import app.lorlavio.FeedbackDateChecker
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker
import com.quaranix.messenger.android.io.network.FileTransferWorker
import com.quaranix.messenger.android.io.network.SessionCheckWorker
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker
import common.SessionManager
import push.NotificationFactory
import app.api.TranslationsRepositoryImpl
import app.auth.event.AuthServiceEvent
import app.auth.event.WebLoginJsBridge
import app.channel.ui.NotificationCanceller
import app.core.AnalyticsTracker
import app.core.BaseUrlResolver
import app.core.LabelHolder
import app.core.PreferencesHolder
import app.core.PreviewUrlBuilder
import app.core.TrackingMarker
import app.core.UserColorHelper
import app.db.migration.MessengerJsonCodec
import app.db.migration.SharedPrefsStorage
import app.di.MediaServiceConnection
import app.di.WebSocketServiceConnection
import app.di2.ApiThreadFactory
import app.di2.RetrofitProvider
import app.errors.ErrorStateViewModel
import app.feed.AppLanguageResolver
import app.feed.MediaFileFactory
import app.feed.SavedBookmarkRepository
import app.network.interceptors.CsrfCookieInterceptor
import app.network.interceptors.CsrfHeaderInterceptor
import app.network.interceptors.TokenAuthInterceptor
import app.persistence.dao.CustomTranslationDao
import app.persistence.dao.PageAppDao
import app.persistence.dao.PageDao
import app.persistence.dao.CommunityDao
import app.preferences.SharedPreferencesHolder
import app.session.SharedDataStore
import app.settings.SessionTimeoutManager
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import app.sync.ChatSyncer
import app.sync.ContextHolder
import app.sync.MimeTypeResolver
import app.sync.OnboardingCoordinator
import app.sync.OnboardingScope
import app.sync.SubscriptionManager
import app.sync.TokenRefresher
import app.sync.UploadManager
import app.api.NotificationRepository
import app.api.JitTranslationRepository
import app.timeline.FileUploadRepository
import app.timeline.TimelineItemRepository
import app.webview.JsBridge
import app.widget.ReactionRepository
import app.widget.TranslationRepositoryImpl
import com.bumptech.glide.Glide
import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.geiger.engage.android.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import crash.CrashProxy
import dagger.internal.DoubleCheck
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import image.loader.ContactImageLoader
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import push.TenantDomainReporter

/**
 * The singleton component's switching provider: [id] names the binding, [get] builds it from the
 * component's modules and its other providers (the component wraps each in its scoping check).
 * An id no case names fails, as a generated switching provider does.
 */
class ProviderFactory<T>(@JvmField val component: AppComponent, @JvmField val id: Int) : dagger.internal.Provider<T> {

    private fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)

    private fun prefs(): SharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage

    private fun api() = component.coyoApiInterfaceProvider.get() as com.quaranix.messenger.android.io.api.CoyoApiInterface

    private fun errors(): ErrorStateViewModel = component.errorHandlerProvider.get() as ErrorStateViewModel

    /** The background workers' context (syncers, uploads, caches): the graph's IO dispatcher (125). */
    private fun io(): CoroutineContext = component.ioCoroutineContextProvider.get() as CoroutineContext

    private fun database(): CoyoDatabase = component.coyoDatabaseProvider.get() as CoyoDatabase

    private fun memory(): CoyoMemoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase

    private fun onboardApi(): OnboardApiInterface = component.onboardApi.get() as OnboardApiInterface

    /** The Koin graph (KoinInitializer) holds the one session DataStore; both graphs share it. */
    private fun sharedDataStore(): SharedDataStore = modules.AppModule.provideLoginConfig()

    /** The client without the session interceptors: sign-in and token refresh go through it. */
    private fun baseClient(): OkHttpClient = RetrofitProvider.createOkHttpClient(
        prefs(), component.moshiProvider.get() as Moshi, component.crashProxy.get() as CrashProxy,
        context().getString(R.string.app_name),
    )

    private fun timeTracking() = AppComponent.createUserRepository(component)

    private fun likes(dao: app.api.CommentDao) = app.api.LikeRepository(io(), memory(), database(), api(), dao, errors(), component.createUserStore())

    private fun authEventAdapter() = AppModule.createAdapter(
        component.apiModule, component.moshiProvider.get() as Moshi, "moshi", AuthServiceEvent::class.java, "adapter(...)")

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> AnalyticsTracker(prefs(), component.createUserStore(), io(),
            AppModule.provideMixpanel(component.apiModule, context()))
        1 -> ContactImageLoader(
            context(), Glide.with(context()), component.imageLoaderViewModelProvider.get() as ImageLoaderViewModel,
            component.capabilityCacheProvider.get() as CapabilityCache,
            component.urlFormatterProvider.get() as PreviewUrlBuilder,
            component.userColorHelperProvider.get() as UserColorHelper,
            component.baseUrlResolverProvider.get() as BaseUrlResolver,
        )
        // the app's client (its session), as Glide's (GlideConfig)
        2 -> coil.ImageLoader.Builder(context()).okHttpClient { component.okHttpClient.get() as OkHttpClient }.build()
        3 -> {
            val holder = component.sharedPreferencesHolderProvider.get() as SharedPreferencesHolder
            val contacts = AppComponent.contactRepository(component)
            ChatSyncer(io(),
                app.sync.ChannelApiHolder(AppComponent.channelRepositoryProvider(component), api(), io(), holder),
                app.sync.ContactSyncSource(holder, api(), io(), contacts),
                app.sync.ContactsZipSync(AppModule.provideCacheDirPath(component.attachmentModule, context()), io(),
                    component.okHttpClient.get() as OkHttpClient, component.moshiProvider.get() as Moshi, contacts, prefs(), holder,
                    AppModule.provideIoUtils(component.attachmentModule), component.createUserStore(),
                    component.syncCoordinatorProvider.get() as app.api.JwtProvider),
                errors(), prefs(), component.channelCreatorProvider.get() as app.sync.ChannelMessageDependencies,
                AppComponent.messageRepository(component),
                AppModule.provideAttachmentStore(component.attachmentModule, context(), AppModule.provideIoUtils(component.attachmentModule),
                    prefs(), database(), io()))
        }
        4 -> AppModule.provideServiceStarter(component.syncModule, context(), prefs())
        5 -> AppModule.provideSharedPrefsStorage(
            component.persistenceModule,
            AppModule.provideDefaultSharedPreferences(component.persistenceModule, context()),
            AppModule.provideResources(component.persistenceModule, context()),
            component.moshiProvider.get() as Moshi,
        )
        6 -> SessionTimeoutManager(component.coroutineContextProvider.get() as CoroutineContext, prefs()) // its launches set LiveData: main (61)
        7 -> BaseUrlResolver(context(), prefs())
        8 -> UserColorHelper(context(), prefs())
        9 -> CapabilityCache(context(), api(), prefs(), io(), errors(),
            component.serviceStarterProvider.get() as WebSocketServiceConnection)
        11 -> app.webview.WebViewDownloadListener(context() as com.quaranix.messenger.android.CoyoApplication)
        12 -> CookieManager.getInstance()
        13 -> JsBridge(authEventAdapter(), component.createUserStore())
        15 -> WebLoginJsBridge(prefs(), authEventAdapter() as com.squareup.moshi.JsonAdapter<AuthServiceEvent>)
        16 -> Room.databaseBuilder(context(), CoyoDatabase::class.java, "coyo.db")
            // the migrations whose versions the code names (14-15, 16-17, 17-18, 18-19, 20-21, 22-23)
            .addMigrations(app.db.migration.AddContactCustomPropertiesMigration(prefs()), app.db.migration.ChannelMutedMigration(prefs()),
                app.db.migration.Migration17To18(prefs()), app.db.migration.Migration18To19(prefs()),
                app.db.migration.Migration20To21(prefs()), app.db.migration.Migration22To23(prefs()))
            // the app's code reads and writes both databases on the main thread too (blocking DAO calls from
            // view-model init, main-scope coroutines that also set LiveData values)
            .allowMainThreadQueries().build()
        // the push payload's adapter (the launcher's, biometric and password screens' FirebasePayloadParser)
        17 -> (component.moshiProvider.get() as Moshi).adapter(FirebasePayload::class.java)
        190 -> (component.moshiProvider.get() as Moshi).adapter<List<SectionResponse>>(
            Types.newParameterizedType(List::class.java, SectionResponse::class.java))
        19 -> NotificationCanceller(context())
        20 -> SharedPreferencesHolder(AppModule.provideDefaultSharedPreferences(component.persistenceModule, context()))
        21 -> AppModule.provideClock(component.coroutineModule)
        22 -> RetrofitProvider.createApiInterface(
            component.moshiProvider.get() as Moshi,
            component.secondarySchedulerProvider.get() as Scheduler,
            component.okHttpClient.get() as OkHttpClient,
        )
        23 -> io.noties.markwon.Markwon.create(context()) // the screens' markdown renderer
        25 -> AppModule.provideResources(component.persistenceModule, context())
        26 -> TenantDomainReporter(component.crashProxy.get() as CrashProxy)
        27 -> ReactionRepository(component.createUserStore(), api(), memory(), prefs(),
            component.analyticsTracker.get() as AnalyticsTracker, io())
        28 -> AppComponent.createUserSearchRepository(component)
        29 -> Executors.newSingleThreadExecutor()
        31 -> app.feed.ArticleRepository(api(), errors(), prefs(), memory().newsDao(), memory().attachmentDao(),
            app.feed.SubscriptionRepository(api(), prefs(), memory(), errors()), io(),
            component.jitTranslationRepository.get() as JitTranslationRepository, component.createUserStore(),
            component.pendingMessageViewModelProvider.get() as app.api.ArticleRepositoryRef)
        32 -> database().attachmentDownloadDao()
        33 -> app.links.LinkRouter()
        37 -> database().contactDao()
        39 -> memory().contactDao()
        41 -> Dispatchers.IO
        51 -> app.widget.JwtTokenProvider(api(), prefs())
        // the view models' and screens' main scheduler (mainScheduler, mainThreadScheduler, @Named("main") schedulerMainThread)
        42 -> AndroidSchedulers.mainThread()
        43 -> component.createUserStore() // HomeActivity.featureFlags: the feature gates
        44 -> AppModule.provideStorageBackend(component.attachmentModule, context())
        45 -> PreferencesHolder(prefs())
        52 -> AppModule.provideSyncManager(
            component.syncModule, component.serviceStarterProvider.get() as WebSocketServiceConnection,
            io.reactivex.rxjava3.schedulers.Schedulers.computation(), AppModule.provideActiveChannel(component.syncModule),
            component.chatSyncer.get() as ChatSyncer, component.fileUploaderProvider.get() as UploadManager, prefs(),
            timeTracking(),
            component.trackingMarkerProvider.get() as TrackingMarker,
            component.fetchPendingContinuationProvider.get() as MediaServiceConnection,
        )
        53 -> app.channel.ui.ChannelScope(AppComponent.messageRepository(component), AppComponent.newFeedRepository(component), io())
        55 -> app.channel.ui.MessagePrefetcher(component.secondarySchedulerProvider.get() as Scheduler, api())
        54 -> UploadManager(io(), component.dbSchedulerProvider.get() as Scheduler,
            MediaFileFactory(api(), AppModule.provideImageConfig(component.attachmentModule, context())),
            AppComponent.newChatRepository(component), errors(), component.mimeTypeGuesser.get() as MimeTypeResolver,
            AppModule.provideMediaStore(component.attachmentModule, context(),
                component.trackingMarkerProvider.get() as TrackingMarker, component.mimeTypeGuesser.get() as MimeTypeResolver),
            database().attachmentDownloadDao(),
        )
        56 -> OnboardingScope(api(), onboardApi(), prefs(), component.tenantDomainReporterProvider.get() as TenantDomainReporter,
            io(), errors(), component.sectionsAdapterProvider.get() as com.squareup.moshi.JsonAdapter<List<SectionResponse>>,
            component.jitTranslationRepository.get() as JitTranslationRepository)
        57 -> AppModule.provideMimeTypeGuesser(component.attachmentModule)
        58 -> OnboardingCoordinator(api(), onboardApi(), prefs(), io(), errors(), component.createUserStore())
        59 -> ContextHolder(context())
        60 -> database().fileUploadDao()
        // the view models' own scope (their launches set LiveData values, as the first commit writes them) and the
        // repositories they call (main-safe suspend calls; both databases allow main-thread queries)
        61 -> Dispatchers.Main
        62 -> WorkerAssistedFactory { appContext, params ->
            AnalyticsTrackingWorker(appContext, params, prefs(), timeTracking(), AppComponent.newSyncRepository(component))
        }
        63 -> WorkerAssistedFactory { appContext, params ->
            LorlaVioWorker(appContext, params, prefs(), FeedbackDateChecker(prefs()), AppModule.provideIoUtils(component.attachmentModule),
                component.crashProxy.get() as CrashProxy, component.okHttpClient.get() as OkHttpClient,
                AppModule.provideCacheDirPath(component.attachmentModule, context()), component.notifierProvider.get() as NotificationFactory)
        }
        65 -> WorkerAssistedFactory { appContext, params ->
            FileTransferWorker(appContext, params, prefs(), AppComponent.newChatRepository(component), database().syncMarkerDao(), api(),
                component.mimeTypeGuesser.get() as MimeTypeResolver, component.okHttpClient.get() as OkHttpClient)
        }
        66 -> WorkerAssistedFactory { appContext, params ->
            SessionCheckWorker(appContext, params, prefs(), component.sessionManager.get() as SessionManager, onboardApi(),
                component.secondarySchedulerProvider.get() as Scheduler)
        }
        67 -> WorkerAssistedFactory { appContext, params ->
            StorageCleanupWorker(appContext, params, AppModule.provideAttachmentStore(component.attachmentModule, context(),
                AppModule.provideIoUtils(component.attachmentModule), prefs(), database(), io()))
        }
        64 -> AttachmentUploadManager(component.fileUploaderProvider.get() as UploadManager,
            AppComponent.newChatRepository(component), context(), component.mimeTypeGuesser.get() as MimeTypeResolver)
        68 -> AppComponent.createSessionManager(component)
        71 -> Room.inMemoryDatabaseBuilder(context(), CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
        72 -> memory().articleDao()
        73 -> memory().attachmentDao()
        75 -> memory().communityDao()
        76 -> memory().latestFilesDaoImpl()
        81 -> Schedulers.computation()
        83 -> memory().newsDao()
        84 -> RetrofitProvider.createRetrofit(component.moshiProvider.get() as Moshi, component.secondarySchedulerProvider.get() as Scheduler)
            // onboarding's web session: the sign-in's cookies and CSRF token kept for the graph's client (171)
            .client(baseClient().newBuilder().addInterceptor(CsrfCookieInterceptor(prefs(), sharedDataStore(),
                component.coroutineCtxProvider.get() as CoroutineContext)).build()).build().create(OnboardApiInterface::class.java)
        85 -> memory().pageAppDao()
        86 -> memory().pageDao()
        87 -> memory().reactionDao()
        88 -> database().syncMarkerDao()
        89 -> database().channelPinDao()
        90 -> app.api.InvalidationTracker()
        92 -> TranslationsRepositoryImpl(context(), CustomTranslationDao(database()), api())
        93 -> memory().videoPreviewDataDao()
        94 -> TranslationRepositoryImpl(api(), prefs())
        // RepositoryFactory's (DeepLinkRouter's repositories): the objects their constructors take
        95 -> component.pageAppDao.get()
        96 -> component.stringKeyedListDao.get()
        101 -> component.attachmentDao.get()
        97 -> component.jitTranslationRepository.get()
        98 -> component.invalidationTrackerProvider.get()
        99 -> component.pendingMessageViewModelProvider.get()
        100 -> component.pageDao.get()
        102 -> component.newsDao.get()
        103 -> component.communityDao.get()
        104 -> component.emojiRepositoryProvider.get()
        105 -> io()
        36 -> component.appLanguageResolverProvider.get()
        79 -> Schedulers.io() // ComponentFactory's contact list schedulers
        80 -> AndroidSchedulers.mainThread()
        106 -> app.core.DispatcherProvider()
        107 -> AppLanguageResolver(api(), component.pageDao.get() as PageDao, component.communityDao.get() as CommunityDao,
            errors(), io(), component.pageAppDao.get() as PageAppDao)
        108 -> database().analyticsDao()
        109 -> database().messageAttachmentDao()
        110 -> memory().fileDetailsDao()
        111 -> memory().commentDaoImpl()
        118 -> memory().timelineItemRepository()
        119 -> SubscriptionManager(component.serviceStarterProvider.get() as WebSocketServiceConnection)
        120 -> NotificationRepository(api(), memory(), component.createUserStore(), errors())
        // WikiArticleViewModel's apps repository: the one AppLanguageResolver (107)
        121 -> component.appLanguageResolverProvider.get()
        122 -> SavedBookmarkRepository(context(), api(), memory())
        124 -> AppModule.provideMediaPlaybackServiceStarter(component.pushModule, context())
        125 -> Dispatchers.IO
        126 -> Dispatchers.Main
        127 -> Dispatchers.Default
        // the API thread pool: the Retrofit call adapters' and the apiScheduler the view models name (terms, contact details)
        128 -> Schedulers.from(Executors.newCachedThreadPool(ApiThreadFactory()))
        129 -> Schedulers.single()
        130 -> Schedulers.io()
        131 -> app.core.FileHelper(context())
        // the view models' ArticleRepositoryRef: the one WidgetRepository (139)
        132 -> component.pendingMessageRepositoryProvider.get()
        133 -> app.sync.ChannelMessageDependencies(AppComponent.messageRepository(component), api(), io())
        // ShareItemViewModel's file helper: the one FileHelper (131)
        136 -> component.helperProvider.get()
        137 -> context().contentResolver
        139 -> app.widget.WidgetRepository(api(), errors(), memory().reactionDao(), memory().articleDao(), memory().contactDao(),
            memory().timelineDao(), memory().videoPreviewDataDao(), io(), database().attachmentDownloadDao(),
            component.translationsRepositoryProvider.get() as app.api.TranslationsRepository, memory().fileDetailsDao(),
            memory().flagDao(), memory().abstractEntityDao() as app.persistence.dao.MemoryEntityDao)
        140 -> util.AndroidResourceProvider(component.resources.get() as Resources)
        171 -> baseClient().newBuilder()
            .addInterceptor(TokenAuthInterceptor(prefs(),
                TokenRefresher(prefs(), onboardApi(), sharedDataStore(), component.coroutineCtxProvider.get() as CoroutineContext),
                component.crashProxy.get() as CrashProxy, errors()))
            .addInterceptor(CsrfHeaderInterceptor(prefs(), onboardApi(), errors(), sharedDataStore(),
                component.coroutineCtxProvider.get() as CoroutineContext))
            .build()
        172 -> MessengerJsonCodec().moshi
        173 -> AppModule.provideCrashlytics(component.analyticsModule)
        174 -> ImageLoaderViewModel(component.capabilityCacheProvider.get() as CapabilityCache)
        175 -> PreviewUrlBuilder(prefs(), component.capabilityCacheProvider.get() as CapabilityCache)
        // providers the injectors and factories read that had no case (they threw AssertionError)
        10 -> app.webview.DownloadUrlChecker()
        50 -> AppModule.provideLogTree(component.analyticsModule, tree.LogTree()) // the application's logging (CoyoApplication reads its tree)
        14 -> prefs() // the web fragments' discarded read, where the Java injector reads the storage
        18 -> validation.InputLengthValidator
        24 -> io.noties.markwon.editor.MarkwonEditor.create(component.markwon.get() as io.noties.markwon.Markwon)
        34 -> app.network.NetworkMonitor()
        35 -> app.content.ContentConfig()
        40 -> app.ui.state.DayRendererFactory()
        48, 49 -> AppModule.provideCacheDirPath(component.attachmentModule, context()) // IntentNavigator.cacheDir, ChannelViewModel.voiceRecordingFilePath
        78 -> NotificationFactory(component.contactImageLoaderProvider.get() as ContactImageLoader,
            component.baseUrlResolverProvider.get() as BaseUrlResolver)
        // LikeRepository per target kind: the DAO whose rows carry that kind's like count
        112 -> likes(memory().attachmentDao()) // the comment table
        113 -> likes(memory().fileDetailsDao())
        114, 117 -> likes(memory().newsDao()) // news and blog articles
        115, 116 -> likes(memory().timelineItemDaoImpl())
        123 -> web.WebViewUtils()
        else -> throw AssertionError(id)
    } as T

    companion object {
        @JvmStatic fun memoizedEntry(graph: AppComponent, index: Int): Provider<Any> { return DoubleCheck.provider(ProviderFactory<Any>(graph, index)) }
    }
}
