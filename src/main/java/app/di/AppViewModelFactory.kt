/*
 * Builds objects from two integer tables: kind picks the table and id picks the entry, and each
 * call to get() runs the chosen branch again instead of returning a stored object. Kind 0 yields
 * one of fourteen helper objects, ids 0 to 13, and each of them receives this provider itself, so
 * it reaches the same component and scope through it. Any other kind yields one of fifty-six view
 * models, ids 0 to 55, whose constructor arguments come from the application-level AppComponent
 * and, for most ids, from the scope cast to ComponentFactory. Each AppComponent accessor either
 * returns something whose get() supplies the dependency or is called directly for the value. An id
 * outside a table throws AssertionError carrying that id.
 */
package app.di

import android.webkit.WebStorage

import com.quaranix.messenger.android.feature.apps.AllAppsViewModel
import com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel
import com.quaranix.messenger.android.feature.apps.content.ContentAppViewModel
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel
import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel
import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel
import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
import com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.feature.events.EventListViewModel
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel
import com.quaranix.messenger.android.feature.home.HomeViewModel
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutViewModel
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.feature.home.news.NewsViewModel
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemViewModel
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel
import com.quaranix.messenger.android.feature.photo.PhotoDetailsViewModel
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.feature.settings.LanguageViewModel
import com.quaranix.messenger.android.feature.settings.SettingsViewModel
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedViewModel
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel
import com.quaranix.messenger.android.feature.terms.AcceptTermsViewModel

import modules.AppModule
import app.di2.CryptoUtils
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.hilt.internal.GeneratedComponent

import kotlin.jvm.JvmField
import di.AppComponent
import app.di.ComponentFactory as ViewModelGraph

