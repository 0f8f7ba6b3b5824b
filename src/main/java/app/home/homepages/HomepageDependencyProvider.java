/*
 * Produces a default object chosen by an integer id, as a zero-argument function. The id is fixed
 * at construction, and invoke switches on it on every call. Some ids build RecyclerView spacing
 * decorations sized in dp, others a text watcher, the search fragment or a filter adapter. Others
 * return placeholder models filled with empty strings, zeros and nulls. Eight ids return Unit, and
 * any id outside 0 to 28 falls through to the main coroutine dispatcher.
 */
package app.home.homepages;

import app.news.BlogArticleDetailsFragment;
import app.news.NewsFragment;

import app.attachment2.ChannelWithContact;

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
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType;
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus;
import com.quaranix.messenger.android.io.persistence.data.Page;
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType;

import app.content.AttachmentFileUpload;
import app.content.AttachmentUpload;
import app.content.Channel;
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

import app.views.ViewUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

import app.search.SearchFilterAdapter2;
import app.search.SearchFilterFragment;
import app.search.SearchFragment;

// Supplies a default value or object, chosen by the id given at construction.
public final class HomepageDependencyProvider implements Function0 {
    /**
     * Selects the branch taken in invoke; it never changes after construction, so a given instance
     * always yields the same kind of object.
     */
    public final int id;

    /**
     * Any int is accepted here; an unmatched id only shows up in invoke, where it yields the
     * dispatcher.
     */
    public HomepageDependencyProvider(int id) {
        this.id = id;
    }

    /**
     * Most branches construct a new object on each call, so callers get a fresh instance every
     * time; the companion EMPTY and empty() branches return whatever those calls give.
     */
    @Override
    public final Object invoke() {
        // Boxed zero shared by the Community, News and Page placeholders for their Long fields.
        Long zero = 0L;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Grid spacing of 8dp and 16dp, converted to pixels for the current display; id 5
                // uses the same 8dp but 0 for the second value.
                int spacingPx = ViewUtils.dpToPx(8);
                return new GridSpacingDecoration(spacingPx, ViewUtils.dpToPx(16), false);
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                int blogArticleInit = BlogArticleDetailsFragment.initValue;
                // Same 12dp edge spacing as ids 6 and 8, but with the edge flag on.
                return new EdgeSpacingDecoration(ViewUtils.dpToPx(12), true, RecyclerView.VERTICAL);
            case 5:
                int blogArticleGridInit = BlogArticleDetailsFragment.initValue;
                int gridSpacingPx = ViewUtils.dpToPx(8);
                return new GridSpacingDecoration(gridSpacingPx, ViewUtils.dpToPx(0), false);
            case 6:
                // Ids 6 and 8 build identical decorations.
                return new EdgeSpacingDecoration(ViewUtils.dpToPx(12), false, RecyclerView.VERTICAL);
            case 7:
                return unit;
            case 8:
                return new EdgeSpacingDecoration(ViewUtils.dpToPx(12), false, RecyclerView.VERTICAL);
            case 9:
                return unit;
            case 10:
                KProperty[] domainInputProperties = DomainInputFragment.bindingProperties;
                return new DomainTextWatcher();
            case 11:
                return new SearchFragment();
            case 12:
                SearchFilterAdapter2 searchFilterAdapter2 = new SearchFilterAdapter2();
                // Starts the adapter with an empty, mutable filter list rather than leaving the
                // filters unset.
                searchFilterAdapter2.setFilters(new ArrayList());
                return searchFilterAdapter2;
            case 13:
                return unit;
            case 14:
                // Pairs the default channel with the empty contact and null for the third value.
                return new ChannelWithContact(ChannelCreator.getDefault(), Contact.EMPTY, null);
            case 15:
                // Ids 15 to 17 hand back the empty instances provided by each model's companion.
                return AppResponse.Companion.getEMPTY();
            case 16:
                return StoryTargetItemResponse.Companion.getEMPTY();
            case 17:
                return TimelineItemResponse.Companion.empty();
            case 18:
                return unit;
            case 19:
                // getValue resolves the lazy default upload on first use; the file part is the
                // empty FileUpload.
                return new AttachmentFileUpload(AttachmentUpload.lazyDefault.getValue(), FileUpload.Companion.getEMPTY());
            case 20:
                return new AttachmentUpload("", null, "");
            case 21:
                Object channelCreator = Channel.CREATOR;
                // Channel with an empty id, null fields and a zero long.
                return new Channel("", null, null, null, 0L, null, null, null, null);
            case 22:
                Boolean boolTrue = Boolean.TRUE;
                Object appResponseCompanion = AppResponse.Companion;
                // Placeholder community: empty strings, zero counts, membership NONE and a single
                // empty category, navigation and app.
                return new Community("", "", "", zero, "", "", "", zero, zero, "", "", "", "", boolTrue, CollectionsKt.listOf(new Category("", "")), new ImageUrls("", ""), "", MembershipStatus.NONE, true, CollectionsKt.listOf(new AppNavigation("", CollectionsKt.listOf(""))), CollectionsKt.listOf(new AppResponse("", "", null, null, null, false, null, null, null, null, null, new AppPermissionResponse(null, null, null, null, null), null, new AppSettingsResponse(boolTrue, "", "", null, null), null)), false, 0, null, CommunityLocalType.ALL);
            case 23:
                Object fileUploadLazy = FileUpload.Companion;
                return new FileUpload("", "", null, null, 0L, false);
            case 24:
                return new MessageAttachment("", "");
            case 25:
                Object syncMarkerCompanion = MessagesSyncMarker.Companion;
                // Tied to the default channel's id; both bounds are Long.MIN_VALUE, the smallest
                // long, so any real value compares as greater than or equal to them.
                return new MessagesSyncMarker(ChannelCreator.getDefault().getId(), Long.MIN_VALUE, Long.MIN_VALUE);
            case 26:
                Object newsCompanion = News.Companion;
                Boolean boolTrue2 = Boolean.TRUE;
                // Placeholder news item with empty strings, zero Long counts, empty lists and
                // fixed boolean flags.
                return new News("", "", "", "", "", "", "", boolTrue2, "", "", "", zero, zero, zero, null, null, null, false, CollectionsKt.emptyList(), null, false, true, false, null, null, 0, null, true, false, null, false, false, false, false, null, null, null, null, CollectionsKt.emptyList());
            case 27:
                Object pageCompanion = Page.Companion;
                Boolean boolTrue3 = Boolean.TRUE;
                Object pageAppResponseCompanion = AppResponse.Companion;
                // Built like the Community placeholder above.
                return new Page("", "", "", zero, "", "", "", zero, zero, "", "", "", "", boolTrue3, CollectionsKt.listOf(new Category("", "")), new ImageUrls("", ""), "", "", zero, true, CollectionsKt.listOf(new AppNavigation("", CollectionsKt.listOf(""))), CollectionsKt.listOf(new AppResponse("", "", null, null, null, false, null, null, null, null, null, new AppPermissionResponse(null, null, null, null, null), null, new AppSettingsResponse(boolTrue3, "", "", null, null), null)), false, false, null, null, PageLocalType.ALL);
            case 28:
                return unit;
            default:
                // Any id not listed, including negatives or values above 28, returns the main
                // dispatcher instead of throwing.
                return Dispatchers.getMain();
        }
    }
}
