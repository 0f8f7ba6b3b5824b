package app.home.homepages;

import app.news.BlogArticleDetailsFragment;
import app.news.NewsFragment;

import channel.ChannelWithContact;

import com.quaranix.messenger.android.feature.search.SearchActivity;
import com.quaranix.messenger.android.io.model.receive.AppNavigation;
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse;
import com.quaranix.messenger.android.io.model.receive.AppResponse;
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.Category;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;
import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus;
import com.quaranix.messenger.android.io.persistence.data.Page;

import app.content.AttachmentFileUpload;
import app.content.AttachmentUpload;
import app.content.Channel2;
import app.content.ChannelCreator;
import app.content.Contact;
import app.content.FileUpload;
import app.content.MessageAttachment;
import app.content.MessagesSyncMarker;
import app.content.News;

import app.widget.decor.EdgeSpacingDecoration;
import app.widget.decor.GridSpacingDecoration;

import app.onboard.DomainInputFragment;
import app.onboard.DomainTextWatcher;

import extensions.IntExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

import app.search.SearchFilterAdapter2;
import app.search.SearchFilterFragment;
import app.search.SearchFragment;

import timeline.TimelineFragment;

// Supplies a default value or object, chosen by the id given at construction.
public final class HomepageDependencyProvider implements Function0 {
    public final int id;

    /**
     * The id picks which default invoke builds; ids above 28 fall through to the main dispatcher.
     */
    public HomepageDependencyProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Shared boxed zero for the Long parameters of Community, News and Page below.
        Long zero = 0L;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Reading the fragment's static property array forces its class to initialise
                // before the decoration is built.
                KProperty[] homepageProperties = HomepageFragment.delegatedProperties;
                int spacingPx = IntExtensionsKt.dpToPx(8);
                // Grid decoration with 8dp spacing and 16dp for the second measure, with the flag
                // off.
                return new GridSpacingDecoration(spacingPx, IntExtensionsKt.dpToPx(16), false);
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                int blogArticleInit = BlogArticleDetailsFragment.initValue;
                // Same 12dp edge spacing as ids 6 and 8, but with 4 as the count and the flag on.
                return new EdgeSpacingDecoration(IntExtensionsKt.dpToPx(12), 4, true);
            case 5:
                int blogArticleGridInit = BlogArticleDetailsFragment.initValue;
                int gridSpacingPx = IntExtensionsKt.dpToPx(8);
                // Grid decoration with 8dp spacing and zero for the second measure.
                return new GridSpacingDecoration(gridSpacingPx, IntExtensionsKt.dpToPx(0), false);
            case 6:
                KProperty[] newsProperties = NewsFragment.delegatedProperties;
                return new EdgeSpacingDecoration(IntExtensionsKt.dpToPx(12), 6, false);
            case 7:
                KProperty[] timelineProperties = TimelineFragment.delegatedProperties;
                return unit;
            case 8:
                KProperty[] timelineSpacingProperties = TimelineFragment.delegatedProperties;
                return new EdgeSpacingDecoration(IntExtensionsKt.dpToPx(12), 6, false);
            case 9:
                return unit;
            case 10:
                KProperty[] domainInputProperties = DomainInputFragment.bindingProperties;
                return new DomainTextWatcher();
            case 11:
                KProperty[] searchProperties = SearchActivity.bindingProperties;
                return new SearchFragment();
            case 12:
                KProperty[] searchFilterProperties = SearchFilterFragment.viewModel;
                SearchFilterAdapter2 searchFilterAdapter2 = new SearchFilterAdapter2();
                // The adapter starts with an empty mutable list, so callers can add filters
                // without replacing it.
                searchFilterAdapter2.items = new ArrayList();
                return searchFilterAdapter2;
            case 13:
                return unit;
            case 14:
                // An empty contact paired with the shared ChannelCreator instance and no third
                // value.
                return new ChannelWithContact(ChannelCreator.getInstance(), Contact.EMPTY, null);
            case 15:
                return AppResponse.getEmpty();
            case 16:
                return StoryTargetItemResponse.getEmpty();
            case 17:
                return TimelineItemResponse.empty();
            case 18:
                return unit;
            case 19:
                // Both parts come from lazily created defaults, so repeated calls reuse the same
                // upload and file objects.
                return new AttachmentFileUpload((AttachmentUpload) AttachmentUpload.lazyDefault.getValue(), (FileUpload) FileUpload.lazyValue.getValue());
            case 20:
                return new AttachmentUpload("", null, "");
            case 21:
                Object channelCreator = Channel2.CREATOR;
                return new Channel2("", null, null, null, 0L, null, null, null, null);
            case 22:
                Boolean boolTrue = Boolean.TRUE;
                Object appResponseCompanion = AppResponse.Companion;
                // Placeholder community: empty strings, zero counts, membership NONE and a single
                // empty category, navigation and app. The trailing int passes the Kotlin
                // default-argument bitmask, so its set bits mark which parameters take their
                // declared defaults instead of the values given.
                return new Community("", "", "", zero, "", "", "", zero, zero, "", "", "", "", boolTrue, CollectionsKt.listOf(new Category("", "")), new ImageUrls("", ""), "", MembershipStatus.NONE, true, CollectionsKt.listOf(new AppNavigation("", CollectionsKt.listOf(""))), CollectionsKt.listOf(new AppResponse(null, "", null, null, null, false, null, null, null, null, null, new AppPermissionResponse(null, null, null, null, null, 31, null), null, new AppSettingsResponse(boolTrue, "", "", null, null, 24, null), null, 22493, null)), false, 0, null, null, 31457280, null);
            case 23:
                Object fileUploadLazy = FileUpload.lazyValue;
                // The 954 is the default-argument bitmask for the parameters not passed
                // explicitly.
                return new FileUpload("", "", null, null, 0L, false, 954);
            case 24:
                return new MessageAttachment("", "");
            case 25:
                Object syncMarkerCompanion = MessagesSyncMarker.Companion;
                // Long.MIN_VALUE in both markers sits below any real value, so any synced message
                // compares as newer.
                return new MessagesSyncMarker(Long.MIN_VALUE, Long.MIN_VALUE, ChannelCreator.getInstance().id);
            case 26:
                Object newsCompanion = News.Companion;
                Boolean boolTrue2 = Boolean.TRUE;
                // -16384 and 127 are the two default-argument bitmask words, needed because News
                // has more than 32 parameters.
                return new News("", "", "", "", "", "", "", boolTrue2, "", "", "", zero, zero, zero, null, null, null, false, null, null, false, null, null, null, null, 0, null, false, null, false, false, false, null, null, null, -16384, 127);
            case 27:
                Object pageCompanion = Page.Companion;
                Boolean boolTrue3 = Boolean.TRUE;
                Object pageAppResponseCompanion = AppResponse.Companion;
                // Built like the Community placeholder above, with its own default-argument
                // bitmask.
                return new Page("", "", "", zero, "", "", "", zero, zero, "", "", "", "", boolTrue3, CollectionsKt.listOf(new Category("", "")), new ImageUrls("", ""), "", "", zero, true, CollectionsKt.listOf(new AppNavigation("", CollectionsKt.listOf(""))), CollectionsKt.listOf(new AppResponse(null, "", null, null, null, false, null, null, null, null, null, new AppPermissionResponse(null, null, null, null, null, 31, null), null, new AppSettingsResponse(boolTrue3, "", "", null, null, 24, null), null, 22493, null)), false, false, null, null, null, 130023424, null);
            case 28:
                return unit;
            default:
                // Any unknown id yields the main coroutine dispatcher rather than throwing.
                return Dispatchers.getMain();
        }
    }
}
