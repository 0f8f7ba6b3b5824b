package di

import access.ComponentAccess
import android.content.Context
import android.webkit.WebStorage
import dagger.hilt.android.internal.modules.ApplicationContextModule as ContextHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.attachments.AttachmentOpener
import builders.ChildBuilderEntryPoint
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as ComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.di.ServiceComponent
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
import dao.UserDao
import app.session.SharedDataStore
import app.errors.ErrorStateViewModel
import app.sync.AttachmentUploadManager
import files.FileTransferManager
import app.sync.UploadManager
import files.MimeTypeGuesser
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import app.launchpad.LaunchpadRepositoryImpl
import messaging.MessageTarget
import app.di2.CryptoUtils as AppModule
import modules.DataStoreFactory
import notifications.Notifier
import app.preferences.SharedPreferencesHolder
import javax.inject.Provider
import repositories.ContentRepository
import app.api.InvalidationTracker
import repositories.SyncCoordinator
import app.api.TranslationsRepository
import repositories.UserRepository
import io.reactivex.Scheduler
import dagger.hilt.internal.GeneratedComponent as ModuleScope
import app.widget.GlobalSearchRepository
import search.UserSearchRepository
import common.SessionManager
import app.db.migration.SharedPrefsStorage
import app.timeline.ChannelRepository
import app.timeline.ContactRepository
import app.timeline.FileUploadRepository
import app.timeline.MessageRepository
import translations.Translation3ServiceImpl
import users.UserManager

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
    ChildBuilderEntryPoint, ModuleScope {
  /**
   * Holds the same instance as `this`, so callers can pass the component through a field
   * reference.
   */
  @JvmField public val self: AppComponent = this
  /**
   * The module fields are assigned in the init block from constructor parameters of the same name.
   * Several parameters share a type (nine are AppModule, three are ConfigModule, two are
   * CoreModule), so passing two of them in swapped positions still compiles. The mix-up only shows
   * when a provider reads the wrong module.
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
   * Each provider field is typed Provider<Any>. Every use casts the result with `as`, so a
   * provider that yields the wrong type fails with ClassCastException at the call site, not at
   * compile time.
   */
  @JvmField public val provider2: Provider<Any>
  @JvmField public val provider1: Provider<Any>
  @JvmField public val provider0: Provider<Any>
  @JvmField public val provider6: Provider<Any>
  @JvmField public val provider7: Provider<Any>
  @JvmField public val provider8: Provider<Any>
  @JvmField public val sharedPrefsStorageProvider: Provider<Any>
  @JvmField public val serviceStarterProvider: Provider<Any>
  @JvmField public val provider9: Provider<Any>
  @JvmField public val provider10: Provider<Any>
  @JvmField public val provider14: Provider<Any>
  @JvmField public val provider13: Provider<Any>
  @JvmField public val provider12: Provider<Any>
  @JvmField public val provider17: Provider<Any>
  @JvmField public val provider18: Provider<Any>
  @JvmField public val provider19: Provider<Any>
  @JvmField public val coyoDatabaseProvider: Provider<Any>
  @JvmField public val sharedPreferencesHolderProvider: Provider<Any>
  @JvmField public val messageTargetProvider: Provider<Any>
  @JvmField public val provider25: Provider<Any>
  @JvmField public val provider26: Provider<Any>
  @JvmField public val provider27: Provider<Any>
  @JvmField public val provider28: Provider<Any>
  @JvmField public val provider29: Provider<Any>
  @JvmField public val provider31: Provider<Any>
  @JvmField public val provider30: Provider<Any>
  @JvmField public val provider24: Provider<Any>
  @JvmField public val provider33: Provider<Any>
  @JvmField public val provider32: Provider<Any>
  @JvmField public val provider38: Provider<Any>
  @JvmField public val provider37: Provider<Any>
  @JvmField public val schedulerProvider: Provider<Any>
  @JvmField public val coroutineCtxProvider: Provider<Any>
  @JvmField public val provider40: Provider<Any>
  @JvmField public val provider43: Provider<Any>
  @JvmField public val provider39: Provider<Any>
  @JvmField public val provider36: Provider<Any>
  @JvmField public val provider35: Provider<Any>
  @JvmField public val errorHandlerProvider: Provider<Any>
  @JvmField public val provider34: Provider<Any>
  @JvmField public val provider45: Provider<Any>
  @JvmField public val provider46: Provider<Any>
  @JvmField public val provider23: Provider<Any>
  @JvmField public val coyoApiInterfaceProvider: Provider<Any>
  @JvmField public val provider15: Provider<Any>
  @JvmField public val provider47: Provider<Any>
  @JvmField public val provider49: Provider<Any>
  @JvmField public val provider50: Provider<Any>
  @JvmField public val syncCoordinatorProvider: Provider<Any>
  @JvmField public val provider48: Provider<Any>
  @JvmField public val provider52: Provider<Any>
  @JvmField public val provider53: Provider<Any>
  @JvmField public val provider11: Provider<Any>
  @JvmField public val provider56: Provider<Any>
  @JvmField public val provider55: Provider<Any>
  @JvmField public val mimeTypeGuesserProvider: Provider<Any>
  @JvmField public val provider58: Provider<Any>
  @JvmField public val provider59: Provider<Any>
  @JvmField public val fileUploaderProvider: Provider<Any>
  @JvmField public val userDaoProvider: Provider<Any>
  @JvmField public val coroutineContextProvider: Provider<Any>
  @JvmField public val provider62: Provider<Any>
  @JvmField public val provider3: Provider<Any>
  @JvmField public val attachmentUploadManagerProvider: Provider<Any>
  @JvmField public val provider63: Provider<Any>
  @JvmField public val provider65: Provider<Any>
  @JvmField public val provider67: Provider<Any>
  @JvmField public val provider68: Provider<Any>
  @JvmField public val provider69: Provider<Any>
  @JvmField public val provider66: Provider<Any>
  @JvmField public val memoryDatabaseProvider: Provider<Any>
  @JvmField public val provider73: Provider<Any>
  @JvmField public val provider72: Provider<Any>
  @JvmField public val provider70: Provider<Any>
  @JvmField public val provider74: Provider<Any>
  @JvmField public val provider75: Provider<Any>
  @JvmField public val provider76: Provider<Any>
  @JvmField public val provider80: Provider<Any>
  @JvmField public val provider81: Provider<Any>
  @JvmField public val provider82: Provider<Any>
  @JvmField public val provider83: Provider<Any>
  @JvmField public val provider84: Provider<Any>
  @JvmField public val provider79: Provider<Any>
  @JvmField public val notifierProvider: Provider<Any>
  @JvmField public val provider77: Provider<Any>
  @JvmField public val provider86: Provider<Any>
  @JvmField public val provider85: Provider<Any>
  @JvmField public val fileTransferManagerProvider: Provider<Any>
  @JvmField public val syncMarkerDaoProvider: Provider<Any>
  @JvmField public val invalidationTrackerProvider: Provider<Any>
  @JvmField public val provider87: Provider<Any>
  @JvmField public val provider91: Provider<Any>
  @JvmField public val translationsRepositoryProvider: Provider<Any>
  @JvmField public val provider93: Provider<Any>
  @JvmField public val provider94: Provider<Any>
  @JvmField public val provider95: Provider<Any>
  @JvmField public val provider96: Provider<Any>
  @JvmField public val provider97: Provider<Any>
  @JvmField public val provider98: Provider<Any>
  @JvmField public val provider100: Provider<Any>
  @JvmField public val provider101: Provider<Any>
  @JvmField public val provider102: Provider<Any>
  @JvmField public val provider103: Provider<Any>
  @JvmField public val provider104: Provider<Any>
  @JvmField public val provider105: Provider<Any>
  @JvmField public val provider106: Provider<Any>
  @JvmField public val provider107: Provider<Any>
  @JvmField public val provider99: Provider<Any>
  @JvmField public val provider108: Provider<Any>
  @JvmField public val provider109: Provider<Any>
  @JvmField public val provider111: Provider<Any>
  @JvmField public val provider110: Provider<Any>
  @JvmField public val provider113: Provider<Any>
  @JvmField public val provider112: Provider<Any>
  @JvmField public val provider114: Provider<Any>
  @JvmField public val provider115: Provider<Any>
  @JvmField public val provider116: Provider<Any>
  @JvmField public val provider117: Provider<Any>
  @JvmField public val provider118: Provider<Any>
  @JvmField public val provider119: Provider<Any>
  @JvmField public val provider120: Provider<Any>
  @JvmField public val provider121: Provider<Any>
  @JvmField public val provider122: Provider<Any>
  @JvmField public val provider124: Provider<Any>
  @JvmField public val provider123: Provider<Any>
  @JvmField public val provider126: Provider<Any>
  @JvmField public val provider125: Provider<Any>
  @JvmField public val provider127: Provider<Any>
  @JvmField public val provider128: Provider<Any>
  @JvmField public val provider129: Provider<Any>
  @JvmField public val provider130: Provider<Any>
  @JvmField public val provider131: Provider<Any>
  @JvmField public val provider132: Provider<Any>
  @JvmField public val provider133: Provider<Any>
  @JvmField public val provider134: Provider<Any>
  @JvmField public val provider135: Provider<Any>
  @JvmField public val provider137: Provider<Any>
  @JvmField public val provider136: Provider<Any>
  @JvmField public val provider138: Provider<Any>
  @JvmField public val provider139: Provider<Any>
  @JvmField public val provider140: Provider<Any>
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
  @JvmField public val crashProxy: Provider<Any>
  @JvmField public val okHttpClient: Provider<Any>
  @JvmField public val apiInterface: Provider<Any>
  @JvmField public val sharedPrefsStorage: Provider<Any>
  /** ImageLoaderViewModel (ProviderFactory 174): unscoped, the one view model of Hilt's map built here. */
  @JvmField public val imageLoaderViewModelProvider: Provider<Any>

  /**
   * The modules and context holder are stored before any provider is built. Every provider factory
   * receives `this`, so keep module assignments ahead of the provider assignments.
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
    provider2 = DoubleCheck.provider(ProviderFactory<Any>(this, 2))
    provider1 = DoubleCheck.provider(ProviderFactory<Any>(this, 1))
    provider0 = DoubleCheck.provider(ProviderFactory<Any>(this, 0))
    provider6 = DoubleCheck.provider(ProviderFactory<Any>(this, 6))
    provider7 = DoubleCheck.provider(ProviderFactory<Any>(this, 7))
    provider8 = DoubleCheck.provider(ProviderFactory<Any>(this, 8))
    // Index 5 is assigned before index 4 and after 8; in this block, assignment order does not
    // follow index order.
    sharedPrefsStorageProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 5))
    serviceStarterProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 4))
    provider9 = DoubleCheck.provider(ProviderFactory<Any>(this, 9))
    provider10 = DoubleCheck.provider(ProviderFactory<Any>(this, 10))
    provider14 = DoubleCheck.provider(ProviderFactory<Any>(this, 14))
    provider13 = DoubleCheck.provider(ProviderFactory<Any>(this, 13))
    provider12 = DoubleCheck.provider(ProviderFactory<Any>(this, 12))
    provider17 = DoubleCheck.provider(ProviderFactory<Any>(this, 17))
    provider18 = DoubleCheck.provider(ProviderFactory<Any>(this, 18))
    provider19 = DoubleCheck.provider(ProviderFactory<Any>(this, 19))
    coyoDatabaseProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 16))
    sharedPreferencesHolderProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 20))
    messageTargetProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 21))
    provider25 = DoubleCheck.provider(ProviderFactory<Any>(this, 25))
    provider26 = DoubleCheck.provider(ProviderFactory<Any>(this, 26))
    provider27 = DoubleCheck.provider(ProviderFactory<Any>(this, 27))
    provider28 = DoubleCheck.provider(ProviderFactory<Any>(this, 28))
    provider29 = DoubleCheck.provider(ProviderFactory<Any>(this, 29))
    provider31 = DoubleCheck.provider(ProviderFactory<Any>(this, 31))
    provider30 = DoubleCheck.provider(ProviderFactory<Any>(this, 30))
    provider24 = DoubleCheck.provider(ProviderFactory<Any>(this, 24))
    provider33 = DoubleCheck.provider(ProviderFactory<Any>(this, 33))
    provider32 = DoubleCheck.provider(ProviderFactory<Any>(this, 32))
    provider38 = DoubleCheck.provider(ProviderFactory<Any>(this, 38))
    provider37 = DoubleCheck.provider(ProviderFactory<Any>(this, 37))
    // schedulerProvider (42) and coroutineCtxProvider (41) are assigned before provider40 and
    // provider43, so the field order here is not sorted by index.
    schedulerProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 42))
    coroutineCtxProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 41))
    provider40 = DoubleCheck.provider(ProviderFactory<Any>(this, 40))
    provider43 = DoubleCheck.provider(ProviderFactory<Any>(this, 43))
    provider39 = DoubleCheck.provider(ProviderFactory<Any>(this, 39))
    provider36 = DoubleCheck.provider(ProviderFactory<Any>(this, 36))
    provider35 = DoubleCheck.provider(ProviderFactory<Any>(this, 35))
    errorHandlerProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 44))
    provider34 = DoubleCheck.provider(ProviderFactory<Any>(this, 34))
    provider45 = DoubleCheck.provider(ProviderFactory<Any>(this, 45))
    provider46 = DoubleCheck.provider(ProviderFactory<Any>(this, 46))
    provider23 = DoubleCheck.provider(ProviderFactory<Any>(this, 23))
    // coyoApiInterfaceProvider is bound to 22. It is a different field from
    // coroutineContextProvider (61) and coroutineCtxProvider (41), which are separate bindings
    // despite their similar names.
    coyoApiInterfaceProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 22))
    provider15 = DoubleCheck.provider(ProviderFactory<Any>(this, 15))
    provider47 = DoubleCheck.provider(ProviderFactory<Any>(this, 47))
    provider49 = DoubleCheck.provider(ProviderFactory<Any>(this, 49))
    provider50 = DoubleCheck.provider(ProviderFactory<Any>(this, 50))
    syncCoordinatorProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 51))
    provider48 = DoubleCheck.provider(ProviderFactory<Any>(this, 48))
    provider52 = DoubleCheck.provider(ProviderFactory<Any>(this, 52))
    provider53 = DoubleCheck.provider(ProviderFactory<Any>(this, 53))
    provider11 = DoubleCheck.provider(ProviderFactory<Any>(this, 11))
    provider56 = DoubleCheck.provider(ProviderFactory<Any>(this, 56))
    provider55 = DoubleCheck.provider(ProviderFactory<Any>(this, 55))
    mimeTypeGuesserProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 57))
    provider58 = DoubleCheck.provider(ProviderFactory<Any>(this, 58))
    provider59 = DoubleCheck.provider(ProviderFactory<Any>(this, 59))
    fileUploaderProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 54))
    userDaoProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 60))
    // coroutineContextProvider (61) is distinct from coroutineCtxProvider (41). ContentRepository
    // and UserRepository read this one, while SessionManager reads index 41.
    coroutineContextProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 61))
    provider62 = DoubleCheck.provider(ProviderFactory<Any>(this, 62))
    provider3 = DoubleCheck.provider(ProviderFactory<Any>(this, 3))
    attachmentUploadManagerProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 64))
    provider63 = DoubleCheck.provider(ProviderFactory<Any>(this, 63))
    provider65 = DoubleCheck.provider(ProviderFactory<Any>(this, 65))
    provider67 = DoubleCheck.provider(ProviderFactory<Any>(this, 67))
    provider68 = DoubleCheck.provider(ProviderFactory<Any>(this, 68))
    provider69 = DoubleCheck.provider(ProviderFactory<Any>(this, 69))
    provider66 = DoubleCheck.provider(ProviderFactory<Any>(this, 66))
    memoryDatabaseProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 71))
    provider73 = DoubleCheck.provider(ProviderFactory<Any>(this, 73))
    provider72 = DoubleCheck.provider(ProviderFactory<Any>(this, 72))
    provider70 = DoubleCheck.provider(ProviderFactory<Any>(this, 70))
    provider74 = DoubleCheck.provider(ProviderFactory<Any>(this, 74))
    provider75 = DoubleCheck.provider(ProviderFactory<Any>(this, 75))
    // Index 76 is wrapped here directly, not through the shared scoped-provider helper the
    // others went through. The same applies to 77, 85, 87 and 91.
    provider76 = DoubleCheck.provider(ProviderFactory<Any>(this, 76))
    provider80 = DoubleCheck.provider(ProviderFactory<Any>(this, 80))
    provider81 = DoubleCheck.provider(ProviderFactory<Any>(this, 81))
    provider82 = DoubleCheck.provider(ProviderFactory<Any>(this, 82))
    provider83 = DoubleCheck.provider(ProviderFactory<Any>(this, 83))
    provider84 = DoubleCheck.provider(ProviderFactory<Any>(this, 84))
    provider79 = DoubleCheck.provider(ProviderFactory<Any>(this, 79))
    notifierProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 78))
    provider77 = DoubleCheck.provider(ProviderFactory<Any>(this, 77))
    provider86 = DoubleCheck.provider(ProviderFactory<Any>(this, 86))
    provider85 = DoubleCheck.provider(ProviderFactory<Any>(this, 85))
    fileTransferManagerProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 88))
    syncMarkerDaoProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 89))
    invalidationTrackerProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 90))
    provider87 = DoubleCheck.provider(ProviderFactory<Any>(this, 87))
    provider91 = DoubleCheck.provider(ProviderFactory<Any>(this, 91))
    translationsRepositoryProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 92))
    provider93 = DoubleCheck.provider(ProviderFactory<Any>(this, 93))
    provider94 = DoubleCheck.provider(ProviderFactory<Any>(this, 94))
    provider95 = DoubleCheck.provider(ProviderFactory<Any>(this, 95))
    provider96 = DoubleCheck.provider(ProviderFactory<Any>(this, 96))
    provider97 = DoubleCheck.provider(ProviderFactory<Any>(this, 97))
    provider98 = DoubleCheck.provider(ProviderFactory<Any>(this, 98))
    provider100 = DoubleCheck.provider(ProviderFactory<Any>(this, 100))
    // From index 101 onward, with 99 also included, every provider is wrapped with
    // SingleCheck around a ProviderFactory for its index. Index 100 above still uses
    // DoubleCheck.
    provider101 = SingleCheck.provider(ProviderFactory<Any>(this, 101))
    provider102 = SingleCheck.provider(ProviderFactory<Any>(this, 102))
    provider103 = SingleCheck.provider(ProviderFactory<Any>(this, 103))
    provider104 = SingleCheck.provider(ProviderFactory<Any>(this, 104))
    provider105 = SingleCheck.provider(ProviderFactory<Any>(this, 105))
    provider106 = SingleCheck.provider(ProviderFactory<Any>(this, 106))
    provider107 = SingleCheck.provider(ProviderFactory<Any>(this, 107))
    provider99 = SingleCheck.provider(ProviderFactory<Any>(this, 99))
    provider108 = SingleCheck.provider(ProviderFactory<Any>(this, 108))
    provider109 = SingleCheck.provider(ProviderFactory<Any>(this, 109))
    provider111 = SingleCheck.provider(ProviderFactory<Any>(this, 111))
    provider110 = SingleCheck.provider(ProviderFactory<Any>(this, 110))
    provider113 = SingleCheck.provider(ProviderFactory<Any>(this, 113))
    provider112 = SingleCheck.provider(ProviderFactory<Any>(this, 112))
    provider114 = SingleCheck.provider(ProviderFactory<Any>(this, 114))
    provider115 = SingleCheck.provider(ProviderFactory<Any>(this, 115))
    provider116 = SingleCheck.provider(ProviderFactory<Any>(this, 116))
    provider117 = SingleCheck.provider(ProviderFactory<Any>(this, 117))
    provider118 = SingleCheck.provider(ProviderFactory<Any>(this, 118))
    provider119 = SingleCheck.provider(ProviderFactory<Any>(this, 119))
    provider120 = SingleCheck.provider(ProviderFactory<Any>(this, 120))
    provider121 = SingleCheck.provider(ProviderFactory<Any>(this, 121))
    provider122 = SingleCheck.provider(ProviderFactory<Any>(this, 122))
    provider124 = SingleCheck.provider(ProviderFactory<Any>(this, 124))
    provider123 = SingleCheck.provider(ProviderFactory<Any>(this, 123))
    provider126 = SingleCheck.provider(ProviderFactory<Any>(this, 126))
    provider125 = SingleCheck.provider(ProviderFactory<Any>(this, 125))
    provider127 = SingleCheck.provider(ProviderFactory<Any>(this, 127))
    provider128 = SingleCheck.provider(ProviderFactory<Any>(this, 128))
    provider129 = SingleCheck.provider(ProviderFactory<Any>(this, 129))
    provider130 = SingleCheck.provider(ProviderFactory<Any>(this, 130))
    provider131 = SingleCheck.provider(ProviderFactory<Any>(this, 131))
    provider132 = SingleCheck.provider(ProviderFactory<Any>(this, 132))
    provider133 = SingleCheck.provider(ProviderFactory<Any>(this, 133))
    provider134 = SingleCheck.provider(ProviderFactory<Any>(this, 134))
    provider135 = SingleCheck.provider(ProviderFactory<Any>(this, 135))
    provider137 = SingleCheck.provider(ProviderFactory<Any>(this, 137))
    provider136 = SingleCheck.provider(ProviderFactory<Any>(this, 136))
    provider138 = SingleCheck.provider(ProviderFactory<Any>(this, 138))
    provider139 = SingleCheck.provider(ProviderFactory<Any>(this, 139))
    provider140 = SingleCheck.provider(ProviderFactory<Any>(this, 140))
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
    moshiProvider = DoubleCheck.provider(ProviderFactory<Any>(this, 172))
    crashProxy = DoubleCheck.provider(ProviderFactory<Any>(this, 173))
    okHttpClient = DoubleCheck.provider(ProviderFactory<Any>(this, 171))
    apiInterface = coyoApiInterfaceProvider
    sharedPrefsStorage = sharedPrefsStorageProvider
    imageLoaderViewModelProvider = ProviderFactory<Any>(this, 174)
  }

  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = ServiceComponent(this@AppComponent)
  }

  /**
   * Builds a new ChannelRepository on every call. Its MessageRepository comes from
   * createGroupStore(), so each ChannelRepository gets its own MessageRepository instance as well.
   */
  public fun createChatStore(): ChannelRepository = ChannelRepository(
    coyoDatabaseProvider.get() as CoyoDatabase,
    sharedPreferencesHolderProvider.get() as SharedPreferencesHolder,
    sharedPrefsStorageProvider.get() as SharedPrefsStorage,
    createGroupStore(),
  )

  /**
   * Builds a new UserManager on every call, backed by whatever sharedPrefsStorageProvider returns.
   */
  public fun createUserStore(): UserManager =
      UserManager(sharedPrefsStorageProvider.get() as SharedPrefsStorage)

  /**
   * Builds a new MessageRepository on every call, from the database and message target providers.
   */
  public fun createGroupStore(): MessageRepository =
      MessageRepository(coyoDatabaseProvider.get() as CoyoDatabase, messageTargetProvider.get() as MessageTarget)

  public companion object {
    @JvmStatic
    public fun getCoyoDatabaseProvider(component: AppComponent): Provider<Any> = component.coyoDatabaseProvider

    @JvmStatic
    public fun getSchedulerProvider(component: AppComponent): Provider<Any> = component.schedulerProvider

    @JvmStatic
    public fun getProvider105(component: AppComponent): Provider<Any> = component.provider105

    @JvmStatic
    public fun getInvalidationTrackerProvider(component: AppComponent): Provider<Any> =
        component.invalidationTrackerProvider

    @JvmStatic
    public fun getProvider69(component: AppComponent): Provider<Any> = component.provider69

    @JvmStatic
    public fun getProvider68(component: AppComponent): Provider<Any> = component.provider68

    @JvmStatic
    public fun getProvider111(component: AppComponent): Provider<Any> = component.provider111

    @JvmStatic
    public fun getProvider9(component: AppComponent): Provider<Any> = component.provider9

    @JvmStatic
    public fun getProvider130(component: AppComponent): Provider<Any> = component.provider130

    @JvmStatic
    public fun getProvider97(component: AppComponent): Provider<Any> = component.provider97

    @JvmStatic
    public fun getProvider139(component: AppComponent): Provider<Any> = component.provider139

    @JvmStatic
    public fun getProvider7(component: AppComponent): Provider<Any> = component.provider7

    @JvmStatic
    public fun getSharedPrefsStorageProvider(component: AppComponent): Provider<Any> =
        component.sharedPrefsStorageProvider

    @JvmStatic
    public fun getProvider70(component: AppComponent): Provider<Any> = component.provider70

    @JvmStatic
    public fun getProvider12(component: AppComponent): Provider<Any> = component.provider12

    @JvmStatic
    public fun getProvider142(component: AppComponent): Provider<Any> = component.provider142

    @JvmStatic
    public fun getProvider93(component: AppComponent): Provider<Any> = component.provider93

    @JvmStatic
    public fun getSyncCoordinatorProvider(component: AppComponent): Provider<Any> =
        component.syncCoordinatorProvider

    @JvmStatic
    public fun getTranslationsRepositoryProvider(component: AppComponent): Provider<Any> =
        component.translationsRepositoryProvider

    @JvmStatic
    public fun getProvider140(component: AppComponent): Provider<Any> = component.provider140

    @JvmStatic
    public fun getProvider99(component: AppComponent): Provider<Any> = component.provider99

    @JvmStatic
    public fun getProvider131(component: AppComponent): Provider<Any> = component.provider131

    // Builds a new ContentRepository per call. It takes the context from coroutineContextProvider
    // (index 61), not from coroutineCtxProvider (index 41).
    @JvmStatic
    public fun createContentRepository(component: AppComponent): ContentRepository = ContentRepository(
      component.coroutineContextProvider.get() as CoroutineContext,
      component.coyoDatabaseProvider.get() as CoyoDatabase,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.syncCoordinatorProvider.get() as SyncCoordinator,
    )

    @JvmStatic
    public fun createFileUploadRepository(component: AppComponent): FileUploadRepository = FileUploadRepository(
      component.coyoDatabaseProvider.get() as CoyoDatabase,
      component.schedulerProvider.get() as Scheduler,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
      component.messageTargetProvider.get() as MessageTarget,
    )

    @JvmStatic
    public fun chatStore(component: AppComponent): ChannelRepository = component.createChatStore()

    @JvmStatic
    public fun createChatRepository(component: AppComponent): ChatRepository = ChatRepository(
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.createGroupStore(),
      component.createChatStore(),
      component.attachmentUploadManagerProvider.get() as AttachmentUploadManager,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
    )

    @JvmStatic
    public fun getContextHolder(component: AppComponent): ContextHolder = component.contextHolder

    @JvmStatic
    public fun createContactRepository(component: AppComponent): ContactRepository = ContactRepository(
      component.coyoDatabaseProvider.get() as CoyoDatabase,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.sharedPreferencesHolderProvider.get() as SharedPreferencesHolder,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
    )

    @JvmStatic
    public fun getFileTransferManagerProvider(component: AppComponent): Provider<Any> =
        component.fileTransferManagerProvider

    @JvmStatic
    public fun createLaunchpadRepository(component: AppComponent): LaunchpadRepositoryImpl {
      // All four dependencies are fetched before construction. Note that the constructor takes
      // translationsRepository before errorHandler, which is the reverse of the fetch order.
      val coyoApiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      val memoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      val translationsRepository =
          component.translationsRepositoryProvider.get() as TranslationsRepository
      // Argument order here is api, memory database, translations, error handler. It matches
      // createTranslationService below.
      return LaunchpadRepositoryImpl(coyoApiInterface, memoryDatabase, translationsRepository,
          errorHandler)
    }

    @JvmStatic
    public fun getFileUploaderProvider(component: AppComponent): Provider<Any> = component.fileUploaderProvider

    @JvmStatic
    public fun userStore(component: AppComponent): UserManager = component.createUserStore()

    @JvmStatic
    public fun getProvider144(component: AppComponent): Provider<Any> = component.provider144

    @JvmStatic
    public fun createAttachmentOpener(component: AppComponent): AttachmentOpener {
      // The context comes from the holder on every call, not from a provider.
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
      // Fails here, before any provider is resolved, if the holder has no context.
      Preconditions.checkNotNull(context)
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      val fileTransferManager = component.fileTransferManagerProvider.get() as FileTransferManager
      val mimeTypeGuesser = component.mimeTypeGuesserProvider.get() as MimeTypeGuesser
      return AttachmentOpener(context, errorHandler, fileTransferManager, mimeTypeGuesser)
    }

    @JvmStatic
    public fun getProvider49(component: AppComponent): Provider<Any> = component.provider49

    // Builds a new GlobalSearchRepository per call; the API interface is its only dependency.
    @JvmStatic
    public fun createGlobalSearchRepository(component: AppComponent): GlobalSearchRepository {
      val coyoApiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      return GlobalSearchRepository(coyoApiInterface)
    }

    @JvmStatic
    public fun getProvider83(component: AppComponent): Provider<Any> = component.provider83

    // Takes the same four dependencies as createLaunchpadRepository and passes them in the same
    // order.
    @JvmStatic
    public fun createTranslationService(component: AppComponent): Translation3ServiceImpl {
      val coyoApiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      val memoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase
      val translationsRepository =
          component.translationsRepositoryProvider.get() as TranslationsRepository
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      return Translation3ServiceImpl(coyoApiInterface, memoryDatabase, translationsRepository,
          errorHandler)
    }

    @JvmStatic
    public fun getProvider138(component: AppComponent): Provider<Any> = component.provider138

    // Builds a new SessionManager per call from fourteen dependencies.
    @JvmStatic
    public fun createSessionManager(component: AppComponent): SessionManager {
      // The context check runs first, so a missing context fails before any provider's get() is
      // called.
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
      Preconditions.checkNotNull(context)
      val apiInterface = component.coyoApiInterfaceProvider.get() as CoyoApiInterface
      val serviceStarter = component.serviceStarterProvider.get() as ServiceStarter
      val sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
      val errorHandler = component.errorHandlerProvider.get() as ErrorStateViewModel
      val fileTransferManager = component.fileTransferManagerProvider.get() as FileTransferManager
      val fileUploader = component.fileUploaderProvider.get() as UploadManager
      // WebStorage.getInstance() is the Android platform's process-wide instance, not something
      // bound in this component.
      val webStorage: WebStorage = WebStorage.getInstance()
      Preconditions.checkNotNull(webStorage)
      val syncMarkerDao = component.syncMarkerDaoProvider.get() as SyncMarkerDao
      val memoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase
      val notifier = component.notifierProvider.get() as Notifier
      val invalidationTracker = component.invalidationTrackerProvider.get() as InvalidationTracker
      // The shared data store comes from DataStoreFactory directly rather than from a provider
      // field. Tests cannot swap it through this component.
      val sharedDataStore: SharedDataStore = DataStoreFactory.sharedDataStore()
      // This reads coroutineCtxProvider (index 41), while the repositories above read
      // coroutineContextProvider (index 61).
      val coroutineCtx = component.coroutineCtxProvider.get() as CoroutineContext
      // The constructor's argument order differs from the fetch order above, and several arguments
      // share no type with their neighbours. Check each position against SessionManager when
      // editing.
      return SessionManager(context, webStorage, serviceStarter, apiInterface, notifier,
          fileTransferManager, fileUploader, memoryDatabase, sharedPrefsStorage, syncMarkerDao,
          invalidationTracker, errorHandler, sharedDataStore, coroutineCtx)
    }

    @JvmStatic
    public fun getProvider67(component: AppComponent): Provider<Any> = component.provider67

    @JvmStatic
    public fun groupStore(component: AppComponent): MessageRepository = component.createGroupStore()

    @JvmStatic
    public fun getProvider134(component: AppComponent): Provider<Any> = component.provider134

    @JvmStatic
    public fun createUserRepository(component: AppComponent): UserRepository = UserRepository(
      component.userDaoProvider.get() as UserDao,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
      component.errorHandlerProvider.get() as ErrorStateViewModel,
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.syncCoordinatorProvider.get() as SyncCoordinator,
      component.coroutineContextProvider.get() as CoroutineContext,
    )

    @JvmStatic
    public fun getProvider62(component: AppComponent): Provider<Any> = component.provider62

    @JvmStatic
    public fun createUserSearchRepository(component: AppComponent): UserSearchRepository = UserSearchRepository(
      component.coyoApiInterfaceProvider.get() as CoyoApiInterface,
      component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
    )

    @JvmStatic
    public fun getProvider52(component: AppComponent): Provider<Any> = component.provider52

    @JvmStatic
    public fun getProvider72(component: AppComponent): Provider<Any> = component.provider72

    @JvmStatic
    public fun getProvider109(component: AppComponent): Provider<Any> = component.provider109

    @JvmStatic
    public fun getMessageTargetProvider(component: AppComponent): Provider<Any> = component.messageTargetProvider

    @JvmStatic
    public fun getErrorHandlerProvider(component: AppComponent): Provider<Any> = component.errorHandlerProvider

    @JvmStatic
    public fun getProvider125(component: AppComponent): Provider<Any> = component.provider125

    @JvmStatic
    public fun getCoroutineContextProvider(component: AppComponent): Provider<Any> =
        component.coroutineContextProvider

    @JvmStatic
    public fun getProvider37(component: AppComponent): Provider<Any> = component.provider37

    @JvmStatic
    public fun getProvider121(component: AppComponent): Provider<Any> = component.provider121

    @JvmStatic
    public fun getProvider132(component: AppComponent): Provider<Any> = component.provider132

    @JvmStatic
    public fun getProvider133(component: AppComponent): Provider<Any> = component.provider133

    @JvmStatic
    public fun getProvider96(component: AppComponent): Provider<Any> = component.provider96

    @JvmStatic
    public fun getProvider59(component: AppComponent): Provider<Any> = component.provider59

    @JvmStatic
    public fun getCoyoApiInterfaceProvider(component: AppComponent): Provider<Any> =
        component.coyoApiInterfaceProvider

    @JvmStatic
    public fun getCoroutineCtxProvider(component: AppComponent): Provider<Any> = component.coroutineCtxProvider

    @JvmStatic
    public fun getProvider17(component: AppComponent): Provider<Any> = component.provider17
  }
}
