package app.di;

import android.content.Context;

import app.about.AboutFragmentInjector;
import app.account.AccountDetailsFragmentInjector;
import app.account.AccountFragmentInjector;
import app.apps.AppsFragmentInjector;
import app.base.BaseFragmentInjector;
import app.blog.BlogFragmentInjector;
import app.channel.ChannelFragmentInjector;
import app.chat.ChatFragmentInjector;
import app.chat.ChatInfoFragmentInjector;
import app.chat.ChatListFragmentInjector;
import app.comments.CommentEditFragmentInjector;
import app.comments.CommentReactionsFragmentInjector;
import app.comments.CommentReplyFragmentInjector;
import app.comments.CommentThreadFragmentInjector;
import app.comments.CommentsFragmentInjector;
import app.contacts.ContactsFragmentInjector;
import app.content.ContentConfig;
import app.content.ContentHelper;
import app.conversation.ConversationFragmentInjector;
import app.conversation.ConversationInfoFragmentInjector;
import app.conversation.ConversationListFragmentInjector;
import app.conversation.ConversationMembersFragmentInjector;
import app.conversation.ConversationSearchFragmentInjector;
import app.conversation.ConversationSettingsFragmentInjector;
import app.directory.DirectoryFragmentInjector;
import app.events.EventsFragmentInjector;
import app.files.FilesFragmentInjector;
import app.forum.ForumFragmentInjector;
import app.gallery.GalleryFragmentInjector;
import app.gallery.ImageViewerFragmentInjector;
import app.gallery.MediaPickerFragmentInjector;
import app.gallery.VideoPlayerFragmentInjector;
import app.groups.GroupsFragmentInjector;
import app.help.HelpFragmentInjector;
import app.launchpad.LaunchpadFragmentInjector;
import app.login.LoginFragmentInjector;
import app.login.PasswordFragmentInjector;
import app.messages.MessageDetailFragmentInjector;
import app.messages.MessagesFragmentInjector;
import app.module.FragmentModule;
import app.network.NetworkMonitor;
import app.onboarding.OnboardingFragmentInjector;
import app.pages.PageDetailFragmentInjector;
import app.pages.PagesFragmentInjector;
import app.posts.PostsFragmentInjector;
import app.preferences.PreferencesFragmentInjector;
import app.profile.ProfileFragmentInjector;
import app.search.SearchFragmentInjector;
import app.surveys.SurveysFragmentInjector;
import app.timeline.TimelineFragmentInjector;
import app.webview.WebViewFragmentInjector;
import app.wiki.WikiFragmentInjector;

/**
 * Fragment-scoped graph. It implements every fragment injector interface so that one instance can
 * inject any of these fragments.
 */
public final class FragmentComponent implements LoginFragmentInjector, PasswordFragmentInjector, BaseFragmentInjector, SearchFragmentInjector, ChatFragmentInjector, ChatListFragmentInjector, ChatInfoFragmentInjector, ContactsFragmentInjector, ChannelFragmentInjector, FilesFragmentInjector, MessagesFragmentInjector,
        MessageDetailFragmentInjector, ProfileFragmentInjector, GroupsFragmentInjector, EventsFragmentInjector, PagesFragmentInjector, PageDetailFragmentInjector, WikiFragmentInjector, BlogFragmentInjector, ForumFragmentInjector, AppsFragmentInjector, SurveysFragmentInjector, LaunchpadFragmentInjector, CommentsFragmentInjector, CommentThreadFragmentInjector,
        CommentEditFragmentInjector, CommentReplyFragmentInjector, CommentReactionsFragmentInjector, PostsFragmentInjector, TimelineFragmentInjector, ConversationFragmentInjector, ConversationListFragmentInjector, ConversationInfoFragmentInjector, ConversationMembersFragmentInjector, ConversationSearchFragmentInjector, ConversationSettingsFragmentInjector, OnboardingFragmentInjector, GalleryFragmentInjector, ImageViewerFragmentInjector,
        VideoPlayerFragmentInjector, MediaPickerFragmentInjector, DirectoryFragmentInjector, WebViewFragmentInjector, PreferencesFragmentInjector, AccountFragmentInjector, AccountDetailsFragmentInjector, AboutFragmentInjector, HelpFragmentInjector, in.b_2, dagger.hilt.internal.GeneratedComponent {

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
