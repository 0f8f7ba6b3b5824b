package app.di;

import android.content.Context;

import app.content.ContentConfig;
import app.content.ContentHelper;
import app.module.FragmentModule;
import app.network.NetworkMonitor;
import di.AppComponent;

/**
 * Fragment-scoped graph. It implements every fragment injector interface so that one instance can
 * inject any of these fragments.
 */
public final class FragmentComponent implements allapps.AllAppsFragmentInjector, allapps.AppPageFragmentInjector, app.activity.ManageGroupChannelContactsFragmentInjector, app.attachments.ManageChannelContactsComponent, settings.SecurityFragmentInjector, communities.CommunitiesListFragmentInjector, communities.CommunityInfoFragmentInjector, channels.CreateChannelContactsFragmentInjector, homecontacts.HomeContactsFragmentInjector, app.content.ui.ContentAppHost, documents.DocumentsAppFragmentInjector, app.event.EventComponent, events.EventInfoFragmentInjector, pageinfo.PageInfoFragmentInjector, app.home.channels.ChannelsFragmentInjector, app.home.homepages.HomepageHost, app.news.BlogArticleDetailsHost, news.FeedsTabFragmentInjector, news.HomeFeedsFragmentInjector, news.NewsFragmentInjector, notifications.NotificationsFragmentInjector, onboarding.ChangePasswordFragmentInjector, onboarding.DomainInputFragmentInjector, onboarding.OnboardingLoginFragmentInjector, onboarding.WelcomeFragmentInjector, pages.PageListFragmentInjector, contentsearch.SearchFragmentInjector, wiki.WikiAppFragmentInjector, app.wiki.WikiArticleSheetComponent, app.wiki.WikiDetailHost, comments.SubCommentsFragmentInjector, news.CommentsFragmentInjector, settings.PasswordFragmentInjector, dashboard.DashboardFragmentInjector, details.DetailsFragmentInjector, menu.MenuNavigationsFragmentInjector, search.GlobalSearchFragmentInjector, sharetarget.ui.SelectTargetComponent, sheet.SheetComponent, timeline.TimelineFragmentInjector, in.b_2, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final FragmentModule fragmentModule;
    public final e6.d0_2 fragment;
    public final up.a_2 provider0;
    public final up.a_2 provider1;
    public final up.a_2 provider2;
    public final up.a_2 provider3;
    public final up.a_2 provider4;
    public final up.a_2 provider5;
    public final up.a_2 provider6;
    public final up.a_2 provider7;
    public final up.a_2 provider8;
    public final up.a_2 provider9;
    public final up.a_2 provider10;
    public final up.a_2 provider11;
    public final up.a_2 provider12;

    /**
     * Keeps references to the app and activity graphs and the fragment. activityRetainedComponent
     * is accepted but never stored.
     */
    public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, FragmentModule fragmentModule, e6.d0_2 fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragmentModule = fragmentModule;
        this.fragment = fragment;
        // The integer passed to each FactoryProvider selects which binding it builds. Each index
        // from 0 to 12 must stay paired with its field, because renumbering one would silently
        // hand out a different object.
        this.provider0 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 0));
        this.provider1 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 1));
        this.provider2 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 2));
        this.provider3 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 3));
        this.provider4 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 4));
        this.provider5 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 5));
        this.provider6 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 6));
        // Indexes 7 and 8 are wrapped with mn.a_2 while all the others use mn.b_2, so these two
        // get a different caching wrapper.
        this.provider7 = mn.a_2.a(new FactoryProvider(appComponent, activityComponent, this, 7));
        this.provider8 = mn.a_2.a(new FactoryProvider(appComponent, activityComponent, this, 8));
        this.provider9 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 9));
        this.provider10 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 10));
        this.provider11 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 11));
        this.provider12 = mn.b_2.a(new FactoryProvider(appComponent, activityComponent, this, 12));
    }

    /**
     * Builds a ContentHelper on every call; only its config and network monitor come from
     * providers.
     */
    public final ContentHelper createContentHelper() {
        AppComponent appComponent = this.appComponent;
        ContentConfig contentConfig = (ContentConfig) appComponent.contentConfigProvider.get();
        Context context = appComponent.contextModule.context;
        // The context is checked with ii.f_2.p before use and must be set on the context module
        // before this runs.
        ii.f_2.p(context);
        NetworkMonitor networkMonitor = (NetworkMonitor) appComponent.networkMonitorProvider.get();
        return new ContentHelper(contentConfig, context, networkMonitor);
    }
}
