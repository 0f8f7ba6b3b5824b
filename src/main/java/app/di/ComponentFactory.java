/*
 * Supplies Hilt's view-model factory with a map from view-model class name to provider, and builds
 * repository and helper objects from the application component. The constructor creates 56
 * AppViewModelFactory objects, each given the shared AppComponent, this factory and its own
 * number, and getHiltViewModelMap pairs them with class names. Each static create method takes a
 * factory, reads dependencies from its appComponent's providers and returns a new object. Where
 * one repository nests inside another, the method reuses one of the four instance builders. The
 * component and the SavedStateHandle are fixed at construction and shared by everything built
 * here.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import java.util.Map;
import javax.inject.Provider;

import app.api.AttachmentRepository;
import app.api.Chain;
import app.api.CommunityRepository;
import app.api.FileDetailsRepository;
import app.api.InvalidationTracker;
import app.api.JitTranslationRepository;
import app.api.ArticleRepositoryRef;
import app.api.SettingsRepository;
import app.api.TimelineCommentObserver;

import app.timeline.CommentDaoImpl;
import app.timeline.TimelineItemRepository;

import dagger.hilt.internal.GeneratedComponent;

import app.contacts.ContactPagedListFactory;

import app.db.migration.SharedPrefsStorage;

import kotlin.coroutines.CoroutineContext;

import app.feed.ApiClient;
import app.feed.ApiHolder;
import app.feed.ArticleRepository;
import app.feed.CommentRepository;
import app.feed.ContactSearchRepository;
import app.feed.ContactSyncRepository;
import app.feed.FeedRepository;
import app.feed.HomepageRepository;
import app.feed.ImageUploadFactory;
import app.feed.LinkPreviewFetcher;
import app.feed.OnboardRepository;
import app.feed.PageRepository;
import app.feed.SubscriptionRepository;
import app.feed.TimelineService;

import app.core.BaseUrlResolver;

import okhttp3.OkHttpClient;

import timeformat.TimeFormatter;

import app.persistence.dao.ArticleDao;
import app.persistence.dao.AttachmentDao;
import app.persistence.dao.AttachmentDao2;
import app.persistence.dao.CommunityDao;
import app.persistence.dao.ContactDao;
import app.persistence.dao.HomepageDao;
import app.persistence.dao.NewsDao;
import app.persistence.dao.PageAppDao;
import app.persistence.dao.PageDao;
import app.persistence.dao.ReactionDao;
import app.persistence.dao.StringKeyedListDao;
import app.persistence.dao.SyncMarkerDao;
import app.persistence.dao.VideoPreviewDataDao;


import app.persistence.dao.ContactDao2;
import app.errors.ErrorStateViewModel;

import app.sync.AttachmentUploadManager;
import app.sync.UploadManager;

import io.reactivex.Scheduler;

import app.translations.TranslationLoader;

import dagger.internal.Preconditions;

import app.widget.GlobalSearchRepository;

import app.wiki.WikiCommentCountLoader;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import di.AppComponent;

/**
 * Serves both as the view-model-scoped component and as the entry point from which Hilt reads the
 * view-model factory maps.
 */