// Kind 0 builds the assisted factories, every other kind builds the view models; id selects the instance.
class AppViewModelFactory(
    @JvmField val component: AppComponent,
    @JvmField val scope: GeneratedComponent,
    @JvmField val id: Int,
    @JvmField val kind: Int,
) : javax.inject.Provider<Any> {
    // the app.di factories read the two components under these names
    @JvmField val appComponent: AppComponent = component
    /**
     * Holds the same reference as scope, and nothing here checks its runtime type. A scope that is
     * not a ComponentFactory is accepted at construction and only fails later, inside a view-model
     * branch that casts it.
     */
    @JvmField val activityComponent: GeneratedComponent = scope

    /**
     * Declared to return Any, so the caller must cast the result to the type that matches the kind
     * and id it chose. A mismatched pair surfaces as ClassCastException at the caller, not here.
     * No field is written, so two calls with the same kind and id give two separate objects. Any
     * single-instance behaviour has to come from whoever holds this provider.
     */
    override fun get(): Any = when (kind) {
        // Only kind 0 is treated specially; every other value, negative ones included, selects the
        // view-model table. Example: kind 0 with id 8 returns ViewModelFactory(this), while kind 1
        // or kind -3 with id 8 both return a new ChannelListViewModel.
        0 -> when (id) {
            // Every entry from here to id 13 passes this provider rather than the component and
            // scope separately. The object built therefore sees exactly the component and scope
            // this provider was constructed with, including a scope of the wrong type.
            0 -> SettingsFactory(this)
            1 -> StoreFactory(this)
            2 -> RepositoryFactory(this)
            3 -> ReceiverComponentHolder(this)
            4 -> PushComponentHolder(this)
            5 -> ProviderHolder1(this)
            6 -> ProviderHolder2(this)
            7 -> ProviderHolder3(this)
            8 -> ViewModelFactory(this)
            9 -> EventSourceFactory(this)
            10 -> ComposerHolder(this)
            11 -> NotifierFactory(this)
            12 -> PushHandlerFactory(this)
            // Id 13 is the last valid entry of this table, so id 14, or any negative id, reaches
            // the AssertionError below with that id as its message.
            13 -> StorageComponentHolder(this)
            else -> throw AssertionError(id)
        }
        else -> when (id) {
            // The ids follow the alphabetical order of the simple class names, from AboutViewModel
            // at 0 to WikiArticleViewModel at 55. The ids are literals, so placing a new view
            // model in that order means renumbering every later branch by hand. Accessors whose
            // names end in Provider are followed by get(). Others, such as createUserStore,
            // newFeedRepository, contactRepository and newSyncRepository, are called directly and
            // are evaluated once per view model built.
            0 -> AboutViewModel(
                AppComponent.createUserStore(component),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.tenantDomainReporterProvider(component).get(),
                AppComponent.analyticsTracker(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            // This branch never reads the scope, so it works with any GeneratedComponent.
            1 -> AcceptTermsViewModel(
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.secondarySchedulerProvider(component).get(),
                AppComponent.termsRepositoryProvider(component).get(),
                AppComponent.coyoApiInterfaceProvider(component).get(),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.dispatcherProvider(component).get(),
                AppComponent.resources(component).get(),
            )
            2 -> {
                // This provider runs before the scope is cast. With a scope of the wrong type, it
                // has already been called when the ClassCastException below is thrown.
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                // Every branch that writes "scope as ViewModelGraph" throws ClassCastException
                // when the scope is any other GeneratedComponent. Branches without the cast, such as 0,
                // 1, 8, 16, 23, 26, 30 to 33, 40, 44, 45, 47, 48 and 50, accept any scope.
                val graph = scope as ViewModelGraph
                // Both graph-derived arguments come from the one cast reference, so the page
                // repository and the owner always belong to the same scope that was passed in at
                // construction.
                AllAppsViewModel(
                    coroutineContext,
                    ViewModelGraph.createPageRepository(graph),
                    ViewModelGraph.getOwner(graph),
                )
            }
            // The cast sits inside the argument list. Kotlin evaluates arguments left to right, so
            // the translations repository is requested before a wrong scope makes the cast throw.
            3 -> BiometricBlockedViewModel(
                AppComponent.translationsRepositoryProvider(component).get(),
                ViewModelGraph.getOwner(scope as ViewModelGraph),
            )
            // The cast comes first in this branch. A wrong scope therefore fails before any of the
            // twenty-one dependencies is requested.
            4 -> {
                val graph = scope as ViewModelGraph
                // Twenty-one positional arguments mix five graph-built repositories (article,
                // page, timeline item, content and community) with application-level ones. Any
                // change to the constructor's parameter order must be mirrored here one position
                // at a time.
                BlogArticleDetailsViewModel(
                    ViewModelGraph.createArticleRepository(graph),
                    AppComponent.newSyncRepository(component),
                    ViewModelGraph.createPageRepository(graph),
                    AppComponent.createUserStore(component),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.attachmentActionProvider(component).get(),
                    AppComponent.sharedPrefsStorageProvider(component).get(),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.holderProvider(component).get(),
                    ViewModelGraph.createTimelineItemRepository(graph),
                    AppComponent.newsDao(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    ViewModelGraph.createContentRepository(graph),
                    AppComponent.appLanguageResolverProvider(component).get(),
                    ViewModelGraph.createCommunityRepository(graph),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.pendingMessageViewModelProvider(component).get(),
                    AppComponent.jitTranslationRepository(component).get(),
                    AppComponent.reactionServiceProvider(component).get(),
                    AppComponent.fetchPendingContinuationProvider(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            // The graph supplies both the attachment repository and the owner, and the
            // translations repository sits between them in the argument order.
            5 -> {
                val graph = scope as ViewModelGraph
                // The owner is the last of the three arguments, matching the position this
                // constructor receives it in.
                ChannelAttachmentsViewModel(
                    ViewModelGraph.createAttachmentRepository(graph),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            // Branches 6 and 7 pass the same eight arguments in the same order to two different
            // view models. A change to one of those constructors does not carry over to the other,
            // so each branch has to be edited on its own.
            6 -> ChannelDetailsViewModel(
                AppComponent.schedulerProvider(component).get(),
                AppComponent.newFeedRepository(component),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.channelDaoProvider(component).get(),
                AppComponent.unreadMessageCountDaoProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
                ViewModelGraph.getOwner(scope as ViewModelGraph),
            )
            // The cast is the final argument here as in branch 6, so seven application-level
            // dependencies are obtained before a wrong scope is detected.
            7 -> ChannelGroupDetailsViewModel(
                AppComponent.schedulerProvider(component).get(),
                AppComponent.newFeedRepository(component),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.channelDaoProvider(component).get(),
                AppComponent.unreadMessageCountDaoProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
                ViewModelGraph.getOwner(scope as ViewModelGraph),
            )
            // Among the channel view models built by ids 6 to 9, this is the only one that takes
            // no owner. All twelve of its arguments come from AppComponent, including both the
            // database and the channel DAO together with the db scheduler and the executor.
            8 -> ChannelListViewModel(
                AppComponent.schedulerProvider(component).get(),
                AppComponent.newFeedRepository(component),
                AppComponent.attachmentActionProvider(component).get(),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.channelDaoProvider(component).get(),
                AppComponent.coyoDatabaseProvider(component).get(),
                AppComponent.createUserStore(component),
                AppComponent.dbSchedulerProvider(component).get(),
                AppComponent.executorProvider(component).get(),
                AppComponent.ioCoroutineContextProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            9 -> {
                // Ten dependencies are bound to locals before the graph is cast. They are then
                // passed in that same order as the first ten constructor arguments.
                val stringValue = AppComponent.stringProvider(component).get()
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                val scheduler = AppComponent.schedulerProvider(component).get()
                val dbScheduler = AppComponent.dbSchedulerProvider(component).get()
                val executor = AppComponent.executorProvider(component).get()
                val errorState = AppComponent.errorHandlerProvider(component).get()
                val trackingMarker = AppComponent.trackingMarkerProvider(component).get()
                val fileUploader = AppComponent.fileUploaderProvider(component).get()
                val attachmentUploadManager = AppComponent.attachmentUploadManagerProvider(component).get()
                val chatRepository = AppComponent.newChatRepository(component)
                // Because of the locals above, a ClassCastException here comes after all ten of
                // those accessors and providers have already been called.
                val graph = scope as ViewModelGraph
                // channelRepositoryProvider(component) is the only accessor named with a Provider
                // suffix that is passed without get(). The view model therefore receives that
                // accessor's return value itself, not a value taken from it.
                ChannelViewModel(
                    stringValue,
                    sharedPrefsStorage,
                    scheduler,
                    dbScheduler,
                    executor,
                    errorState,
                    trackingMarker,
                    fileUploader,
                    attachmentUploadManager,
                    chatRepository,
                    ViewModelGraph.createNotificationHelper(graph),
                    AppComponent.userColorHelperProvider(component).get(),
                    AppComponent.messageRepository(component),
                    AppComponent.channelRepositoryProvider(component),
                    AppComponent.contactRepository(component),
                    AppComponent.ioCoroutineContextProvider(component).get(),
                    AppComponent.createUserStore(component),
                    AppComponent.newFeedRepository(component),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.helperProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            10 -> {
                // As in branch 9, ten locals are resolved before the cast. Their order matches the
                // first ten constructor parameters.
                val errorState = AppComponent.errorHandlerProvider(component).get()
                val trackingMarker = AppComponent.trackingMarkerProvider(component).get()
                val fileUploader = AppComponent.fileUploaderProvider(component).get()
                val attachmentUploadManager = AppComponent.attachmentUploadManagerProvider(component).get()
                val userColorHelper = AppComponent.userColorHelperProvider(component).get()
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val mainCoroutineContext = AppComponent.mainCoroutineContextProvider(component).get()
                val contentSyncer = AppComponent.contentSyncerProvider(component).get()
                val featureManager = AppComponent.createUserStore(component)
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                // The graph is read three times, for the timeline item, wiki and content
                // repositories. This branch passes no owner.
                val graph = scope as ViewModelGraph
                // The name featureManager above holds the createUserStore result, and it is passed
                // ninth, after the content syncer and before shared prefs.
                CommentsViewModel(
                    errorState,
                    trackingMarker,
                    fileUploader,
                    attachmentUploadManager,
                    userColorHelper,
                    coroutineContext,
                    mainCoroutineContext,
                    contentSyncer,
                    featureManager,
                    sharedPrefsStorage,
                    ViewModelGraph.createTimelineItemRepository(graph),
                    AppComponent.commentsLikeRepositoryProvider(component).get(),
                    AppComponent.contactRepository(component),
                    AppComponent.newChatRepository(component),
                    AppComponent.chatDraftRepositoryProvider(component).get(),
                    AppComponent.emojiRepositoryProvider(component).get(),
                    AppComponent.newsDao(component).get(),
                    ViewModelGraph.createWikiRepository(graph),
                    AppComponent.commentDaoProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    ViewModelGraph.createContentRepository(graph),
                    AppComponent.helperProvider(component).get(),
                    AppComponent.jitTranslationRepository(component).get(),
                    AppComponent.reactionServiceProvider(component).get(),
                )
            }
            11 -> {
                val graph = scope as ViewModelGraph
                // The community repository comes from the graph while the community DAO comes from
                // AppComponent. The owner is passed last.
                CommunitiesListViewModel(
                    ViewModelGraph.createCommunityRepository(graph),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.communityDao(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            12 -> {
                // The user store is requested before the cast, so it has been created even when
                // the scope turns out to be of the wrong type.
                val featureManager = AppComponent.createUserStore(component)
                val graph = scope as ViewModelGraph
                // The graph supplies the community repository and the owner, and the owner is
                // again the final argument.
                CommunityDetailsViewModel(
                    featureManager,
                    ViewModelGraph.createCommunityRepository(graph),
                    AppComponent.newSyncRepository(component),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            13 -> {
                // Only the coroutine context is fetched before the cast in this branch.
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val graph = scope as ViewModelGraph
                // Here the owner is third, ahead of the translations repository, whereas branches
                // 11 and 12 pass it last. Each call follows its own constructor's parameter order.
                CommunityInfoViewModel(
                    coroutineContext,
                    ViewModelGraph.createCommunityRepository(graph),
                    ViewModelGraph.getOwner(graph),
                    AppComponent.translationsRepositoryProvider(component).get(),
                )
            }
            14 -> {
                // Nine locals are resolved before the cast. They include both the io coroutine
                // context and the plain coroutine context, passed fifth and sixth in that order.
                val errorState = AppComponent.errorHandlerProvider(component).get()
                val feedRepository = AppComponent.newFeedRepository(component)
                val scheduler = AppComponent.schedulerProvider(component).get()
                val secondaryScheduler = AppComponent.secondarySchedulerProvider(component).get()
                val ioCoroutineContext = AppComponent.ioCoroutineContextProvider(component).get()
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val contactRepository = AppComponent.contactRepository(component)
                val userColorHelper = AppComponent.userColorHelperProvider(component).get()
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                // After the cast the graph supplies the contact details, user and onboard
                // repositories and the owner. Each of these is interleaved with AppComponent
                // arguments rather than grouped together.
                val graph = scope as ViewModelGraph
                // The eighteen arguments are positional. The two schedulers and the two coroutine
                // contexts sit next to each other, so their order has to match the constructor
                // exactly.
                ContactDetailsViewModel(
                    errorState,
                    feedRepository,
                    scheduler,
                    secondaryScheduler,
                    ioCoroutineContext,
                    coroutineContext,
                    contactRepository,
                    userColorHelper,
                    sharedPrefsStorage,
                    ViewModelGraph.createContactDetailsRepository(graph),
                    AppComponent.createUserStore(component),
                    ViewModelGraph.createUserRepository(graph),
                    AppComponent.jsonAdapterProvider(component).get(),
                    ViewModelGraph.createOnboardRepository(graph),
                    AppComponent.invalidationTrackerProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            // The cast is the last of six arguments, so the five application-level dependencies
            // before it are resolved even when the cast then fails.
            15 -> ContentAppViewModel(
                AppComponent.pendingMessageViewModelProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.appLanguageResolverProvider(component).get(),
                AppComponent.coroutineContextProvider(component).get(),
                ViewModelGraph.getOwner(scope as ViewModelGraph),
            )
            // Five application-level arguments and no graph. The feed repository comes third here,
            // between the error handler and shared prefs.
            16 -> CreateChannelContactsListViewModel(
                AppComponent.schedulerProvider(component).get(),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.newFeedRepository(component),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.analyticsTracker(component).get(),
            )
            17 -> {
                // backgroundCoroutineContextProvider is used only by this branch. Its result is
                // the fourth argument.
                val errorState = AppComponent.errorHandlerProvider(component).get()
                val feedRepository = AppComponent.newFeedRepository(component)
                val channelCreator = AppComponent.channelCreatorProvider(component).get()
                val backgroundCoroutineContext = AppComponent.backgroundCoroutineContextProvider(component).get()
                // The graph supplies the image upload factory and the owner. The owner is passed
                // last.
                val graph = scope as ViewModelGraph
                CreateGroupChannelViewModel(
                    errorState,
                    feedRepository,
                    channelCreator,
                    backgroundCoroutineContext,
                    ViewModelGraph.createImageUploadFactory(graph),
                    AppComponent.sharedPrefsStorageProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            18 -> {
                // The graph is read five times in this branch: for the owner, the post repository,
                // the page repository, the community repository and the timeline service.
                val graph = scope as ViewModelGraph
                // The owner is the first argument here, unlike the branches that pass it last.
                CreatePollOrKudosViewModel(
                    ViewModelGraph.getOwner(graph),
                    ViewModelGraph.createPostRepository(graph),
                    AppComponent.contactRepository(component),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.sharedPrefsStorageProvider(component).get(),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.newChatRepository(component),
                    AppComponent.trackingMarkerProvider(component).get(),
                    AppComponent.fileUploaderProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.helperProvider(component).get(),
                    ViewModelGraph.createPageRepository(graph),
                    ViewModelGraph.createCommunityRepository(graph),
                    ViewModelGraph.createTimelineService(graph),
                    AppComponent.analyticsTracker(component).get(),
                )
            }
            19 -> {
                // createTimelineDraftRepository is called only in this branch. The owner comes
                // tenth, before the helper, not at the end.
                val graph = scope as ViewModelGraph
                CreateTimelineItemViewModel(
                    ViewModelGraph.createTimelineService(graph),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.fileUploaderProvider(component).get(),
                    AppComponent.newChatRepository(component),
                    AppComponent.trackingMarkerProvider(component).get(),
                    ViewModelGraph.createTimelineDraftRepository(graph),
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    ViewModelGraph.getOwner(graph),
                    AppComponent.helperProvider(component).get(),
                )
            }
            20 -> {
                // The graph supplies the community, page, article, widget and global search
                // repositories. No owner is passed.
                val graph = scope as ViewModelGraph
                // The global search repository here comes from the graph, while branch 26 takes
                // one from AppComponent.globalSearchRepository. These are two separate accessors.
                DashboardViewModel(
                    ViewModelGraph.createCommunityRepository(graph),
                    ViewModelGraph.createPageRepository(graph),
                    ViewModelGraph.createArticleRepository(graph),
                    AppComponent.eventRepository(component),
                    AppComponent.createUserStore(component),
                    AppComponent.contactRepository(component),
                    AppComponent.sharedPrefsStorageProvider(component).get(),
                    ViewModelGraph.createWidgetRepository(graph),
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.launchpadRepository(component),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.syncCoordinatorProvider(component).get(),
                    ViewModelGraph.createGlobalSearchRepository(graph),
                    AppComponent.resources(component).get(),
                )
            }
            // The documents repository and the owner both come from the same cast graph.
            21 -> {
                val graph = scope as ViewModelGraph
                DocumentsAppViewModel(
                    ViewModelGraph.createDocumentsRepository(graph),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            // The cast is the final argument, so the event repository, user store, analytics
            // tracker and translations repository are requested before a wrong scope is detected.
            22 -> EventDetailViewModel(
                AppComponent.eventRepository(component),
                AppComponent.createUserStore(component),
                AppComponent.analyticsTracker(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
                ViewModelGraph.getOwner(scope as ViewModelGraph),
            )
            // No scope is read, so this branch accepts any GeneratedComponent.
            23 -> EventListViewModel(
                AppComponent.coroutineContextProvider(component).get(),
                AppComponent.eventRepository(component),
                AppComponent.analyticsTracker(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            24 -> {
                // Two locals are resolved before the cast. The graph then supplies the homepage
                // repository and the owner.
                val featureManager = AppComponent.createUserStore(component)
                val ioCoroutineContext = AppComponent.ioCoroutineContextProvider(component).get()
                val graph = scope as ViewModelGraph
                FeedsViewModel(
                    featureManager,
                    ioCoroutineContext,
                    ViewModelGraph.createHomepageRepository(graph),
                    AppComponent.appLanguageResolverProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    ViewModelGraph.getOwner(graph),
                )
            }
            // The cast is the first argument, so a wrong scope fails before any AppComponent
            // dependency is requested. Apart from the file details repository, nothing else is
            // taken from the graph, and no owner is passed.
            25 -> FileDetailsViewModel(
                ViewModelGraph.createFileDetailsRepository(scope as ViewModelGraph),
                AppComponent.fileDetailsLikeRepositoryProvider(component).get(),
                AppComponent.analyticsTracker(component).get(),
                AppComponent.createUserStore(component),
                AppComponent.reactionServiceProvider(component).get(),
            )
            // The search configuration comes from a call on AppModule, not from the component, and
            // that call runs each time this view model is built.
            26 -> GlobalSearchViewModel(
                AppComponent.translationsRepositoryProvider(component).get(),
                AppComponent.globalSearchRepository(component),
                AppComponent.analyticsTracker(component).get(),
                AppComponent.createUserStore(component),
                AppModule.provideSearchConfig(),
            )
            27 -> {
                // Seven locals are resolved before the scope is cast inside the argument list. The
                // graph supplies only the home repository, and this view model takes no owner.
                val scheduler = AppComponent.schedulerProvider(component).get()
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val errorState = AppComponent.errorHandlerProvider(component).get()
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                val featureManager = AppComponent.createUserStore(component)
                val unreadMessageCountDao = AppComponent.unreadMessageCountDaoProvider(component).get()
                val contactDao = AppComponent.contactDao(component).get()
                // The settings manager is obtained with get() and passed last, after the contact
                // repository.
                HomeViewModel(
                    scheduler,
                    coroutineContext,
                    errorState,
                    sharedPrefsStorage,
                    featureManager,
                    unreadMessageCountDao,
                    contactDao,
                    ViewModelGraph.createHomeRepository(scope as ViewModelGraph),
                    AppComponent.notificationRepositoryProvider(component).get(),
                    AppComponent.tenantDomainReporterProvider(component).get(),
                    AppComponent.newColleaguesDaoProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.contactRepository(component),
                    AppComponent.settingsManager(component).get(),
                )
            }
            28 -> {
                // Five locals are resolved before the cast. They fill the first five constructor
                // positions, and the graph then supplies the homepage repository and the owner.
                val pendingMessages = AppComponent.pendingMessageViewModelProvider(component).get()
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val translations = AppComponent.translationsRepositoryProvider(component).get()
                val featureManager = AppComponent.createUserStore(component)
                val syncRepository = AppComponent.newSyncRepository(component)
                val graph = scope as ViewModelGraph
                HomepageViewModel(
                    pendingMessages,
                    coroutineContext,
                    translations,
                    featureManager,
                    syncRepository,
                    ViewModelGraph.createHomepageRepository(graph),
                    ViewModelGraph.getOwner(graph),
                )
            }
            29 -> {
                // The context here comes from the context factory applied to the application context module,
                // not from a provider. It is the only branch that builds its context this way.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.applicationContextModule(component))
                // Together with the context above, three values are resolved before the cast. The
                // cast is written inside the fourth argument.
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                // The graph supplies only the locale settings repository, and no owner is passed.
                // The invalidation tracker is the sixth argument.
                LanguageViewModel(
                    context,
                    coroutineContext,
                    sharedPrefsStorage,
                    ViewModelGraph.createLocaleSettingsRepository(scope as ViewModelGraph),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.invalidationTrackerProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                )
            }
            // All five arguments come from AppComponent. launchpadRepository is called directly
            // here, as it is in branch 20.
            30 -> LaunchpadViewModel(
                AppComponent.coroutineContextProvider(component).get(),
                AppComponent.launchpadRepository(component),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.analyticsTracker(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            // Branches 31 and 32 both take the feed repository and the error handler, but in
            // opposite order. Each call follows its own constructor.
            31 -> ManageChannelContactsViewModel(
                AppComponent.newFeedRepository(component),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            // This is the smallest view-model branch, with two application-level arguments and no
            // scope.
            32 -> ManageGroupChannelContactsListViewModel(
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.newFeedRepository(component),
            )
            // The feature manager comes from component.createUserStore() here, while earlier
            // branches use AppComponent.createUserStore(component).
            33 -> MenuNavigationsViewModel(
                AppComponent.attachmentActionProvider(component).get(),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.schedulerProvider(component).get(),
                AppComponent.sessionManager(component),
                component.createUserStore(),
                AppComponent.coroutineContextProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            // On the same graph, the article repository is requested in the static form and the
            // page repository in the member form. Both are called on one reference, so they come
            // from the same scope.
            34 -> {
                val graph = scope as ViewModelGraph
                // This branch and the ones after it pass graph.owner where the earlier
                // branches pass ViewModelGraph.getOwner(graph). Each constructor expects the form
                // its branch passes.
                NewsViewModel(
                    ViewModelGraph.createArticleRepository(graph),
                    graph.createPageRepository(),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.newsLikeRepositoryProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                    AppComponent.analyticsTracker(component).get(),
                )
            }
            // The owner is read directly from the cast expression. It is the second and final
            // argument.
            35 -> NonNativeAppsViewModel(
                AppComponent.translationsRepositoryProvider(component).get(),
                (scope as ViewModelGraph).owner,
            )
            36 -> {
                // Five locals are resolved before the scope is cast within the sixth argument. The
                // value named languageRepository holds the invalidationTrackerProvider result and
                // is passed fifth.
                val notificationRepository = AppComponent.notificationRepositoryProvider(component).get()
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                val contactRepository = AppComponent.contactRepository(component)
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val languageRepository = AppComponent.invalidationTrackerProvider(component).get()
                // The graph supplies only the article repository. This view model takes no owner.
                NotificationsViewModel(
                    notificationRepository,
                    sharedPrefsStorage,
                    contactRepository,
                    coroutineContext,
                    languageRepository,
                    ViewModelGraph.createArticleRepository(scope as ViewModelGraph),
                    AppComponent.translationsRepositoryProvider(component).get(),
                )
            }
            37 -> {
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                // Only shared prefs is resolved before this cast. With a wrong scope, the tenant
                // and onboard repositories, the API and the scheduler below are never requested.
                val graph = scope as ViewModelGraph
                val tenantRepository = ViewModelGraph.createTenantRepository(graph)
                val onboardRepository = ViewModelGraph.createOnboardRepository(graph)
                val coyoApi = AppComponent.coyoApiInterfaceProvider(component).get()
                val scheduler = AppComponent.schedulerProvider(component).get()
                // WebStorage.getInstance() is the process-wide Android WebView storage singleton.
                // The same instance goes to Preconditions.checkNotNull first and then to OnboardingViewModel, so
                // whatever that call does to it is visible to the view model.
                val webStorage = WebStorage.getInstance()
                // Dagger's Preconditions.checkNotNull throws NullPointerException for a null
                // argument. A null web storage would therefore stop this branch before the view
                // model is built, but after the repositories above were created.
                Preconditions.checkNotNull(webStorage)
                // The seventeen arguments include a user store from the member form
                // component.createUserStore(). The last one, the login configuration, comes from
                // AppModule, which branches 42 and 53 also call.
                OnboardingViewModel(
                    sharedPrefsStorage,
                    tenantRepository,
                    onboardRepository,
                    coyoApi,
                    scheduler,
                    webStorage,
                    AppComponent.settingsManager(component).get(),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.memoryDatabaseProvider(component).get(),
                    AppComponent.coyoDatabaseProvider(component).get(),
                    AppComponent.ioCoroutineContextProvider(component).get(),
                    AppComponent.chatSyncer(component).get(),
                    AppComponent.permissionManager(component).get(),
                    component.createUserStore(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.reactionServiceProvider(component).get(),
                    AppModule.provideLoginConfig(),
                )
            }
            38 -> {
                // The scheduler and the error handler are resolved before the cast. The graph then
                // supplies the page repository in member form, the article repository in static
                // form, and the owner.
                val scheduler = AppComponent.schedulerProvider(component).get()
                val errorState = AppComponent.errorHandlerProvider(component).get()
                val graph = scope as ViewModelGraph
                // The io coroutine context comes sixth and the user store seventh, from the member
                // form of createUserStore.
                PageSubscriptionDetailViewModel(
                    scheduler,
                    errorState,
                    graph.createPageRepository(),
                    ViewModelGraph.createArticleRepository(graph),
                    AppComponent.newSyncRepository(component),
                    AppComponent.ioCoroutineContextProvider(component).get(),
                    component.createUserStore(),
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                )
            }
            39 -> {
                // pageDao is read only by this branch. It sits between the graph's page repository
                // and the translations repository.
                val graph = scope as ViewModelGraph
                PageSubscriptionViewModel(
                    graph.createPageRepository(),
                    AppComponent.pageDao(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                )
            }
            // contactImageLoaderProvider is used only here. No scope is read.
            40 -> PhotoDetailsViewModel(
                AppComponent.contactImageLoaderProvider(component).get(),
                AppComponent.coroutineContextProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            // The cast is written in the last argument, after four application-level dependencies
            // have been resolved.
            41 -> ReactionsViewModel(
                AppComponent.coroutineContextProvider(component).get(),
                AppComponent.reactionsLikeRepositoryProvider(component).get(),
                component.createUserStore(),
                AppComponent.translationsRepositoryProvider(component).get(),
                (scope as ViewModelGraph).owner,
            )
            // This branch reads no scope, so it works with any GeneratedComponent. Like branches
            // 37 and 53, it ends with AppModule.provideLoginConfig() and takes onboardApi,
            // permission manager, settings manager and chat syncer from AppComponent.
            42 -> ReceiveSsoCallbackViewModel(
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.onboardApi(component).get(),
                AppComponent.coyoApiInterfaceProvider(component).get(),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.permissionManager(component).get(),
                AppComponent.settingsManager(component).get(),
                AppComponent.chatSyncer(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
                AppComponent.reactionServiceProvider(component).get(),
                AppModule.provideLoginConfig(),
            )
            43 -> {
                // The graph supplies the timeline service, the comment repository in member form,
                // and the owner. Branch 51 reads the comment repository in the same way.
                val graph = scope as ViewModelGraph
                ReportItemViewModel(
                    ViewModelGraph.createTimelineService(graph),
                    AppComponent.coroutineContextProvider(component).get(),
                    graph.createCommentRepository(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                )
            }
            // Three application-level arguments and no scope.
            44 -> ReportUserViewModel(
                AppComponent.contactRepository(component),
                AppComponent.translationsRepositoryProvider(component).get(),
                AppComponent.sharedPrefsStorageProvider(component).get(),
            )
            // All five arguments come from AppComponent. The bookmark repository is obtained only
            // in this branch.
            45 -> SavedBookmarkViewModel(
                AppComponent.bookmarkRepositoryProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
                AppComponent.contactRepository(component),
                AppComponent.analyticsTracker(component).get(),
                AppComponent.coroutineContextProvider(component).get(),
            )
            46 -> {
                // The coroutine context is resolved before the cast. The graph then supplies the
                // search repository, which is a different accessor from the global search
                // repositories used by branches 20 and 26.
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val graph = scope as ViewModelGraph
                SearchViewModel(
                    coroutineContext,
                    ViewModelGraph.createSearchRepository(graph),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                )
            }
            // A new CryptoUtils is created for each SecurityViewModel instance, so no policy
            // state is shared between instances built here.
            47 -> SecurityViewModel(
                AppComponent.sharedPrefsStorageProvider(component).get(),
                CryptoUtils(),
                AppComponent.sessionManager(component),
                AppComponent.sessionTimeoutManager(component).get(),
                AppComponent.errorHandlerProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
            )
            // sessionManager is called directly without get(), as in branches 33 and 47, while the
            // other arguments here are taken with get().
            48 -> SettingsViewModel(
                AppComponent.contactDao(component).get(),
                AppComponent.sharedPrefsStorageProvider(component).get(),
                AppComponent.schedulerProvider(component).get(),
                AppComponent.sessionManager(component),
                AppComponent.coroutineContextProvider(component).get(),
                AppComponent.translationsRepositoryProvider(component).get(),
                AppComponent.analyticsTracker(component).get(),
            )
            49 -> {
                // Two locals are resolved before the cast. The graph supplies the post and share
                // repositories and the owner, which is passed sixth.
                val coroutineContext = AppComponent.coroutineContextProvider(component).get()
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                val graph = scope as ViewModelGraph
                // contentHelperProvider is used only by this branch, and its result is the last
                // argument.
                ShareItemViewModel(
                    coroutineContext,
                    sharedPrefsStorage,
                    ViewModelGraph.createPostRepository(graph),
                    ViewModelGraph.createShareRepository(graph),
                    AppComponent.contactRepository(component),
                    graph.owner,
                    AppComponent.newChatRepository(component),
                    AppComponent.trackingMarkerProvider(component).get(),
                    AppComponent.fileUploaderProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.contentHelperProvider(component).get(),
                )
            }
            // This branch reads no scope. shareIntentParserProvider and contentResolverProvider
            // appear only in this branch.
            50 -> ShareReceiverViewModel(
                AppComponent.newChatRepository(component),
                AppComponent.ioCoroutineContextProvider(component).get(),
                AppComponent.fileUploaderProvider(component).get(),
                AppComponent.trackingMarkerProvider(component).get(),
                AppComponent.shareIntentParserProvider(component).get(),
                AppComponent.contentResolverProvider(component).get(),
            )
            51 -> {
                // The graph supplies the timeline service, the comment repository, the widget
                // repository and the owner. The owner is passed sixteenth of eighteen.
                val graph = scope as ViewModelGraph
                // The timeline configuration comes from a call on AppModule that runs each time
                // this view model is built. It is the last argument.
                TimelineDetailsViewModel(
                    ViewModelGraph.createTimelineService(graph),
                    AppComponent.sharedPrefsStorageProvider(component).get(),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.coroutineContextProvider(component).get(),
                    component.createUserStore(),
                    graph.createCommentRepository(),
                    AppComponent.timelineLikeRepositoryProvider(component).get(),
                    AppComponent.contactRepository(component),
                    AppComponent.newSyncRepository(component),
                    AppComponent.emojiRepositoryProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.contentSyncerProvider(component).get(),
                    ViewModelGraph.createWidgetRepository(graph),
                    AppComponent.reactionServiceProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                    AppComponent.resources(component).get(),
                    AppModule.provideTimelineConfig(),
                )
            }
            52 -> {
                // The graph supplies only the timeline service and the owner. The remaining
                // fourteen arguments come from AppComponent, with the user store in member form.
                val graph = scope as ViewModelGraph
                TimelineViewModel(
                    ViewModelGraph.createTimelineService(graph),
                    component.createUserStore(),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.contactRepository(component),
                    AppComponent.newSyncRepository(component),
                    AppComponent.emojiRepositoryProvider(component).get(),
                    AppComponent.sharedPrefsStorageProvider(component).get(),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.timelineLikeRepositoryProvider(component).get(),
                    AppComponent.contentSyncerProvider(component).get(),
                    AppComponent.invalidationTrackerProvider(component).get(),
                    AppComponent.resources(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.reactionServiceProvider(component).get(),
                )
            }
            53 -> {
                // Five locals are resolved before the scope is cast in the sixth argument.
                // webSchedulerProvider and cookieManager are used only by this branch.
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                val scheduler = AppComponent.schedulerProvider(component).get()
                val webScheduler = AppComponent.webSchedulerProvider(component).get()
                val coyoApi = AppComponent.coyoApiInterfaceProvider(component).get()
                val onboardApi = AppComponent.onboardApi(component).get()
                // The graph supplies only the onboard repository. This view model takes no owner
                // and ends with the login configuration from AppModule.
                WebLoginViewModel(
                    sharedPrefsStorage,
                    scheduler,
                    webScheduler,
                    coyoApi,
                    onboardApi,
                    ViewModelGraph.createOnboardRepository(scope as ViewModelGraph),
                    AppComponent.chatSyncer(component).get(),
                    AppComponent.settingsManager(component).get(),
                    AppComponent.permissionManager(component).get(),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.cookieManager(component).get(),
                    AppComponent.reactionServiceProvider(component).get(),
                    AppModule.provideLoginConfig(),
                )
            }
            54 -> {
                // The wiki repository is requested in the static form and the subscription
                // repository in the member form, both on the same graph. The owner is passed last.
                val graph = scope as ViewModelGraph
                WikiAppViewModel(
                    ViewModelGraph.createWikiRepository(graph),
                    graph.createSubscriptionRepository(),
                    AppComponent.coroutineContextProvider(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    graph.owner,
                )
            }
            55 -> {
                // Shared prefs is resolved before the cast. The graph then supplies the wiki,
                // subscription, page and community repositories and the owner, with the owner as
                // the last of sixteen arguments.
                val sharedPrefsStorage = AppComponent.sharedPrefsStorageProvider(component).get()
                val graph = scope as ViewModelGraph
                // The language resolver here comes from provideAppLanguageResolverProvider,
                // whereas branches 4, 15 and 24 use appLanguageResolverProvider. These are two
                // separately named accessors.
                WikiArticleViewModel(
                    sharedPrefsStorage,
                    ViewModelGraph.createWikiRepository(graph),
                    graph.createSubscriptionRepository(),
                    AppComponent.provideAppLanguageResolverProvider(component).get(),
                    AppComponent.timelineLikeRepositoryProvider(component).get(),
                    graph.createPageRepository(),
                    graph.createCommunityRepository(),
                    AppComponent.newSyncRepository(component),
                    AppComponent.coroutineContextProvider(component).get(),
                    component.createUserStore(),
                    AppComponent.errorHandlerProvider(component).get(),
                    AppComponent.analyticsTracker(component).get(),
                    AppComponent.translationsRepositoryProvider(component).get(),
                    AppComponent.pendingMessageRepositoryProvider(component).get(),
                    AppComponent.reactionServiceProvider(component).get(),
                    graph.owner,
                )
            }
            else -> throw AssertionError(id)
        }
    }
}
