/*
 * Holds the application-wide dependency graph: the constructor stores fourteen module objects and
 * then creates one javax.inject.Provider per binding, each a ProviderFactory keyed by this
 * component and an integer index, some wrapped in Dagger's DoubleCheck or SingleCheck. Every
 * provider field is typed Provider<Any>. The companion's static accessors either restore a
 * concrete type with an unchecked cast, or call get() on several providers to build a new
 * repository or manager. Hilt's managers fetch service and activity-retained builders through the
 * entry-point interfaces implemented here, and both builders wrap this component in a
 * ServiceComponent.
 */
package di

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint as ComponentAccess
import android.content.Context
import android.webkit.WebStorage
import dagger.hilt.android.internal.modules.ApplicationContextModule as ContextHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.attachments.AttachmentOpener
import android.app.Service
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as ComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.di.ServiceComponent
import app.di.WebSocketServiceConnection
import dagger.hilt.android.components.ActivityRetainedComponent
import app.feed.ChatRepository
import dagger.internal.Preconditions
import com.quaranix.messenger.android.di.application.GlideConfig
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import client.connect.RoomSqlFactory as ConfigModule
import loaders.LoaderFactory as CoreModule
import kotlin.coroutines.CoroutineContext
import app.persistence.dao.SyncMarkerDao
import app.persistence.dao.NewsItemDao
import app.session.SharedDataStore
import app.errors.ErrorStateViewModel
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import app.sync.UploadManager
import app.sync.MimeTypeResolver
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import app.launchpad.LaunchpadRepositoryImpl
import app.core.TrackingMarker
import app.di2.CryptoUtils as AppModule
import push.NotificationFactory
import app.preferences.SharedPreferencesHolder
import javax.inject.Provider
import app.api.AnalyticsEventRepository
import app.api.InvalidationTracker
import app.api.JwtProvider
import app.api.TranslationsRepository
import app.api.TimeTrackingRepository
import io.reactivex.Scheduler
import dagger.hilt.internal.GeneratedComponent as ModuleScope
import app.widget.GlobalSearchRepository
import app.api.SettingsRepository
import common.SessionManager
import app.db.migration.SharedPrefsStorage
import app.timeline.ChannelRepository
import app.timeline.ContactRepository
import app.timeline.FileUploadRepository
import app.timeline.MessageRepository
import app.event.EventRepository2
import app.content.actions.FeatureManager

/**
 * Takes fourteen modules of only four types under the aliases imported above: eight AppModule,
 * three ConfigModule, two CoreModule and one ContextHolder. Because so many parameters share a
 * type, swapping two of them at a call site still compiles. For example, passing the persistence
 * module where coroutineModule is expected is caught by nothing at compile time. These are
 * non-null Kotlin parameters of a public constructor, so a null passed from Java fails at entry
 * with a NullPointerException.
 */