public final class ComponentFactory implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    /**
     * Source of every dependency below; the create methods call get on its provider fields each
     * time, so whether repeated calls return the same object is up to those providers.
     */
    public final AppComponent appComponent;
    /**
     * Handle passed in at construction and returned unchanged by getOwner; each factory instance
     * has exactly one.
     */
    public final SavedStateHandle owner;
    /**
     * Fields provider0 to provider55 are each built once in the constructor and reused by every
     * getHiltViewModelMap call; each field's suffix equals the number passed to its constructor.
     */
    public final AppViewModelFactory provider0;
    public final AppViewModelFactory provider1;
    public final AppViewModelFactory provider2;
    public final AppViewModelFactory provider3;
    public final AppViewModelFactory provider4;
    public final AppViewModelFactory provider5;
    public final AppViewModelFactory provider6;
    public final AppViewModelFactory provider7;
    public final AppViewModelFactory provider8;
    public final AppViewModelFactory provider9;
    public final AppViewModelFactory provider10;
    public final AppViewModelFactory provider11;
    public final AppViewModelFactory provider12;
    public final AppViewModelFactory provider13;
    public final AppViewModelFactory provider14;
    public final AppViewModelFactory provider15;
    public final AppViewModelFactory provider16;
    public final AppViewModelFactory provider17;
    public final AppViewModelFactory provider18;
    public final AppViewModelFactory provider19;
    public final AppViewModelFactory provider20;
    public final AppViewModelFactory provider21;
    public final AppViewModelFactory provider22;
    public final AppViewModelFactory provider23;
    public final AppViewModelFactory provider24;
    public final AppViewModelFactory provider25;
    public final AppViewModelFactory provider26;
    public final AppViewModelFactory provider27;
    public final AppViewModelFactory provider28;
    public final AppViewModelFactory provider29;
    public final AppViewModelFactory provider30;
    public final AppViewModelFactory provider31;
    public final AppViewModelFactory provider32;
    public final AppViewModelFactory provider33;
    public final AppViewModelFactory provider34;
    public final AppViewModelFactory provider35;
    public final AppViewModelFactory provider36;
    public final AppViewModelFactory provider37;
    public final AppViewModelFactory provider38;
    public final AppViewModelFactory provider39;
    public final AppViewModelFactory provider40;
    public final AppViewModelFactory provider41;
    public final AppViewModelFactory provider42;
    public final AppViewModelFactory provider43;
    public final AppViewModelFactory provider44;
    public final AppViewModelFactory provider45;
    public final AppViewModelFactory provider46;
    public final AppViewModelFactory provider47;
    public final AppViewModelFactory provider48;
    public final AppViewModelFactory provider49;
    public final AppViewModelFactory provider50;
    public final AppViewModelFactory provider51;
    public final AppViewModelFactory provider52;
    public final AppViewModelFactory provider53;
    public final AppViewModelFactory provider54;
    public final AppViewModelFactory provider55;

    /**
     * Builds the 56 providers once per factory; each one keeps a reference to this factory, so all
     * of them share its component and handle.
     */
    public ComponentFactory(AppComponent appComponent, ServiceComponent serviceComponent, SavedStateHandle owner) {
        this.appComponent = appComponent;
        // Both fields are assigned before any provider is created, so the providers built below
        // already reach a factory whose component and handle are set.
        this.owner = owner;
        // Arguments are the shared component, this factory, the provider's own number and the
        // constant 1. To add a view model, add a field, a line here with the next number, and a
        // map entry naming the class.
        this.provider0 = new AppViewModelFactory(appComponent, this, 0, 1);
        this.provider1 = new AppViewModelFactory(appComponent, this, 1, 1);
        this.provider2 = new AppViewModelFactory(appComponent, this, 2, 1);
        this.provider3 = new AppViewModelFactory(appComponent, this, 3, 1);
        this.provider4 = new AppViewModelFactory(appComponent, this, 4, 1);
        this.provider5 = new AppViewModelFactory(appComponent, this, 5, 1);
        this.provider6 = new AppViewModelFactory(appComponent, this, 6, 1);
        this.provider7 = new AppViewModelFactory(appComponent, this, 7, 1);
        this.provider8 = new AppViewModelFactory(appComponent, this, 8, 1);
        this.provider9 = new AppViewModelFactory(appComponent, this, 9, 1);
        this.provider10 = new AppViewModelFactory(appComponent, this, 10, 1);
        this.provider11 = new AppViewModelFactory(appComponent, this, 11, 1);
        this.provider12 = new AppViewModelFactory(appComponent, this, 12, 1);
        this.provider13 = new AppViewModelFactory(appComponent, this, 13, 1);
        this.provider14 = new AppViewModelFactory(appComponent, this, 14, 1);
        this.provider15 = new AppViewModelFactory(appComponent, this, 15, 1);
        this.provider16 = new AppViewModelFactory(appComponent, this, 16, 1);
        this.provider17 = new AppViewModelFactory(appComponent, this, 17, 1);
        this.provider18 = new AppViewModelFactory(appComponent, this, 18, 1);
        this.provider19 = new AppViewModelFactory(appComponent, this, 19, 1);
        this.provider20 = new AppViewModelFactory(appComponent, this, 20, 1);
        this.provider21 = new AppViewModelFactory(appComponent, this, 21, 1);
        this.provider22 = new AppViewModelFactory(appComponent, this, 22, 1);
        this.provider23 = new AppViewModelFactory(appComponent, this, 23, 1);
        this.provider24 = new AppViewModelFactory(appComponent, this, 24, 1);
        this.provider25 = new AppViewModelFactory(appComponent, this, 25, 1);
        this.provider26 = new AppViewModelFactory(appComponent, this, 26, 1);
        this.provider27 = new AppViewModelFactory(appComponent, this, 27, 1);
        this.provider28 = new AppViewModelFactory(appComponent, this, 28, 1);
        this.provider29 = new AppViewModelFactory(appComponent, this, 29, 1);
        this.provider30 = new AppViewModelFactory(appComponent, this, 30, 1);
        this.provider31 = new AppViewModelFactory(appComponent, this, 31, 1);
        this.provider32 = new AppViewModelFactory(appComponent, this, 32, 1);
        this.provider33 = new AppViewModelFactory(appComponent, this, 33, 1);
        this.provider34 = new AppViewModelFactory(appComponent, this, 34, 1);
        this.provider35 = new AppViewModelFactory(appComponent, this, 35, 1);
        this.provider36 = new AppViewModelFactory(appComponent, this, 36, 1);
        this.provider37 = new AppViewModelFactory(appComponent, this, 37, 1);
        this.provider38 = new AppViewModelFactory(appComponent, this, 38, 1);
        this.provider39 = new AppViewModelFactory(appComponent, this, 39, 1);
        this.provider40 = new AppViewModelFactory(appComponent, this, 40, 1);
        this.provider41 = new AppViewModelFactory(appComponent, this, 41, 1);
        this.provider42 = new AppViewModelFactory(appComponent, this, 42, 1);
        this.provider43 = new AppViewModelFactory(appComponent, this, 43, 1);
        this.provider44 = new AppViewModelFactory(appComponent, this, 44, 1);
        this.provider45 = new AppViewModelFactory(appComponent, this, 45, 1);
        this.provider46 = new AppViewModelFactory(appComponent, this, 46, 1);
        this.provider47 = new AppViewModelFactory(appComponent, this, 47, 1);
        this.provider48 = new AppViewModelFactory(appComponent, this, 48, 1);
        this.provider49 = new AppViewModelFactory(appComponent, this, 49, 1);
        this.provider50 = new AppViewModelFactory(appComponent, this, 50, 1);
        this.provider51 = new AppViewModelFactory(appComponent, this, 51, 1);
        this.provider52 = new AppViewModelFactory(appComponent, this, 52, 1);
        this.provider53 = new AppViewModelFactory(appComponent, this, 53, 1);
        this.provider54 = new AppViewModelFactory(appComponent, this, 54, 1);
        // provider55 pairs with WikiArticleViewModel, the last map entry, so a new view model
        // sorted after it would take number 56.
        this.provider55 = new AppViewModelFactory(appComponent, this, 55, 1);
    }

    // Static accessors used by the switching providers
    public static SavedStateHandle getOwner(ComponentFactory factory) {
        // Returns the same handle to every caller working with this factory.
        return factory.owner;
    }

    /**
     * Pulls four dependencies from the component, each cast from a raw provider. As in every
     * builder here, a binding of another type fails with ClassCastException at this call, not at
     * compile time.
     */
    public static AttachmentRepository createAttachmentRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        return new AttachmentRepository((ErrorStateViewModel) component.errorHandlerProvider.get(), (CoyoApiInterface) component.coyoApiInterfaceProvider.get(),
                (CoyoDatabase) component.coyoDatabaseProvider.get(), (CoroutineContext) component.coroutineContextProvider.get());
    }

    public static SubscriptionRepository createContentRepository(ComponentFactory factory) {
        // Delegates to the instance builder, so each call yields a new SubscriptionRepository.
        return factory.createSubscriptionRepository();
    }

    public static CommentRepository createTimelineItemRepository(ComponentFactory factory) {
        // Delegates to the instance builder; each call returns a new CommentRepository.
        return factory.createCommentRepository();
    }

    public static CommunityRepository createCommunityRepository(ComponentFactory factory) {
        // Static bridge to the instance method of the same name, which returns a new
        // CommunityRepository on each call.
        return factory.createCommunityRepository();
    }

    public static ContactSyncRepository createOnboardRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // The last argument comes from the static AppComponent.contactRepository helper instead of
        // from a provider field.
        return new ContactSyncRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (AttachmentUploadManager) component.attachmentUploadManagerProvider.get(), (SyncMarkerDao) component.syncMarkerDao.get(),
                AppComponent.contactRepository(component));
    }

    public static TimelineCommentObserver createDocumentsRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Uses the in-memory database rather than the persistent one, together with the API
        // interface and the error handler.
        return new TimelineCommentObserver((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get(),
                (ErrorStateViewModel) component.errorHandlerProvider.get());
    }

    public static FileDetailsRepository createFileDetailsRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // The attachment DAO argument is read from stringKeyedListDao and cast to AttachmentDao2.
        // The last argument comes from component.createUserStore() rather than from a provider.
        return new FileDetailsRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (ErrorStateViewModel) component.errorHandlerProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get(),
                (AttachmentDao2) component.stringKeyedListDao.get(), (CoroutineContext) component.coroutineContextProvider.get(), component.createUserStore());
    }

    public static HomepageRepository createHomepageRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Takes four DAOs from the component (homepage, reaction, article and video preview data)
        // plus the coroutine context, in that constructor order.
        return new HomepageRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (ErrorStateViewModel) component.errorHandlerProvider.get(),
                (HomepageDao) component.homepageDao.get(), (ReactionDao) component.reactionDao.get(),
                (ArticleDao) component.articleDao.get(), (VideoPreviewDataDao) component.videoPreviewDataDao.get(),
                (CoroutineContext) component.coroutineContextProvider.get());
    }

    public static LinkPreviewFetcher createTimelineDraftRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Needs only the API interface and the error handler, with no DAO or storage.
        return new LinkPreviewFetcher((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (ErrorStateViewModel) component.errorHandlerProvider.get());
    }

    public static ApiClient createHomeRepository(ComponentFactory factory) {
        // A single-argument wrapper around the API interface; createShareRepository builds
        // ApiHolder the same way.
        return new ApiClient((CoyoApiInterface) factory.appComponent.coyoApiInterfaceProvider.get());
    }

    public static TimeFormatter createNotificationHelper(ComponentFactory factory) {
        // The context comes straight from the context module rather than from a provider. It is
        // checked for null so a missing context fails here instead of later inside
        // TimeFormatter.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(factory.appComponent.contextHolder);
        Preconditions.checkNotNull(context);
        // Builds a new TimeFormatter on each call, on the application context provided by Hilt's
        // context module rather than on any activity.
        return new TimeFormatter(context);
    }

    public static ArticleRepository createArticleRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Ten arguments in constructor order; the SubscriptionRepository among them is built
        // afresh by the instance builder and is not shared with other repositories made here.
        return new ArticleRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (ErrorStateViewModel) component.errorHandlerProvider.get(),
                (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (NewsDao) component.newsDao.get(),
                (AttachmentDao) component.attachmentDao.get(), factory.createSubscriptionRepository(), (CoroutineContext) component.coroutineContextProvider.get(),
                (JitTranslationRepository) component.jitTranslationRepository.get(), component.createUserStore(),
                (ArticleRepositoryRef) component.pendingMessageViewModelProvider.get());
    }

    public static OnboardRepository createTenantRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // The only builder in this class that uses the onboard API interface instead of the main
        // API interface.
        return new OnboardRepository((OnboardApiInterface) component.onboardApi.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get());
    }

    public static PageRepository createPageRepository(ComponentFactory factory) {
        // Static bridge to the instance builder below.
        return factory.createPageRepository();
    }

    public static Chain createSearchRepository(ComponentFactory factory) {
        // Each call builds its own PageRepository and CommunityRepository through the instance
        // builders, so the Chain does not share them with other objects created by this factory.
        return new Chain((CoyoApiInterface) factory.appComponent.coyoApiInterfaceProvider.get(), factory.createPageRepository(), factory.createCommunityRepository());
    }

    public static ContactSearchRepository createPostRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // The contact DAO comes from attachmentActionProvider and is cast to ContactDao2; it is
        // passed alongside the base URL resolver.
        return new ContactSearchRepository((BaseUrlResolver) component.baseUrlResolverProvider.get(),
                (ContactDao2) component.attachmentActionProvider.get(), (CoyoApiInterface) component.coyoApiInterfaceProvider.get());
    }

    public static ContactPagedListFactory createImageUploadFactory(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Gets two Scheduler instances, the io one and then the main one, in that argument order,
        // so swapping them changes which thread each is used on.
        return new ContactPagedListFactory((ErrorStateViewModel) component.errorHandlerProvider.get(), (Scheduler) component.ioScheduler.get(),
                (Scheduler) component.mainScheduler.get());
    }

    public static SettingsRepository createLocaleSettingsRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Needs only the API interface and shared-preferences storage.
        return new SettingsRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get());
    }

    public static ApiHolder createShareRepository(ComponentFactory factory) {
        // Built the same way as ApiClient in createHomeRepository, from the API interface alone.
        return new ApiHolder((CoyoApiInterface) factory.appComponent.coyoApiInterfaceProvider.get());
    }

    public static FeedRepository createWidgetRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // The only builder here that takes the OkHttpClient directly, along with the base URL
        // resolver and the coroutine context.
        return new FeedRepository((BaseUrlResolver) component.baseUrlResolverProvider.get(), (CoroutineContext) component.coroutineContextProvider.get(),
                (OkHttpClient) component.okHttpClient.get(), (CoyoApiInterface) component.coyoApiInterfaceProvider.get());
    }

    public static TimelineService createTimelineService(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // The TimelineItemRepository argument is read from emojiRepositoryProvider, and a new
        // SubscriptionRepository is built for each service.
        return new TimelineService((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (ErrorStateViewModel) component.errorHandlerProvider.get(),
                (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (TimelineItemRepository) component.emojiRepositoryProvider.get(),
                factory.createSubscriptionRepository(), (JitTranslationRepository) component.jitTranslationRepository.get(),
                component.createUserStore());
    }

    public static GlobalSearchRepository createGlobalSearchRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Needs only the API interface.
        return new GlobalSearchRepository(
                (CoyoApiInterface) component.coyoApiInterfaceProvider.get());
    }

    public static TranslationLoader createContactDetailsRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Besides the API interface and storage, takes the Resources object held by the component.
        return new TranslationLoader((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (Resources) component.resources.get());
    }

    public static ImageUploadFactory createUserRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // The UploadManager comes from fileUploaderProvider, the same provider ViewModelFactory
        // uses when building attachment preview adapters.
        return new ImageUploadFactory((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (UploadManager) component.fileUploaderProvider.get());
    }

    public static WikiCommentCountLoader createWikiRepository(ComponentFactory factory) {
        AppComponent component = factory.appComponent;
        // Nests a new CommentRepository from the instance builder among its seven arguments.
        return new WikiCommentCountLoader((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get(),
                (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), factory.createCommentRepository(),
                (CoroutineContext) component.coroutineContextProvider.get(), (ErrorStateViewModel) component.errorHandlerProvider.get(), component.createUserStore());
    }

    /**
     * Each instance builder from here down returns a new object per call, which lets the static
     * methods nest one repository inside another by constructing it directly.
     */
    public final SubscriptionRepository createSubscriptionRepository() {
        AppComponent component = this.appComponent;
        return new SubscriptionRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (CoyoMemoryDatabase) component.memoryDatabaseProvider.get(), (ErrorStateViewModel) component.errorHandlerProvider.get());
    }

    public final CommentRepository createCommentRepository() {
        AppComponent component = this.appComponent;
        // The comment DAO argument is read from chatDraftRepositoryProvider and cast to
        // CommentDaoImpl.
        return new CommentRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (CommentDaoImpl) component.chatDraftRepositoryProvider.get(),
                (ErrorStateViewModel) component.errorHandlerProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (JitTranslationRepository) component.jitTranslationRepository.get(), component.createUserStore());
    }

    public final CommunityRepository createCommunityRepository() {
        AppComponent component = this.appComponent;
        // The only builder here that also takes the invalidation tracker; like
        // createPageRepository, it reads pageAppDao.
        return new CommunityRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (CommunityDao) component.communityDao.get(),
                (PageAppDao) component.pageAppDao.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (ErrorStateViewModel) component.errorHandlerProvider.get(), (CoroutineContext) component.coroutineContextProvider.get(),
                (InvalidationTracker) component.invalidationTrackerProvider.get());
    }

    public final PageRepository createPageRepository() {
        AppComponent component = this.appComponent;
        // Reads both pageDao and pageAppDao; the static createPageRepository and
        // createSearchRepository both go through here.
        return new PageRepository((CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (ErrorStateViewModel) component.errorHandlerProvider.get(), (PageDao) component.pageDao.get(),
                (PageAppDao) component.pageAppDao.get(), (CoroutineContext) component.coroutineContextProvider.get());
    }

    /**
     * The view models Hilt's factory may build, keyed by class name; ImageLoaderViewModel's
     * provider is the singleton component's.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 57 matches the entries below, 56 providers plus the
        // ImageLoaderViewModel entry. A new map is built on every call.
        ImmutableMap.Builder map = ImmutableMap.builderWithExpectedSize(57);
        // Keys run alphabetically by simple class name, and provider numbers follow that order
        // while skipping ImageLoaderViewModel. For example, provider28 is HomepageViewModel,
        // ImageLoaderViewModel takes no number, and provider29 is LanguageViewModel.
        map.put("com.quaranix.messenger.android.feature.home.menunavigations.about.AboutViewModel", provider0);
        map.put("com.quaranix.messenger.android.feature.terms.AcceptTermsViewModel", provider1);
        map.put("com.quaranix.messenger.android.feature.apps.AllAppsViewModel", provider2);
        map.put("com.quaranix.messenger.android.feature.settings.password.BiometricBlockedViewModel", provider3);
        map.put("com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel", provider4);
        map.put("com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel", provider5);
        map.put("com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel", provider6);
        map.put("com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel", provider7);
        map.put("com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel", provider8);
        map.put("com.quaranix.messenger.android.feature.channel.ChannelViewModel", provider9);
        map.put("com.quaranix.messenger.android.feature.home.news.CommentsViewModel", provider10);
        map.put("com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel", provider11);
        map.put("com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel", provider12);
        map.put("com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel", provider13);
        map.put("com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel", provider14);
        map.put("com.quaranix.messenger.android.feature.apps.content.ContentAppViewModel", provider15);
        map.put("com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel", provider16);
        map.put("com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel", provider17);
        map.put("com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel", provider18);
        map.put("com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel", provider19);
        map.put("com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel", provider20);
        map.put("com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel", provider21);
        map.put("com.quaranix.messenger.android.feature.events.EventDetailViewModel", provider22);
        map.put("com.quaranix.messenger.android.feature.events.EventListViewModel", provider23);
        map.put("com.quaranix.messenger.android.feature.home.news.FeedsViewModel", provider24);
        map.put("com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel", provider25);
        map.put("com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel", provider26);
        map.put("com.quaranix.messenger.android.feature.home.HomeViewModel", provider27);
        map.put("com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel", provider28);
        map.put("com.quaranix.messenger.android.feature.ImageLoaderViewModel", appComponent.imageLoaderViewModelProvider);
        map.put("com.quaranix.messenger.android.feature.settings.LanguageViewModel", provider29);
        map.put("com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel", provider30);
        map.put("com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel", provider31);
        map.put("com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel", provider32);
        map.put("com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel", provider33);
        map.put("com.quaranix.messenger.android.feature.home.news.NewsViewModel", provider34);
        map.put("com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel", provider35);
        map.put("com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel", provider36);
        map.put("com.quaranix.messenger.android.feature.onboard.OnboardingViewModel", provider37);
        map.put("com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel", provider38);
        map.put("com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel", provider39);
        map.put("com.quaranix.messenger.android.feature.photo.PhotoDetailsViewModel", provider40);
        map.put("com.quaranix.messenger.android.feature.likes.ReactionsViewModel", provider41);
        map.put("com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel", provider42);
        map.put("com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemViewModel", provider43);
        map.put("com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel", provider44);
        map.put("com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel", provider45);
        map.put("com.quaranix.messenger.android.feature.search.SearchViewModel", provider46);
        map.put("com.quaranix.messenger.android.feature.settings.password.SecurityViewModel", provider47);
        map.put("com.quaranix.messenger.android.feature.settings.SettingsViewModel", provider48);
        map.put("com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel", provider49);
        map.put("com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel", provider50);
        map.put("com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel", provider51);
        map.put("com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel", provider52);
        map.put("com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel", provider53);
        map.put("com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel", provider54);
        map.put("com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel", provider55);
        // build throws IllegalArgumentException if two put calls used the same class name, so each
        // key above must be unique.
        return map.build();
    }

    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        // No view model in this factory is registered for assisted creation, so an empty immutable
        // map is returned on each call.
        return ImmutableMap.of();
    }
}
