/*
 * Fragment-level Hilt component that keeps the app component, the activity component and its
 * fragment, and exposes thirteen lazily evaluated providers. Each provider wraps a FactoryProvider
 * that receives this component. The wrappers evaluate nothing until their first get(), so
 * FactoryProvider code runs only against a fully constructed component. Two helper methods build
 * fresh objects from app-level providers on every call, and the view model factory comes from the
 * activity component rather than being built here.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import app.content.ContentConfig;
import app.content.ContentHelper;
import app.network.NetworkMonitor;
import app.core.UserColorHelper;
import app.notification.MessagePreviewRenderer;
import app.notification.NotificationTextFormatter;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import di.AppComponent;
import javax.inject.Provider;

public final class FragmentComponent implements allapps.AllAppsFragmentInjector, allapps.AppPageFragmentInjector, app.activity.ManageGroupChannelContactsFragmentInjector, app.attachments.ManageChannelContactsComponent, settings.SecurityFragmentInjector, communities.CommunitiesListFragmentInjector, communities.CommunityInfoFragmentInjector, channels.CreateChannelContactsFragmentInjector, homecontacts.HomeContactsFragmentInjector, app.content.ui.ContentAppHost, documents.DocumentsAppFragmentInjector, app.event.EventComponent, events.EventInfoFragmentInjector, pageinfo.PageInfoFragmentInjector, app.home.channels.ChannelsFragmentInjector, app.home.homepages.HomepageHost, app.news.BlogArticleDetailsHost, news.FeedsTabFragmentInjector, news.HomeFeedsFragmentInjector, news.NewsFragmentInjector, notifications.NotificationsFragmentInjector, onboarding.ChangePasswordFragmentInjector, onboarding.DomainInputFragmentInjector, onboarding.OnboardingLoginFragmentInjector, onboarding.WelcomeFragmentInjector, pages.PageListFragmentInjector, contentsearch.SearchFragmentInjector, wiki.WikiAppFragmentInjector, app.wiki.WikiArticleSheetComponent, app.wiki.WikiDetailHost, comments.SubCommentsFragmentInjector, news.CommentsFragmentInjector, settings.PasswordFragmentInjector, dashboard.DashboardFragmentInjector, details.DetailsFragmentInjector, menu.MenuNavigationsFragmentInjector, search.GlobalSearchFragmentInjector, sharetarget.ui.SelectTargetComponent, sheet.SheetComponent, timeline.TimelineFragmentInjector, app.timeline.details.SharedEventDetailsFragmentInjector, app.timeline.details.SharedPostFragmentInjector, app.timeline.details.SharedWikiFragmentInjector, app.timeline.details.TimelineDetailsFragment2Injector, app.timeline.details.TimelineDetailsFragmentInjector, app.timeline.details.TimelineSharedPageFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appComponent;
    // Read here only to delegate getHiltInternalFactoryFactory; it is also handed to every
    // FactoryProvider.
    public final AppComponent2 activityComponent;
    // Not read in this class; the factory providers can reach it through the component reference
    // they are given.
    public final Fragment fragment;
    // Each provider field corresponds to the integer its constructor line passes to
    // FactoryProvider: provider0 is 0, sessionFactoryProvider is 2, chatFragmentProvider is 10,
    // and so on. Keep field and index aligned when adding one.
    public final Provider provider0;
    public final Provider provider1;
    public final Provider sessionFactoryProvider;
    public final Provider colleagueFeedFactoryProvider;
    public final Provider listViewFactoryProvider;
    public final Provider chatViewModelFactoryProvider;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider chatComponentHolderProvider;
    public final Provider chatFragmentProvider;
    public final Provider provider11;
    public final Provider provider12;

    // The wrapped FactoryProviders all get the same two components and this instance and differ
    // only in the trailing integer, which is the only thing that tells them apart. Because this is
    // passed out before construction ends, nothing in the constructor may call get() on these
    // providers.
    public FragmentComponent(AppComponent appComponent, ServiceComponent activityRetainedComponent, AppComponent2 activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        // SingleCheck caches the first value but takes no lock, so two threads racing on the first
        // get() may each run the factory; later calls return the cached value. DoubleCheck, used
        // for indexes 7 and 8, locks on first access and so yields exactly one instance per
        // component even under concurrent first calls.
        this.provider0 = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 0));
        this.provider1 = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 1));
        this.sessionFactoryProvider = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 2));
        this.colleagueFeedFactoryProvider = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 3));
        this.listViewFactoryProvider = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 4));
        this.chatViewModelFactoryProvider = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 5));
        this.provider6 = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 6));
        // Indexes 7 and 8 (the fragment-scoped adapters) are wrapped with DoubleCheck while all the
        // others (factories) use SingleCheck, so these two get a different caching wrapper.
        this.provider7 = DoubleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 7));
        this.provider8 = DoubleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 8));
        this.chatComponentHolderProvider = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 9));
        this.chatFragmentProvider = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 10));
        this.provider11 = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 11));
        this.provider12 = SingleCheck.provider(new FactoryProvider(appComponent, activityComponent, this, 12));
    }

    // Builds a new ContentHelper per call from the content config, the application context from
    // Hilt's ApplicationContextModule and the network monitor. Nothing is cached, so a caller that
    // needs one shared instance must keep it.
    public final ContentHelper createContentHelper() {
        AppComponent appComponent = this.appComponent;
        ContentConfig contentConfig = (ContentConfig) appComponent.contentConfigProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
        NetworkMonitor networkMonitor = (NetworkMonitor) appComponent.networkMonitorProvider.get();
        return new ContentHelper(contentConfig, context, networkMonitor);
    }

    /**
     * A new message preview renderer per call (read by HiltBaseFragment as ChannelsFragment's
     * imageLoader).
     */
    public final MessagePreviewRenderer createLoginManager() {
        AppComponent appComponent = this.appComponent;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
        // The formatter is created fresh around the app's Resources and then combined with the
        // application context and the user color helper. Only the Resources and the color helper
        // come from providers.
        return new MessagePreviewRenderer(new NotificationTextFormatter((Resources) appComponent.resources.get()), context,
                (UserColorHelper) appComponent.userColorHelperProvider.get());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The fragment gets its default view model factories from the activity component, so
        // fragment and activity resolve view models through the same source.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
