/*
 * Activity-level dependency component: it keeps the core component, a service component and a
 * module object, and at construction wraps fourteen indexed factories in caching providers. It
 * serves child builders for views and fragments, a view-model factory factory keyed by a fixed
 * list of view-model class names, and a fresh subscription repository built from core-component
 * providers. Callers such as ActionDispatcher cast an activity's component to this class and read
 * provider fields directly, casting each raw get() result, so a provider's index and the type its
 * value is cast to must stay paired.
 */
package app.di;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.channel.ui.BlogFeedSource;
import app.channel.ui.UiMarker;
import app.di2.CryptoUtils;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.feed.SubscriptionRepository;
import app.errors.ErrorStateViewModel;
import app.db.migration.SharedPrefsStorage;
import viewmodel.ViewModelComponentBuilder;
import di.AppComponent;

public final class AppComponent2 implements allapps.ChannelDeletionAdapter, documents.DocumentsComponent, wiki.WikiComponent, bookmark.BookmarkComponent, BlogFeedSource, UiMarker, app.activity.ChannelGroupDetailsActivityInjector, app.activity.ManageGroupChannelContactsActivityInjector, app.singledetails.ChannelSingleDetailsActivityInjector, attachments.ChannelAttachmentsComponent, comments.CommentComponent, communities.CommunitiesListComponent, app.communities.ui.CommunityMarker, contactdetails.ContactDetailsComponent, app.ui.common.CommonUiInjector, app.creategroup.CreateGroupChannelActivityInjector, groupname.TimelineOptionsComponent, app.createsingle.CreateChannelActivityInjector, events.EventDetailsComponent, app.event.EventListEvent, filedetails.FileDetailsComponent, globalsearch.GlobalSearchComponent, home.HomeComponent, home.HomepageComponent, kudos.CreatePollComponent, about.AboutComponent, news.BlogRepository, notifications.NotificationsComponent, createitem.TimelineCreateComponent, timelinedetails.TimelineDetailsComponent, reportitem.ReportItemComponent, shareitem.ShareItemComponent, launchpad.LaunchpadComponent, feedback.FeedbackComponent, main.MainComponent, onboard.OnBoardingComponent, sso.SsoComponent, app.auth.event.ApiClient, app.pages.model.PageSubscriptionComponent, app.feature.subscription.SubscriptionDetailComponent, app.image.PhotoComponent, app.search.SearchComponent, app.settings.LanguageComponent, app.settings.SettingsComponent, app.biometric.BiometricBlockedInjector, app.biometric.SecurityComponent, app.sharereceiver.ShareReceiverComponent, feature.terms.actions.AcceptTermsComponent, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
   public final AppComponent2 self = this;
   // Source of the shared bindings read in this class: the API interface, preference storage,
   // memory database, error handler, JSON adapter and translations repository all come from its
   // providers.
   public final AppComponent coreComponent;
   // Passed on, together with the core component, to the fragment component and to the view-model
   // component builder.
   public final ServiceComponent serviceComponent;
   public final CryptoUtils appModule;
   // Built from index 0; ActionDispatcher casts its value to SettingsFactory. Providers here are
   // raw, so get() returns Object and the caller's cast is the only type check, failing with
   // ClassCastException at run time.
   public final Provider settingsFactoryProvider;
   public final Provider storeFactoryProvider;
   public final Provider repositoryFactoryProvider;
   public final Provider provider3;
   public final Provider provider4;
   public final Provider provider5;
   public final Provider provider6;
   public final Provider provider7;
   public final Provider viewModelFactoryProvider;
   public final Provider eventSourceFactoryProvider;
   public final Provider provider10;
   public final Provider notifierFactoryProvider;
   // Built from index 12; ActionDispatcher casts its value to PushHandlerFactory when injecting
   // the biometric-blocked activity.
   public final Provider provider12;
   public final Provider provider13;

   // Fields are assigned before the providers are built because each factory is handed this
   // component. DoubleCheck.provider only wraps the factory, so no binding is created during
   // construction; each is made on its first get().
   public AppComponent2(AppComponent coreComponent, ServiceComponent serviceComponent, CryptoUtils appModule) {
      this.coreComponent = coreComponent;
      this.serviceComponent = serviceComponent;
      this.appModule = appModule;
      // Each provider wraps a SwitchingProvider keyed by its index, 0 to 13, so the index picks
      // which binding it builds; DoubleCheck.provider caches the result per component.
      settingsFactoryProvider = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 0, 0));
      // Indexes 1 to 13 follow the same pattern, and each field keeps its own cached instance, so
      // two fields never share a value.
      storeFactoryProvider = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 1, 0));
      repositoryFactoryProvider = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 2, 0));
      provider3 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 3, 0));
      provider4 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 4, 0));
      provider5 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 5, 0));
      provider6 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 6, 0));
      provider7 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 7, 0));
      viewModelFactoryProvider = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 8, 0));
      eventSourceFactoryProvider = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 9, 0));
      // The index passed here must match the field name, since ActionDispatcher reads provider12
      // and settingsFactoryProvider expecting specific types.
      provider10 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 10, 0));
      notifierFactoryProvider = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 11, 0));
      provider12 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 12, 0));
      // Index 13 is the highest index used, and the trailing 0 is the same for every provider
      // here.
      provider13 = DoubleCheck.provider(new AppViewModelFactory(coreComponent, this, 13, 0));
   }

   // Returns a new builder on each call. The view passed to view() is discarded, so build()
   // depends only on the core component and returns a new MainComponent every time, with nothing
   // from the view carried into it.
   @Override
   public final dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
         @Override
         public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
            // The view argument is not stored; chaining still works because the same builder is
            // returned.
            return this;
         }

         @Override
         public dagger.hilt.android.components.ViewComponent build() {
            return new MainComponent(coreComponent);
         }
      };
   }

   // Returns a new builder per call that requires fragment() before build(). A null fragment fails
   // at once with NullPointerException from checkNotNull. Calling build() without ever setting a
   // fragment fails the builder-requirement check with IllegalStateException.
   @Override
   public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
         private androidx.fragment.app.Fragment fragment;

         @Override
         public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
         }

         @Override
         public dagger.hilt.android.components.FragmentComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
            // AppComponent2.this passes the enclosing activity component as the parent; a bare
            // this would refer to the anonymous builder.
            return new FragmentComponent(coreComponent, serviceComponent, AppComponent2.this, fragment);
         }
      };
   }

   // Pairs the set of recognised view-model class names with a ViewModelComponentBuilder that
   // carries the core and service components, and hands both to the library factory. Every call
   // builds a new builder and a new result.
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Entries are fully qualified class names matched as plain strings, so a renamed or moved
      // view model must be updated here or it is no longer in the set.
      ImmutableSet<String> viewModelClasses = ImmutableSet.of("com.quaranix.messenger.android.feature.home.menunavigations.about.AboutViewModel", "com.quaranix.messenger.android.feature.terms.AcceptTermsViewModel", "com.quaranix.messenger.android.feature.apps.AllAppsViewModel", "com.quaranix.messenger.android.feature.settings.password.BiometricBlockedViewModel", "com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel", "com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel", "com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel", "com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel", "com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel", "com.quaranix.messenger.android.feature.channel.ChannelViewModel", "com.quaranix.messenger.android.feature.home.news.CommentsViewModel", "com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel", "com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel", "com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel", "com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel", "com.quaranix.messenger.android.feature.apps.content.ContentAppViewModel", "com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel", "com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel", "com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel", "com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel", "com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel", "com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel", "com.quaranix.messenger.android.feature.events.EventDetailViewModel", "com.quaranix.messenger.android.feature.events.EventListViewModel", "com.quaranix.messenger.android.feature.home.news.FeedsViewModel", "com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel", "com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel", "com.quaranix.messenger.android.feature.home.HomeViewModel", "com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel", "com.quaranix.messenger.android.feature.ImageLoaderViewModel", "com.quaranix.messenger.android.feature.settings.LanguageViewModel", "com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel", "com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel", "com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel", "com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel", "com.quaranix.messenger.android.feature.home.news.NewsViewModel", "com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel", "com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel", "com.quaranix.messenger.android.feature.onboard.OnboardingViewModel", "com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel", "com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel", "com.quaranix.messenger.android.feature.photo.PhotoDetailsViewModel", "com.quaranix.messenger.android.feature.likes.ReactionsViewModel", "com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel", "com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemViewModel", "com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel", "com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel", "com.quaranix.messenger.android.feature.search.SearchViewModel", "com.quaranix.messenger.android.feature.settings.password.SecurityViewModel", "com.quaranix.messenger.android.feature.settings.SettingsViewModel", "com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel", "com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel", "com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel", "com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel", "com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel", "com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel", "com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel");
      ViewModelComponentBuilder factory = new ViewModelComponentBuilder();
      // Both component fields are filled in before the builder is passed on, so the factory
      // receives it fully populated.
      factory.appComponent = this.coreComponent;
      factory.serviceComponent = this.serviceComponent;
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClasses, factory);
   }

   // Builds a new SubscriptionRepository on every call, with no caching. Its four dependencies
   // come from the core component's providers, and each raw result is cast to the constructor's
   // parameter type, so a binding of the wrong type fails here with ClassCastException.
   public final SubscriptionRepository subscriptionRepository() {
      return new SubscriptionRepository((CoyoApiInterface) this.coreComponent.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) this.coreComponent.sharedPrefsStorageProvider.get(), (CoyoMemoryDatabase) this.coreComponent.memoryDatabaseProvider.get(), (ErrorStateViewModel) this.coreComponent.errorHandlerProvider.get());
   }
}