public class AppComponent(
  attachmentModule: AppModule,
  sessionModule: CoreModule,
  coroutineModule: AppModule,
  persistenceModule: AppModule,
  webStorageModule: AppModule,
  contextHolder: ContextHolder,
  featureModule: ConfigModule,
  configModule: ConfigModule,
  syncModule: AppModule,
  dataStoreModule: CoreModule,
  pushModule: AppModule,
  apiModule: AppModule,
  networkModule: AppModule,
  analyticsModule: ConfigModule,
) : ApplicationComponent, GlideConfig.GlideEntryPoint, ComponentAccess, ComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, ModuleScope {
  @JvmField public val self: AppComponent = this
  /**
   * The module fields keep the constructor arguments unchanged, in a different order from the
   * parameter list. They are public so that code holding the component, such as the
   * ProviderFactory instances built in init with this component, can read them.
   */
  @JvmField public val configModule: ConfigModule
  @JvmField public val sessionModule: CoreModule
  @JvmField public val contextHolder: ContextHolder
  @JvmField public val webStorageModule: AppModule
  @JvmField public val persistenceModule: AppModule
  @JvmField public val networkModule: AppModule
  @JvmField public val coroutineModule: AppModule
  @JvmField public val apiModule: AppModule
  @JvmField public val dataStoreModule: CoreModule
  @JvmField public val attachmentModule: AppModule
  @JvmField public val pushModule: AppModule
  @JvmField public val featureModule: ConfigModule
  @JvmField public val analyticsModule: ConfigModule
  @JvmField public val syncModule: AppModule
  /**
   * Each Provider<Any> field holds one binding. The element type is erased here and only restored
   * by the casts in the companion object, so the field type itself checks nothing about what get()
   * returns.
   */
  @JvmField public val coilImageLoader: Provider<Any>
  @JvmField public val contactImageLoaderProvider: Provider<Any>
  @JvmField public val analyticsTracker: Provider<Any>
  @JvmField public val sessionTimeoutManager: Provider<Any>
  @JvmField public val baseUrlResolverProvider: Provider<Any>
  @JvmField public val userColorHelperProvider: Provider<Any>
  @JvmField public val sharedPrefsStorageProvider: Provider<Any>
  @JvmField public val serviceStarterProvider: Provider<Any>
  @JvmField public val capabilityCacheProvider: Provider<Any>
  @JvmField public val downloadUrlChecker: Provider<Any>
  @JvmField public val webConfig: Provider<Any>
  @JvmField public val jsBridge: Provider<Any>
  @JvmField public val cookieManager: Provider<Any>
  @JvmField public val jsonAdapterProvider: Provider<Any>
  @JvmField public val sectionsAdapterProvider: Provider<Any>
  @JvmField public val inputLengthValidatorProvider: Provider<Any>
  @JvmField public val notificationCanceller: Provider<Any>
  @JvmField public val coyoDatabaseProvider: Provider<Any>
  @JvmField public val sharedPreferencesHolderProvider: Provider<Any>
  @JvmField public val trackingMarkerProvider: Provider<Any>
  @JvmField public val resources: Provider<Any>
  @JvmField public val tenantDomainReporterProvider: Provider<Any>
  @JvmField public val reactionServiceProvider: Provider<Any>
  @JvmField public val settingsRepositoryProvider: Provider<Any>
  @JvmField public val executorProvider: Provider<Any>
  @JvmField public val articleRepositoryProvider: Provider<Any>
  @JvmField public val appConfigProvider: Provider<Any>
  @JvmField public val themeManagerProvider: Provider<Any>
  @JvmField public val linkRouterProvider: Provider<Any>
  @JvmField public val attachmentActionProvider: Provider<Any>
  /**
   * Fields named providerNNN carry only the index they are bound to in init. For every such field
   * here, the number in the name equals that index: provider38 uses 38 and provider143 uses 143.
   */
  @JvmField public val provider38: Provider<Any>
  @JvmField public val newColleaguesDaoProvider: Provider<Any>
  @JvmField public val schedulerProvider: Provider<Any>
  @JvmField public val coroutineCtxProvider: Provider<Any>
  @JvmField public val dayRendererFactory: Provider<Any>
  @JvmField public val timelineHolder: Provider<Any>
  @JvmField public val contactDao: Provider<Any>
  @JvmField public val draftRepositoryProvider: Provider<Any>
  @JvmField public val contentConfigProvider: Provider<Any>
  @JvmField public val errorHandlerProvider: Provider<Any>
  @JvmField public val networkMonitorProvider: Provider<Any>
  @JvmField public val preferencesHolder: Provider<Any>
  @JvmField public val syncManagerProvider: Provider<Any>
  @JvmField public val markwon: Provider<Any>
  @JvmField public val coyoApiInterfaceProvider: Provider<Any>
  @JvmField public val webLoginJsBridge: Provider<Any>
  @JvmField public val uploadJobsProvider: Provider<Any>
  @JvmField public val stringProvider: Provider<Any>
  @JvmField public val logging: Provider<Any>
  @JvmField public val syncCoordinatorProvider: Provider<Any>
  @JvmField public val userAgentProvider: Provider<Any>
  @JvmField public val activityLifecycleTracker: Provider<Any>
  @JvmField public val messageSender: Provider<Any>
  @JvmField public val downloadListener: Provider<Any>
  @JvmField public val settingsManager: Provider<Any>
  @JvmField public val channelReadSender: Provider<Any>
  @JvmField public val mimeTypeGuesser: Provider<Any>
  @JvmField public val permissionManager: Provider<Any>
  @JvmField public val workManagerDelegate: Provider<Any>
  @JvmField public val fileUploaderProvider: Provider<Any>
  @JvmField public val userDaoProvider: Provider<Any>
  @JvmField public val coroutineContextProvider: Provider<Any>
  @JvmField public val analyticsWorkerProvider: Provider<Any>
  @JvmField public val chatSyncer: Provider<Any>
  @JvmField public val attachmentUploadManagerProvider: Provider<Any>
  @JvmField public val feedbackWorkerProvider: Provider<Any>
  @JvmField public val fileTransferWorkerProvider: Provider<Any>
  @JvmField public val storageCleanupWorkerProvider: Provider<Any>
  @JvmField public val sessionManager: Provider<Any>
  @JvmField public val eventBus: Provider<Any>
  @JvmField public val sessionCheckWorkerProvider: Provider<Any>
  @JvmField public val memoryDatabaseProvider: Provider<Any>
  @JvmField public val attachmentDao: Provider<Any>
  @JvmField public val articleDao: Provider<Any>
  @JvmField public val connectivityMonitor: Provider<Any>
  @JvmField public val commentCache: Provider<Any>
  @JvmField public val communityDao: Provider<Any>
  @JvmField public val homepageDao: Provider<Any>
  @JvmField public val mainScheduler: Provider<Any>
  @JvmField public val computationSchedulerProvider: Provider<Any>
  @JvmField public val membershipRepository: Provider<Any>
  @JvmField public val newsDao: Provider<Any>
  @JvmField public val onboardApi: Provider<Any>
  @JvmField public val ioScheduler: Provider<Any>
  @JvmField public val notifierProvider: Provider<Any>
  @JvmField public val httpClient: Provider<Any>
  @JvmField public val pageDao: Provider<Any>
  @JvmField public val pageAppDao: Provider<Any>
  @JvmField public val stringKeyedListDao: Provider<Any>
  @JvmField public val syncMarkerDao: Provider<Any>
  @JvmField public val invalidationTrackerProvider: Provider<Any>
  @JvmField public val reactionDao: Provider<Any>
  @JvmField public val timelineCache: Provider<Any>
  @JvmField public val translationsRepositoryProvider: Provider<Any>
  @JvmField public val videoPreviewDataDao: Provider<Any>
  @JvmField public val jitTranslationRepository: Provider<Any>
  @JvmField public val attachmentStoreProvider: Provider<Any>
  @JvmField public val attachmentCacheProvider: Provider<Any>
  @JvmField public val conversationCacheProvider: Provider<Any>
  @JvmField public val messageCacheProvider: Provider<Any>
  @JvmField public val uploadQueueProvider: Provider<Any>
  @JvmField public val uploadRegistryProvider: Provider<Any>
  @JvmField public val uploadSchedulerProvider: Provider<Any>
  @JvmField public val uploadTrackerProvider: Provider<Any>
  @JvmField public val userCacheProvider: Provider<Any>
  @JvmField public val workDispatcherProvider: Provider<Any>
  @JvmField public val dispatcherProvider: Provider<Any>
  @JvmField public val appLanguageResolverProvider: Provider<Any>
  @JvmField public val presenceTrackerProvider: Provider<Any>
  @JvmField public val channelDaoProvider: Provider<Any>
  @JvmField public val unreadMessageCountDaoProvider: Provider<Any>
  @JvmField public val chatDraftRepositoryProvider: Provider<Any>
  @JvmField public val commentDaoProvider: Provider<Any>
  @JvmField public val fileDetailsLikeRepositoryProvider: Provider<Any>
  @JvmField public val commentsLikeRepositoryProvider: Provider<Any>
  @JvmField public val newsLikeRepositoryProvider: Provider<Any>
  @JvmField public val reactionsLikeRepositoryProvider: Provider<Any>
  @JvmField public val timelineLikeRepositoryProvider: Provider<Any>
  @JvmField public val holderProvider: Provider<Any>
  @JvmField public val emojiRepositoryProvider: Provider<Any>
  @JvmField public val contentSyncerProvider: Provider<Any>
  @JvmField public val notificationRepositoryProvider: Provider<Any>
  @JvmField public val provideAppLanguageResolverProvider: Provider<Any>
  @JvmField public val bookmarkRepositoryProvider: Provider<Any>
  @JvmField public val fetchPendingContinuationProvider: Provider<Any>
  @JvmField public val termsRepositoryProvider: Provider<Any>
  @JvmField public val mainCoroutineContextProvider: Provider<Any>
  @JvmField public val ioCoroutineContextProvider: Provider<Any>
  @JvmField public val backgroundCoroutineContextProvider: Provider<Any>
  @JvmField public val secondarySchedulerProvider: Provider<Any>
  @JvmField public val dbSchedulerProvider: Provider<Any>
  @JvmField public val webSchedulerProvider: Provider<Any>
  @JvmField public val helperProvider: Provider<Any>
  @JvmField public val pendingMessageViewModelProvider: Provider<Any>
  @JvmField public val channelCreatorProvider: Provider<Any>
  @JvmField public val provider134: Provider<Any>
  @JvmField public val provider135: Provider<Any>
  @JvmField public val contentResolverProvider: Provider<Any>
  @JvmField public val contentHelperProvider: Provider<Any>
  @JvmField public val provider138: Provider<Any>
  @JvmField public val pendingMessageRepositoryProvider: Provider<Any>
  @JvmField public val shareIntentParserProvider: Provider<Any>
  @JvmField public val provider141: Provider<Any>
  @JvmField public val provider143: Provider<Any>
  @JvmField public val provider142: Provider<Any>
  @JvmField public val provider144: Provider<Any>
  @JvmField public val provider145: Provider<Any>
  @JvmField public val provider146: Provider<Any>
  @JvmField public val provider147: Provider<Any>
  @JvmField public val provider148: Provider<Any>
  @JvmField public val provider149: Provider<Any>
  @JvmField public val provider150: Provider<Any>
  @JvmField public val provider151: Provider<Any>
  @JvmField public val provider152: Provider<Any>
  @JvmField public val provider153: Provider<Any>
  @JvmField public val provider154: Provider<Any>
  @JvmField public val provider155: Provider<Any>
  @JvmField public val provider156: Provider<Any>
  @JvmField public val provider157: Provider<Any>
  @JvmField public val provider158: Provider<Any>
  @JvmField public val provider159: Provider<Any>
  @JvmField public val provider160: Provider<Any>
  @JvmField public val provider161: Provider<Any>
  @JvmField public val provider162: Provider<Any>
  @JvmField public val provider163: Provider<Any>
  @JvmField public val provider164: Provider<Any>
  @JvmField public val provider165: Provider<Any>
  @JvmField public val provider166: Provider<Any>
  @JvmField public val provider167: Provider<Any>
  @JvmField public val provider168: Provider<Any>
  @JvmField public val provider169: Provider<Any>
  @JvmField public val provider170: Provider<Any>
  /** Network bindings (ProviderFactory 171 to 173); apiInterface and sharedPrefsStorage are the names the injectors read. */
  @JvmField public val moshiProvider: Provider<Any>
  /**
   * Bound to index 173 in init. The three fields under the doc comment above are created with
   * memoizedEntry after the SingleCheck run that ends at 170.
   */
  @JvmField public val crashProxy: Provider<Any>
  @JvmField public val okHttpClient: Provider<Any>
  /** ImageLoaderViewModel (ProviderFactory 174): unscoped, the one view model of Hilt's map built here. */
  @JvmField public val imageLoaderViewModelProvider: Provider<Any>
  /** app.core.PreviewUrlBuilder (ProviderFactory 175); ContactImageLoader (1) takes the same one. */
  @JvmField public val urlFormatterProvider: Provider<Any>

  /**
   * Runs in two phases: first the fourteen modules are copied into fields, then every provider
   * field is created. JVM fields start out null and are filled one assignment at a time. So any
   * field read while this block is still running, before its own assignment, is still null even
   * though its Kotlin type is non-null.
   */
  init {
    this.configModule = configModule
    this.sessionModule = sessionModule
    this.contextHolder = contextHolder
    this.webStorageModule = webStorageModule
    this.persistenceModule = persistenceModule
    this.networkModule = networkModule
    this.coroutineModule = coroutineModule
    this.apiModule = apiModule
    this.dataStoreModule = dataStoreModule
    this.attachmentModule = attachmentModule
    this.pushModule = pushModule
    this.featureModule = featureModule
    this.analyticsModule = analyticsModule
    this.syncModule = syncModule
    // Each provider is bound to its switch index in ProviderFactory.
    coilImageLoader = ProviderFactory.memoizedEntry(this, 2)
    contactImageLoaderProvider = ProviderFactory.memoizedEntry(this, 1)
    analyticsTracker = ProviderFactory.memoizedEntry(this, 0)
    sessionTimeoutManager = ProviderFactory.memoizedEntry(this, 6)
    baseUrlResolverProvider = ProviderFactory.memoizedEntry(this, 7)
    userColorHelperProvider = ProviderFactory.memoizedEntry(this, 8)
    // Index 5 is the SharedPrefsStorage binding. Eight of the building methods below cast and pass
    // on its value, from createChatStore to createUserSearchRepository.
    sharedPrefsStorageProvider = ProviderFactory.memoizedEntry(this, 5)
    serviceStarterProvider = ProviderFactory.memoizedEntry(this, 4)
    capabilityCacheProvider = ProviderFactory.memoizedEntry(this, 9)
    downloadUrlChecker = ProviderFactory.memoizedEntry(this, 10)
    webConfig = ProviderFactory.memoizedEntry(this, 14)
    jsBridge = ProviderFactory.memoizedEntry(this, 13)
    // Index 12 is handed out by the companion's cookieManager accessor as
    // Provider<android.webkit.CookieManager>. That cast is unchecked, so a different value type
    // only surfaces where a caller uses the result.
    cookieManager = ProviderFactory.memoizedEntry(this, 12)
    jsonAdapterProvider = ProviderFactory.memoizedEntry(this, 17)
    // Index 190 is the only index in this block above 175. The companion's jsonAdapterProvider
    // accessor returns this field, not the jsonAdapterProvider field above, which is bound to 17.
    sectionsAdapterProvider = ProviderFactory.memoizedEntry(this, 190)
    inputLengthValidatorProvider = ProviderFactory.memoizedEntry(this, 18)
    notificationCanceller = ProviderFactory.memoizedEntry(this, 19)
    // Index 16 supplies the CoyoDatabase that createChatStore, createGroupStore,
    // newSyncRepository, newChatRepository, newFeedRepository, contactRepository and
    // createUserRepository's siblings cast. Whether those calls share one database object depends
    // on the caching of the provider built here.
    coyoDatabaseProvider = ProviderFactory.memoizedEntry(this, 16)
    sharedPreferencesHolderProvider = ProviderFactory.memoizedEntry(this, 20)
    trackingMarkerProvider = ProviderFactory.memoizedEntry(this, 21)
    resources = ProviderFactory.memoizedEntry(this, 25)
    tenantDomainReporterProvider = ProviderFactory.memoizedEntry(this, 26)
    reactionServiceProvider = ProviderFactory.memoizedEntry(this, 27)
    settingsRepositoryProvider = ProviderFactory.memoizedEntry(this, 28)
    executorProvider = ProviderFactory.memoizedEntry(this, 29)
    articleRepositoryProvider = ProviderFactory.memoizedEntry(this, 31)
    appConfigProvider = ProviderFactory.memoizedEntry(this, 30)
    themeManagerProvider = ProviderFactory.memoizedEntry(this, 24)
    linkRouterProvider = ProviderFactory.memoizedEntry(this, 33)
    attachmentActionProvider = ProviderFactory.memoizedEntry(this, 32)
    provider38 = ProviderFactory.memoizedEntry(this, 38)
    newColleaguesDaoProvider = ProviderFactory.memoizedEntry(this, 37)
    // schedulerProvider (42) and coroutineCtxProvider (41) are assigned before dayRendererFactory and
    // timelineHolder, so the field order here is not sorted by index.
    schedulerProvider = ProviderFactory.memoizedEntry(this, 42)
    coroutineCtxProvider = ProviderFactory.memoizedEntry(this, 41)
    dayRendererFactory = ProviderFactory.memoizedEntry(this, 40)
    timelineHolder = ProviderFactory.memoizedEntry(this, 43)
    contactDao = ProviderFactory.memoizedEntry(this, 39)
    draftRepositoryProvider = ProviderFactory.memoizedEntry(this, 36)
    contentConfigProvider = ProviderFactory.memoizedEntry(this, 35)
    // Index 44 yields the ErrorStateViewModel that nine building methods in the companion cast and
    // inject. It is assigned after 43 but before 34 and 45.
    errorHandlerProvider = ProviderFactory.memoizedEntry(this, 44)
    networkMonitorProvider = ProviderFactory.memoizedEntry(this, 34)
    preferencesHolder = ProviderFactory.memoizedEntry(this, 45)
    syncManagerProvider = ProviderFactory.memoizedEntry(this, 46)
    markwon = ProviderFactory.memoizedEntry(this, 23)
    // Index 22 backs the CoyoApiInterface handed to nine methods in this file, among them
    // createSessionManager, launchpadRepository and globalSearchRepository.
    coyoApiInterfaceProvider = ProviderFactory.memoizedEntry(this, 22)
    webLoginJsBridge = ProviderFactory.memoizedEntry(this, 15)
    uploadJobsProvider = ProviderFactory.memoizedEntry(this, 47)
    stringProvider = ProviderFactory.memoizedEntry(this, 49)
    logging = ProviderFactory.memoizedEntry(this, 50)
    syncCoordinatorProvider = ProviderFactory.memoizedEntry(this, 51)
    userAgentProvider = ProviderFactory.memoizedEntry(this, 48)
    activityLifecycleTracker = ProviderFactory.memoizedEntry(this, 52)
    messageSender = ProviderFactory.memoizedEntry(this, 53)
    // Of the indexes 0 to 20, the last three assigned are 15, 11 and 3, all near the end of the
    // memoizedEntry run.
    downloadListener = ProviderFactory.memoizedEntry(this, 11)
    settingsManager = ProviderFactory.memoizedEntry(this, 56)
    channelReadSender = ProviderFactory.memoizedEntry(this, 55)
    mimeTypeGuesser = ProviderFactory.memoizedEntry(this, 57)
    permissionManager = ProviderFactory.memoizedEntry(this, 58)
    workManagerDelegate = ProviderFactory.memoizedEntry(this, 59)
    fileUploaderProvider = ProviderFactory.memoizedEntry(this, 54)
    userDaoProvider = ProviderFactory.memoizedEntry(this, 60)
    coroutineContextProvider = ProviderFactory.memoizedEntry(this, 61)
    analyticsWorkerProvider = ProviderFactory.memoizedEntry(this, 62)
    // chatSyncer is bound to index 3, one of the lowest, yet is assigned late. The companion's
    // chatSyncer accessor exposes it as Provider<app.sync.ChatSyncer>.
    chatSyncer = ProviderFactory.memoizedEntry(this, 3)
    attachmentUploadManagerProvider = ProviderFactory.memoizedEntry(this, 64)
    feedbackWorkerProvider = ProviderFactory.memoizedEntry(this, 63)
    fileTransferWorkerProvider = ProviderFactory.memoizedEntry(this, 65)
    storageCleanupWorkerProvider = ProviderFactory.memoizedEntry(this, 67)
    // Index 68 is the SessionManager that the companion's sessionManager accessor resolves with
    // get(). createSessionManager builds a separate SessionManager from individual dependencies
    // and never touches this field.
    sessionManager = ProviderFactory.memoizedEntry(this, 68)
    eventBus = ProviderFactory.memoizedEntry(this, 69)
    sessionCheckWorkerProvider = ProviderFactory.memoizedEntry(this, 66)
    // Index 71 gives the CoyoMemoryDatabase cast in launchpadRepository, eventRepository and
    // createSessionManager.
    memoryDatabaseProvider = ProviderFactory.memoizedEntry(this, 71)
    attachmentDao = ProviderFactory.memoizedEntry(this, 73)
    articleDao = ProviderFactory.memoizedEntry(this, 72)
    connectivityMonitor = ProviderFactory.memoizedEntry(this, 70)
    commentCache = ProviderFactory.memoizedEntry(this, 74)
    communityDao = ProviderFactory.memoizedEntry(this, 75)
    // Index 76 is wrapped here directly, not through the shared scoped-provider helper the
    // others went through. The same applies to 77, 85, 87 and 91.
    homepageDao = DoubleCheck.provider(ProviderFactory<Any>(this, 76))
    mainScheduler = ProviderFactory.memoizedEntry(this, 80)
    computationSchedulerProvider = ProviderFactory.memoizedEntry(this, 81)
    membershipRepository = ProviderFactory.memoizedEntry(this, 82)
    newsDao = ProviderFactory.memoizedEntry(this, 83)
    onboardApi = ProviderFactory.memoizedEntry(this, 84)
    ioScheduler = ProviderFactory.memoizedEntry(this, 79)
    notifierProvider = ProviderFactory.memoizedEntry(this, 78)
    // DoubleCheck, from Dagger, locks around the first get(). The wrapped factory is asked once,
    // and the same object is returned for the life of this component, even when the first calls
    // come from several threads at once.
    httpClient = DoubleCheck.provider(ProviderFactory<Any>(this, 77))
    pageDao = ProviderFactory.memoizedEntry(this, 86)
    pageAppDao = DoubleCheck.provider(ProviderFactory<Any>(this, 85))
    stringKeyedListDao = ProviderFactory.memoizedEntry(this, 88)
    syncMarkerDao = ProviderFactory.memoizedEntry(this, 89)
    invalidationTrackerProvider = ProviderFactory.memoizedEntry(this, 90)
    reactionDao = DoubleCheck.provider(ProviderFactory<Any>(this, 87))
    timelineCache = DoubleCheck.provider(ProviderFactory<Any>(this, 91))
    translationsRepositoryProvider = ProviderFactory.memoizedEntry(this, 92)
    videoPreviewDataDao = ProviderFactory.memoizedEntry(this, 93)
    jitTranslationRepository = ProviderFactory.memoizedEntry(this, 94)
    attachmentStoreProvider = ProviderFactory.memoizedEntry(this, 95)
    attachmentCacheProvider = ProviderFactory.memoizedEntry(this, 96)
    conversationCacheProvider = ProviderFactory.memoizedEntry(this, 97)
    messageCacheProvider = ProviderFactory.memoizedEntry(this, 98)
    // Index 100 is still created with memoizedEntry; wrapping with SingleCheck starts on the next
    // line.
    uploadQueueProvider = ProviderFactory.memoizedEntry(this, 100)
    // From index 101 onward, with 99 also included, every provider is wrapped with
    // SingleCheck around a ProviderFactory for its index. Index 100 above still uses
    // DoubleCheck.
    uploadRegistryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 101))
    // SingleCheck, from Dagger, stores the first value it gets and returns it afterwards, but does
    // not lock. Two threads making the first get() together can each cause the factory to run
    // before one result is kept.
    uploadSchedulerProvider = SingleCheck.provider(ProviderFactory<Any>(this, 102))
    uploadTrackerProvider = SingleCheck.provider(ProviderFactory<Any>(this, 103))
    userCacheProvider = SingleCheck.provider(ProviderFactory<Any>(this, 104))
    workDispatcherProvider = SingleCheck.provider(ProviderFactory<Any>(this, 105))
    dispatcherProvider = SingleCheck.provider(ProviderFactory<Any>(this, 106))
    appLanguageResolverProvider = SingleCheck.provider(ProviderFactory<Any>(this, 107))
    // presenceTrackerProvider takes index 99, which sits between 107 and 108 in assignment order.
    // It is the only index below 101 wrapped with SingleCheck.
    presenceTrackerProvider = SingleCheck.provider(ProviderFactory<Any>(this, 99))
    channelDaoProvider = SingleCheck.provider(ProviderFactory<Any>(this, 108))
    unreadMessageCountDaoProvider = SingleCheck.provider(ProviderFactory<Any>(this, 109))
    chatDraftRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 111))
    commentDaoProvider = SingleCheck.provider(ProviderFactory<Any>(this, 110))
    // The six fields bound to indexes 112 to 117 are each wrapped on their own, and the companion
    // hands all six out as Provider<app.api.LikeRepository>. Every wrapper keeps its own cached
    // value, so the six are not one shared object unless the factory itself returns one.
    fileDetailsLikeRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 113))
    commentsLikeRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 112))
    newsLikeRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 114))
    reactionsLikeRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 115))
    timelineLikeRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 116))
    holderProvider = SingleCheck.provider(ProviderFactory<Any>(this, 117))
    emojiRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 118))
    contentSyncerProvider = SingleCheck.provider(ProviderFactory<Any>(this, 119))
    notificationRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 120))
    // Index 121 is a second provider that the companion also types as
    // Provider<app.feed.AppLanguageResolver>, alongside appLanguageResolverProvider at 107. Each
    // SingleCheck caches separately.
    provideAppLanguageResolverProvider = SingleCheck.provider(ProviderFactory<Any>(this, 121))
    bookmarkRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 122))
    fetchPendingContinuationProvider = SingleCheck.provider(ProviderFactory<Any>(this, 124))
    termsRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 123))
    // Indexes 125, 126 and 127 add three more coroutine contexts beside 41 and 61 above. The
    // companion exposes these three only as typed providers and builds nothing from them.
    mainCoroutineContextProvider = SingleCheck.provider(ProviderFactory<Any>(this, 126))
    ioCoroutineContextProvider = SingleCheck.provider(ProviderFactory<Any>(this, 125))
    backgroundCoroutineContextProvider = SingleCheck.provider(ProviderFactory<Any>(this, 127))
    // Indexes 128, 129 and 130 are exposed as io.reactivex.Scheduler by the companion's
    // secondarySchedulerProvider, dbSchedulerProvider and webSchedulerProvider, together with
    // schedulerProvider at 42.
    secondarySchedulerProvider = SingleCheck.provider(ProviderFactory<Any>(this, 128))
    dbSchedulerProvider = SingleCheck.provider(ProviderFactory<Any>(this, 129))
    webSchedulerProvider = SingleCheck.provider(ProviderFactory<Any>(this, 130))
    // Indexes 131 and 136 both come out of the companion as Provider<app.core.FileHelper>, through
    // helperProvider and contentHelperProvider.
    helperProvider = SingleCheck.provider(ProviderFactory<Any>(this, 131))
    pendingMessageViewModelProvider = SingleCheck.provider(ProviderFactory<Any>(this, 132))
    channelCreatorProvider = SingleCheck.provider(ProviderFactory<Any>(this, 133))
    provider134 = SingleCheck.provider(ProviderFactory<Any>(this, 134))
    provider135 = SingleCheck.provider(ProviderFactory<Any>(this, 135))
    contentResolverProvider = SingleCheck.provider(ProviderFactory<Any>(this, 137))
    contentHelperProvider = SingleCheck.provider(ProviderFactory<Any>(this, 136))
    provider138 = SingleCheck.provider(ProviderFactory<Any>(this, 138))
    pendingMessageRepositoryProvider = SingleCheck.provider(ProviderFactory<Any>(this, 139))
    shareIntentParserProvider = SingleCheck.provider(ProviderFactory<Any>(this, 140))
    provider141 = SingleCheck.provider(ProviderFactory<Any>(this, 141))
    provider143 = SingleCheck.provider(ProviderFactory<Any>(this, 143))
    provider142 = SingleCheck.provider(ProviderFactory<Any>(this, 142))
    provider144 = SingleCheck.provider(ProviderFactory<Any>(this, 144))
    provider145 = SingleCheck.provider(ProviderFactory<Any>(this, 145))
    provider146 = SingleCheck.provider(ProviderFactory<Any>(this, 146))
    provider147 = SingleCheck.provider(ProviderFactory<Any>(this, 147))
    provider148 = SingleCheck.provider(ProviderFactory<Any>(this, 148))
    provider149 = SingleCheck.provider(ProviderFactory<Any>(this, 149))
    provider150 = SingleCheck.provider(ProviderFactory<Any>(this, 150))
    provider151 = SingleCheck.provider(ProviderFactory<Any>(this, 151))
    provider152 = SingleCheck.provider(ProviderFactory<Any>(this, 152))
    provider153 = SingleCheck.provider(ProviderFactory<Any>(this, 153))
    provider154 = SingleCheck.provider(ProviderFactory<Any>(this, 154))
    provider155 = SingleCheck.provider(ProviderFactory<Any>(this, 155))
    provider156 = SingleCheck.provider(ProviderFactory<Any>(this, 156))
    provider157 = SingleCheck.provider(ProviderFactory<Any>(this, 157))
    provider158 = SingleCheck.provider(ProviderFactory<Any>(this, 158))
    provider159 = SingleCheck.provider(ProviderFactory<Any>(this, 159))
    provider160 = SingleCheck.provider(ProviderFactory<Any>(this, 160))
    provider161 = SingleCheck.provider(ProviderFactory<Any>(this, 161))
    provider162 = SingleCheck.provider(ProviderFactory<Any>(this, 162))
    provider163 = SingleCheck.provider(ProviderFactory<Any>(this, 163))
    provider164 = SingleCheck.provider(ProviderFactory<Any>(this, 164))
    provider165 = SingleCheck.provider(ProviderFactory<Any>(this, 165))
    provider166 = SingleCheck.provider(ProviderFactory<Any>(this, 166))
    provider167 = SingleCheck.provider(ProviderFactory<Any>(this, 167))
    provider168 = SingleCheck.provider(ProviderFactory<Any>(this, 168))
    provider169 = SingleCheck.provider(ProviderFactory<Any>(this, 169))
    provider170 = SingleCheck.provider(ProviderFactory<Any>(this, 170))
    // From 171 to 173 the fields are created with memoizedEntry again, in the order 172, 173, 171.
    // So SingleCheck covers 99 and 101 to 170 here, plus 175 below.
    moshiProvider = ProviderFactory.memoizedEntry(this, 172)
    crashProxy = ProviderFactory.memoizedEntry(this, 173)
    okHttpClient = ProviderFactory.memoizedEntry(this, 171)
    // Index 174 is the only one assigned as a bare ProviderFactory, with no memoizedEntry,
    // DoubleCheck or SingleCheck around it. This file adds no caching to it: each get() reaches
    // the factory directly.
    imageLoaderViewModelProvider = ProviderFactory<Any>(this, 174)
    // Index 175, the highest except the sections adapter's 190, goes back to SingleCheck.
    urlFormatterProvider = SingleCheck.provider(ProviderFactory<Any>(this, 175))
  }

  /** No @DisableFragmentGetContextFix binding: Hilt's fragment context fix stays on. */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  /** Services share the retained graph: ServiceComponent also implements the service injectors. */
  override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
    // Ignores the Service it is given and returns the same builder, so build() produces the same
    // kind of component whichever service is being created.
    override fun service(service: Service): ServiceComponentBuilder = this

    // Each call wraps this component in a new ServiceComponent. Nothing here caches it, so two
    // services get two component objects that both reach this component.
    override fun build(): dagger.hilt.android.components.ServiceComponent = ServiceComponent(this@AppComponent)
  }

  /**
   * Hilt's retained-component manager obtains this builder through the ComponentBuilderEntryPoint
   * interface this class implements. Like the service builder, it is a new anonymous object on
   * every call.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
    // The SavedStateHandleHolder is dropped and this builder returned, so nothing from the holder
    // reaches the component built below.
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    // Returns a ServiceComponent here too, which for this to compile must also be an
    // ActivityRetainedComponent. Each build() creates a new instance over this component.
    override fun build(): ActivityRetainedComponent = ServiceComponent(this@AppComponent)
  }

  /**
   * Builds a new ChannelRepository on each call from the database, both preference stores and a
   * fresh MessageRepository from createGroupStore. A null provider value fails at its cast with a
   * NullPointerException, and a wrongly typed one with a ClassCastException, before the
   * constructor runs.
   */
  public fun createChatStore(): ChannelRepository = ChannelRepository(
    coyoDatabaseProvider.get() as CoyoDatabase,
    sharedPreferencesHolderProvider.get() as SharedPreferencesHolder,
    sharedPrefsStorageProvider.get() as SharedPrefsStorage,
    createGroupStore(),
  )

  /**
   * Builds a new FeatureManager on every call, backed by whatever sharedPrefsStorageProvider returns.
   */
  public fun createUserStore(): FeatureManager =
      FeatureManager(sharedPrefsStorageProvider.get() as SharedPrefsStorage)

  /**
   * Returns a new MessageRepository every time. Callers that need one shared instance must keep
   * the result, because createChatStore, newFeedRepository and messageRepository each call this
   * again.
   */
  public fun createGroupStore(): MessageRepository =
      MessageRepository(coyoDatabaseProvider.get() as CoyoDatabase, trackingMarkerProvider.get() as TrackingMarker)

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun coyoDatabaseProvider(component: AppComponent): Provider<com.quaranix.messenger.android.io.persistence.CoyoDatabase> =
        component.coyoDatabaseProvider as Provider<com.quaranix.messenger.android.io.persistence.CoyoDatabase>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun schedulerProvider(component: AppComponent): Provider<io.reactivex.Scheduler> =
        component.schedulerProvider as Provider<io.reactivex.Scheduler>

    @JvmStatic
    public fun getWorkDispatcherProvider(component: AppComponent): Provider<Any> = component.workDispatcherProvider

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun invalidationTrackerProvider(component: AppComponent): Provider<app.api.InvalidationTracker> =
        component.invalidationTrackerProvider as Provider<app.api.InvalidationTracker>

    @JvmStatic
    public fun getEventBus(component: AppComponent): Provider<Any> = component.eventBus

    // Unlike the other accessors, this returns an instance, not a Provider. It calls get() on
    // index 68 at once and casts the value to SessionManager, so the result follows that
    // provider's caching rather than being built afresh as in createSessionManager.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun sessionManager(component: AppComponent): SessionManager =
        component.sessionManager.get() as SessionManager

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun chatDraftRepositoryProvider(component: AppComponent): Provider<app.timeline.CommentDaoImpl> =
        component.chatDraftRepositoryProvider as Provider<app.timeline.CommentDaoImpl>

    // Index 9; newFeedRepository casts the same provider's value to CapabilityCache.
    @JvmStatic
    public fun getCapabilityCacheProvider(component: AppComponent): Provider<Any> = component.capabilityCacheProvider

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun webSchedulerProvider(component: AppComponent): Provider<io.reactivex.Scheduler> =
        component.webSchedulerProvider as Provider<io.reactivex.Scheduler>

    @JvmStatic
    public fun getConversationCacheProvider(component: AppComponent): Provider<Any> = component.conversationCacheProvider

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun pendingMessageRepositoryProvider(component: AppComponent): Provider<app.widget.WidgetRepository> =
        component.pendingMessageRepositoryProvider as Provider<app.widget.WidgetRepository>

    @JvmStatic
    public fun getBaseUrlResolverProvider(component: AppComponent): Provider<Any> = component.baseUrlResolverProvider

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun sharedPrefsStorageProvider(component: AppComponent): Provider<app.db.migration.SharedPrefsStorage> =
        component.sharedPrefsStorageProvider as Provider<app.db.migration.SharedPrefsStorage>

    @JvmStatic
    public fun getConnectivityMonitor(component: AppComponent): Provider<Any> = component.connectivityMonitor

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun cookieManager(component: AppComponent): Provider<android.webkit.CookieManager> =
        component.cookieManager as Provider<android.webkit.CookieManager>

    @JvmStatic
    public fun getProvider142(component: AppComponent): Provider<Any> = component.provider142

    @JvmStatic
    public fun getVideoPreviewDataDao(component: AppComponent): Provider<Any> = component.videoPreviewDataDao

    // Index 51 is typed as Provider<app.api.JwtProvider>. newSyncRepository and
    // createUserRepository cast the same provider's value to JwtProvider.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun syncCoordinatorProvider(component: AppComponent): Provider<app.api.JwtProvider> =
        component.syncCoordinatorProvider as Provider<app.api.JwtProvider>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun translationsRepositoryProvider(component: AppComponent): Provider<app.api.TranslationsRepository> =
        component.translationsRepositoryProvider as Provider<app.api.TranslationsRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun shareIntentParserProvider(component: AppComponent): Provider<util.AndroidResourceProvider> =
        component.shareIntentParserProvider as Provider<util.AndroidResourceProvider>

    @JvmStatic
    public fun getPresenceTrackerProvider(component: AppComponent): Provider<Any> = component.presenceTrackerProvider

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun helperProvider(component: AppComponent): Provider<app.core.FileHelper> =
        component.helperProvider as Provider<app.core.FileHelper>

    // Builds a new AnalyticsEventRepository on every call from six provider values. It takes the
    // coroutine context from index 61, not from the coroutineCtxProvider at 41 that
    // createSessionManager uses.
    @JvmStatic
    public fun newSyncRepository(component: AppComponent): AnalyticsEventRepository = AnalyticsEventRepository(
      component.coroutineContextProvider.get() as CoroutineContext,
      component.coyoDatabaseProvider.get() as CoyoDatabase,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.syncCoordinatorProvider.get() as JwtProvider,
    )

    // Builds a new FileUploadRepository on each call. The scheduler is RxJava 3's shared
    // Schedulers.io(), taken directly, so none of this component's scheduler providers, typed as
    // the io.reactivex.Scheduler of the imports, affects it.
    @JvmStatic
    public fun newChatRepository(component: AppComponent): FileUploadRepository = FileUploadRepository(
      component.coyoDatabaseProvider.get() as CoyoDatabase,
      io.reactivex.rxjava3.schedulers.Schedulers.io(),
      component.errorHandlerProvider.get() as ErrorStateViewModel,
      component.trackingMarkerProvider.get() as TrackingMarker,
    )

    // Returns an instance, not a Provider. It just forwards to createChatStore, so each call
    // yields a new repository with its own MessageRepository.
    @JvmStatic
    public fun channelRepositoryProvider(component: AppComponent): ChannelRepository = component.createChatStore()

    // One call here constructs two MessageRepository objects: createGroupStore() makes one, and
    // createChatStore() calls createGroupStore() again for the ChannelRepository it wraps. Traced
    // in argument order, this asks the CoyoDatabase provider three times, the TrackingMarker
    // provider twice and the SharedPrefsStorage provider twice.
    @JvmStatic
    public fun newFeedRepository(component: AppComponent): ChatRepository = ChatRepository(
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.createGroupStore(),
      component.createChatStore(),
      component.capabilityCacheProvider.get() as CapabilityCache,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
    )

    // Returns the ContextHolder passed to the constructor. createAttachmentOpener and
    // createSessionManager derive their Context from this same module.
    @JvmStatic
    public fun applicationContextModule(component: AppComponent): ContextHolder = component.contextHolder

    // Five provider values, read in argument order, go into a new ContactRepository on each call;
    // unlike createChatStore, it takes no MessageRepository.
    @JvmStatic
    public fun contactRepository(component: AppComponent): ContactRepository = ContactRepository(
      component.coyoDatabaseProvider.get() as CoyoDatabase,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.sharedPreferencesHolderProvider.get() as SharedPreferencesHolder,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
    )

    @JvmStatic
    public fun getStringKeyedListDao(component: AppComponent): Provider<Any> =
        component.stringKeyedListDao

    // The four dependencies are read in a different order from the constructor's parameters:
    // errorHandler is fetched before translationsRepository but passed last. When editing, match
    // each local to its parameter by name, not by position.
    @JvmStatic
    public fun launchpadRepository(component: AppComponent): LaunchpadRepositoryImpl {
      val coyoApiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      val memoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      val translationsRepository =
          component.translationsRepositoryProvider.get() as TranslationsRepository
      return LaunchpadRepositoryImpl(coyoApiInterface, memoryDatabase, translationsRepository,
          errorHandler)
    }

    // Index 54, typed as UploadManager; createSessionManager casts the same provider's value the
    // same way.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun fileUploaderProvider(component: AppComponent): Provider<app.sync.UploadManager> =
        component.fileUploaderProvider as Provider<app.sync.UploadManager>

    @JvmStatic
    public fun createUserStore(component: AppComponent): FeatureManager = component.createUserStore()

    @JvmStatic
    public fun getProvider144(component: AppComponent): Provider<Any> = component.provider144

    // Builds a new AttachmentOpener from the application context and three provider values. The
    // context comes from Hilt's ApplicationContextModule factory applied to the stored
    // ContextHolder.
    @JvmStatic
    public fun createAttachmentOpener(component: AppComponent): AttachmentOpener {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
      // Dagger's Preconditions.checkNotNull throws a NullPointerException on a null context,
      // before any provider below is asked for anything.
      Preconditions.checkNotNull(context)
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      val fileTransferManager = component.attachmentUploadManagerProvider.get() as AttachmentUploadManager
      // The field named mimeTypeGuesser is index 57. It is cast to MimeTypeResolver here, and no
      // companion accessor exposes it.
      val mimeTypeGuesser = component.mimeTypeGuesser.get() as MimeTypeResolver
      return AttachmentOpener(context, errorHandler, fileTransferManager, mimeTypeGuesser)
    }

    // Index 49 is handed out as Provider<String>. Because the cast is unchecked, a different value
    // type would only fail where a caller uses it as a String.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun stringProvider(component: AppComponent): Provider<String> =
        component.stringProvider as Provider<String>

    // Needs only the API interface; a new GlobalSearchRepository is returned on each call.
    @JvmStatic
    public fun globalSearchRepository(component: AppComponent): GlobalSearchRepository {
      val coyoApiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      return GlobalSearchRepository(coyoApiInterface)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun newsDao(component: AppComponent): Provider<app.persistence.dao.NewsDao> =
        component.newsDao as Provider<app.persistence.dao.NewsDao>

    // Uses the same four providers as launchpadRepository. Here they are read in the same order
    // they are passed to EventRepository2, with errorHandler last.
    @JvmStatic
    public fun eventRepository(component: AppComponent): EventRepository2 {
      val coyoApiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      val memoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase
      val translationsRepository =
          component.translationsRepositoryProvider.get() as TranslationsRepository
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      return EventRepository2(coyoApiInterface, memoryDatabase, translationsRepository,
          errorHandler)
    }

    @JvmStatic
    public fun getProvider138(component: AppComponent): Provider<Any> = component.provider138

    // Assembles a new SessionManager on every call from fourteen arguments: eleven provider
    // values, the context, WebStorage and the shared data store. It is separate from whatever
    // index 68 returns to the sessionManager accessor. The locals are read in an order that
    // differs from the constructor's parameter order, so match each by name when editing.
    @JvmStatic
    public fun createSessionManager(component: AppComponent): SessionManager {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
      Preconditions.checkNotNull(context)
      val apiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      // serviceStarterProvider, index 4, is read only here and cast to WebSocketServiceConnection;
      // no accessor exposes it.
      val serviceStarter = component.serviceStarterProvider.get() as WebSocketServiceConnection
      val sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      val fileTransferManager = component.attachmentUploadManagerProvider.get() as AttachmentUploadManager
      val fileUploader = component.fileUploaderProvider.get() as UploadManager
      // WebStorage.getInstance() returns Android's process-wide WebView storage object, fetched
      // directly and not through any field of this component.
      val webStorage: WebStorage = WebStorage.getInstance()
      Preconditions.checkNotNull(webStorage)
      val syncMarkerDao = component.syncMarkerDao.get() as SyncMarkerDao
      val memoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase
      val notifier = component.notifierProvider.get() as NotificationFactory
      val invalidationTracker = component.invalidationTrackerProvider.get() as InvalidationTracker
      // The shared data store comes from the Koin graph (the one session DataStore) rather than
      // from a provider field. Tests cannot swap it through this component.
      val sharedDataStore: SharedDataStore = modules.AppModule.provideLoginConfig()
      // coroutineCtxProvider is index 41. The two other building methods that need a
      // CoroutineContext read coroutineContextProvider, index 61.
      val coroutineCtx = component.coroutineCtxProvider.get() as CoroutineContext
      return SessionManager(context, webStorage, serviceStarter, apiInterface, notifier,
          fileTransferManager, fileUploader, memoryDatabase, sharedPrefsStorage, syncMarkerDao,
          invalidationTracker, errorHandler, sharedDataStore, coroutineCtx)
    }

    @JvmStatic
    public fun getStorageCleanupWorkerProvider(component: AppComponent): Provider<Any> = component.storageCleanupWorkerProvider

    // Static form of createGroupStore, so each call returns a new MessageRepository.
    @JvmStatic
    public fun messageRepository(component: AppComponent): MessageRepository = component.createGroupStore()

    @JvmStatic
    public fun getProvider134(component: AppComponent): Provider<Any> = component.provider134

    // Builds a new TimeTrackingRepository on each call. The DAO comes from userDaoProvider, index
    // 60, cast to NewsItemDao, and the coroutine context comes from index 61, as in
    // newSyncRepository.
    @JvmStatic
    public fun createUserRepository(component: AppComponent): TimeTrackingRepository = TimeTrackingRepository(
      component.userDaoProvider.get() as NewsItemDao,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.syncCoordinatorProvider.get() as JwtProvider,
      component.coroutineContextProvider.get() as CoroutineContext,
    )

    @JvmStatic
    public fun getAnalyticsWorkerProvider(component: AppComponent): Provider<Any> = component.analyticsWorkerProvider

    // Only two providers feed this SettingsRepository, and nothing here caches the repository
    // itself.
    @JvmStatic
    public fun createUserSearchRepository(component: AppComponent): SettingsRepository = SettingsRepository(
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
    )

    @JvmStatic
    public fun getActivityLifecycleTracker(component: AppComponent): Provider<Any> = component.activityLifecycleTracker

    @JvmStatic
    public fun getArticleDao(component: AppComponent): Provider<Any> = component.articleDao

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun unreadMessageCountDaoProvider(component: AppComponent): Provider<app.persistence.dao.UnreadMessageCountDao> =
        component.unreadMessageCountDaoProvider as Provider<app.persistence.dao.UnreadMessageCountDao>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun trackingMarkerProvider(component: AppComponent): Provider<app.core.TrackingMarker> =
        component.trackingMarkerProvider as Provider<app.core.TrackingMarker>

    // Hands out the same field that the building methods read directly. A change to index 44's
    // binding in init therefore reaches both this accessor's callers and those methods.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun errorHandlerProvider(component: AppComponent): Provider<app.errors.ErrorStateViewModel> =
        component.errorHandlerProvider as Provider<app.errors.ErrorStateViewModel>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun ioCoroutineContextProvider(component: AppComponent): Provider<kotlin.coroutines.CoroutineContext> =
        component.ioCoroutineContextProvider as Provider<kotlin.coroutines.CoroutineContext>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun coroutineContextProvider(component: AppComponent): Provider<kotlin.coroutines.CoroutineContext> =
        component.coroutineContextProvider as Provider<kotlin.coroutines.CoroutineContext>

    // newColleaguesDaoProvider has two accessors: this raw one, and the typed
    // newColleaguesDaoProvider below, which casts the same field to
    // Provider<app.persistence.dao.EntityDao>.
    @JvmStatic
    public fun getNewColleaguesDaoProvider(component: AppComponent): Provider<Any> = component.newColleaguesDaoProvider

    // Typed as AppLanguageResolver like appLanguageResolverProvider further down, but reads index
    // 121 instead of 107.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun provideAppLanguageResolverProvider(component: AppComponent): Provider<app.feed.AppLanguageResolver> =
        component.provideAppLanguageResolverProvider as Provider<app.feed.AppLanguageResolver>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun pendingMessageViewModelProvider(component: AppComponent): Provider<app.api.ArticleRepositoryRef> =
        component.pendingMessageViewModelProvider as Provider<app.api.ArticleRepositoryRef>

    // internal limits this accessor to the same Kotlin module; @JvmStatic still gives Java code in
    // that module a static method.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    internal fun channelCreatorProvider(component: AppComponent): Provider<app.sync.ChannelMessageDependencies> =
        component.channelCreatorProvider as Provider<app.sync.ChannelMessageDependencies>

    @JvmStatic
    public fun getAttachmentCacheProvider(component: AppComponent): Provider<Any> = component.attachmentCacheProvider

    @JvmStatic
    public fun getWorkManagerDelegate(component: AppComponent): Provider<Any> = component.workManagerDelegate

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun coyoApiInterfaceProvider(component: AppComponent): Provider<com.quaranix.messenger.android.io.api.CoyoApiInterface> =
        component.coyoApiInterfaceProvider as Provider<com.quaranix.messenger.android.io.api.CoyoApiInterface>

    // Exposes index 41 only in raw form. No typed accessor casts it, though createSessionManager
    // casts its value to CoroutineContext.
    @JvmStatic
    public fun getCoroutineCtxProvider(component: AppComponent): Provider<Any> = component.coroutineCtxProvider

    // Returns the sectionsAdapterProvider field, index 190, typed as a Moshi JsonAdapter for lists
    // of SectionResponse. The field called jsonAdapterProvider, index 17, has no accessor here.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun jsonAdapterProvider(component: AppComponent): Provider<com.squareup.moshi.JsonAdapter<List<com.quaranix.messenger.android.io.model.receive.SectionResponse>>> =
        component.sectionsAdapterProvider as Provider<com.squareup.moshi.JsonAdapter<List<com.quaranix.messenger.android.io.model.receive.SectionResponse>>>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun analyticsTracker(component: AppComponent): Provider<app.core.AnalyticsTracker> =
        component.analyticsTracker as Provider<app.core.AnalyticsTracker>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun appLanguageResolverProvider(component: AppComponent): Provider<app.feed.AppLanguageResolver> =
        component.appLanguageResolverProvider as Provider<app.feed.AppLanguageResolver>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun attachmentActionProvider(component: AppComponent): Provider<app.persistence.dao.ContactDao2> =
        component.attachmentActionProvider as Provider<app.persistence.dao.ContactDao2>

    // Index 64 is the AttachmentUploadManager that createAttachmentOpener and createSessionManager
    // also read.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun attachmentUploadManagerProvider(component: AppComponent): Provider<app.sync.AttachmentUploadManager> =
        component.attachmentUploadManagerProvider as Provider<app.sync.AttachmentUploadManager>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun backgroundCoroutineContextProvider(component: AppComponent): Provider<kotlin.coroutines.CoroutineContext> =
        component.backgroundCoroutineContextProvider as Provider<kotlin.coroutines.CoroutineContext>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun bookmarkRepositoryProvider(component: AppComponent): Provider<app.feed.SavedBookmarkRepository> =
        component.bookmarkRepositoryProvider as Provider<app.feed.SavedBookmarkRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun channelDaoProvider(component: AppComponent): Provider<app.persistence.dao.ChannelDao> =
        component.channelDaoProvider as Provider<app.persistence.dao.ChannelDao>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun chatSyncer(component: AppComponent): Provider<app.sync.ChatSyncer> =
        component.chatSyncer as Provider<app.sync.ChatSyncer>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun commentDaoProvider(component: AppComponent): Provider<app.persistence.dao.FileDetailsDao> =
        component.commentDaoProvider as Provider<app.persistence.dao.FileDetailsDao>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun commentsLikeRepositoryProvider(component: AppComponent): Provider<app.api.LikeRepository> =
        component.commentsLikeRepositoryProvider as Provider<app.api.LikeRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun communityDao(component: AppComponent): Provider<app.persistence.dao.CommunityDao> =
        component.communityDao as Provider<app.persistence.dao.CommunityDao>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun contactDao(component: AppComponent): Provider<app.persistence.dao.ContactDao> =
        component.contactDao as Provider<app.persistence.dao.ContactDao>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun contactImageLoaderProvider(component: AppComponent): Provider<image.loader.ContactImageLoader> =
        component.contactImageLoaderProvider as Provider<image.loader.ContactImageLoader>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun contentHelperProvider(component: AppComponent): Provider<app.core.FileHelper> =
        component.contentHelperProvider as Provider<app.core.FileHelper>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun contentResolverProvider(component: AppComponent): Provider<android.content.ContentResolver> =
        component.contentResolverProvider as Provider<android.content.ContentResolver>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun contentSyncerProvider(component: AppComponent): Provider<app.sync.SubscriptionManager> =
        component.contentSyncerProvider as Provider<app.sync.SubscriptionManager>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun dbSchedulerProvider(component: AppComponent): Provider<io.reactivex.Scheduler> =
        component.dbSchedulerProvider as Provider<io.reactivex.Scheduler>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun dispatcherProvider(component: AppComponent): Provider<app.core.DispatcherProvider> =
        component.dispatcherProvider as Provider<app.core.DispatcherProvider>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun emojiRepositoryProvider(component: AppComponent): Provider<app.timeline.TimelineItemRepository> =
        component.emojiRepositoryProvider as Provider<app.timeline.TimelineItemRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun executorProvider(component: AppComponent): Provider<java.util.concurrent.Executor> =
        component.executorProvider as Provider<java.util.concurrent.Executor>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun fetchPendingContinuationProvider(component: AppComponent): Provider<app.di.MediaServiceConnection> =
        component.fetchPendingContinuationProvider as Provider<app.di.MediaServiceConnection>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun fileDetailsLikeRepositoryProvider(component: AppComponent): Provider<app.api.LikeRepository> =
        component.fileDetailsLikeRepositoryProvider as Provider<app.api.LikeRepository>

    // holderProvider, index 117, is the last of the six accessors typed as
    // Provider<app.api.LikeRepository>.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun holderProvider(component: AppComponent): Provider<app.api.LikeRepository> =
        component.holderProvider as Provider<app.api.LikeRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun jitTranslationRepository(component: AppComponent): Provider<app.api.JitTranslationRepository> =
        component.jitTranslationRepository as Provider<app.api.JitTranslationRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun mainCoroutineContextProvider(component: AppComponent): Provider<kotlin.coroutines.CoroutineContext> =
        component.mainCoroutineContextProvider as Provider<kotlin.coroutines.CoroutineContext>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun memoryDatabaseProvider(component: AppComponent): Provider<com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase> =
        component.memoryDatabaseProvider as Provider<com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun notificationRepositoryProvider(component: AppComponent): Provider<app.api.NotificationRepository> =
        component.notificationRepositoryProvider as Provider<app.api.NotificationRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun onboardApi(component: AppComponent): Provider<com.quaranix.messenger.android.io.api.OnboardApiInterface> =
        component.onboardApi as Provider<com.quaranix.messenger.android.io.api.OnboardApiInterface>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun pageDao(component: AppComponent): Provider<app.persistence.dao.PageDao> =
        component.pageDao as Provider<app.persistence.dao.PageDao>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun permissionManager(component: AppComponent): Provider<app.sync.OnboardingCoordinator> =
        component.permissionManager as Provider<app.sync.OnboardingCoordinator>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun reactionServiceProvider(component: AppComponent): Provider<app.api.ReactionService> =
        component.reactionServiceProvider as Provider<app.api.ReactionService>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun resources(component: AppComponent): Provider<android.content.res.Resources> =
        component.resources as Provider<android.content.res.Resources>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun secondarySchedulerProvider(component: AppComponent): Provider<io.reactivex.Scheduler> =
        component.secondarySchedulerProvider as Provider<io.reactivex.Scheduler>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun sessionTimeoutManager(component: AppComponent): Provider<app.settings.SessionTimeoutManager> =
        component.sessionTimeoutManager as Provider<app.settings.SessionTimeoutManager>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun settingsManager(component: AppComponent): Provider<app.sync.OnboardingScope> =
        component.settingsManager as Provider<app.sync.OnboardingScope>

    // Typed counterpart of getNewColleaguesDaoProvider above; both hand out the same field, index
    // 37.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun newColleaguesDaoProvider(component: AppComponent): Provider<app.persistence.dao.EntityDao> =
        component.newColleaguesDaoProvider as Provider<app.persistence.dao.EntityDao>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun tenantDomainReporterProvider(component: AppComponent): Provider<push.TenantDomainReporter> =
        component.tenantDomainReporterProvider as Provider<push.TenantDomainReporter>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun termsRepositoryProvider(component: AppComponent): Provider<web.WebViewUtils> =
        component.termsRepositoryProvider as Provider<web.WebViewUtils>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun userColorHelperProvider(component: AppComponent): Provider<app.core.UserColorHelper> =
        component.userColorHelperProvider as Provider<app.core.UserColorHelper>


    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun newsLikeRepositoryProvider(component: AppComponent): Provider<app.api.LikeRepository> =
        component.newsLikeRepositoryProvider as Provider<app.api.LikeRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun reactionsLikeRepositoryProvider(component: AppComponent): Provider<app.api.LikeRepository> =
        component.reactionsLikeRepositoryProvider as Provider<app.api.LikeRepository>

    // Index 116; like the other LikeRepository accessors, it shares its type but not its cached
    // value with them.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun timelineLikeRepositoryProvider(component: AppComponent): Provider<app.api.LikeRepository> =
        component.timelineLikeRepositoryProvider as Provider<app.api.LikeRepository>

  }
}
