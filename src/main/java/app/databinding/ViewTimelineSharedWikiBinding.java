/*
 * Typed handle on the shared-wiki timeline card. It holds an included sticky header binding, a
 * news content binding, an author header view, a title, a tags flexbox and the sharer's message
 * text. Alias getters let the bookmark row and the shared-wiki screen read the same views under
 * their own names.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;


public abstract class ViewTimelineSharedWikiBinding extends ViewDataBinding {
    // The bookmark row's names: the card's header, its author header and the sharer's message.
    public StickyHeaderBinding getHeaderContainer() { return stickyHeader; }
    public TimelineHeaderView getHeaderView() { return timelineHeader; }
    public TextView getContentText() { return sharedMessageView; }
    public final AdapterItemNewsContentBinding newsContent;
    public final StickyHeaderBinding stickyHeader;
    public final FlexboxLayout tagsLayout;
    public final TextView titleText;
    public final TimelineHeaderView timelineHeader;

    /**
     * Field initialisers run after super returns, so getRoot is already set. This text is looked
     * up by id rather than passed in, and findViewById yields null when the id is not in the tree.
     */
    public final TextView sharedMessageView = getRoot().findViewById(R.id.timelineItemShareTextWiki);

    // The shared-wiki screen's names for the header views.
    public TimelineHeaderView getShareHeader() { return timelineHeader; }
    public StickyHeaderBinding getRelevantShareHeader() { return stickyHeader; }

    public ViewTimelineSharedWikiBinding(Object obj, View view, StickyHeaderBinding stickyHeader, TimelineHeaderView timelineHeader, AdapterItemNewsContentBinding newsContent, TextView title, FlexboxLayout tagsLayout) {
        // Two local field slots are reserved; fields are assigned by name, not by parameter
        // position.
        super(obj, view, 2);
        this.stickyHeader = stickyHeader;
        this.timelineHeader = timelineHeader;
        this.newsContent = newsContent;
        this.titleText = title;
        this.tagsLayout = tagsLayout;
    }

    public static ViewTimelineSharedWikiBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ViewTimelineSharedWikiBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_wiki);
    }

    /**
     * attachToParent decides whether the inflated card joins parent right away.
     */
    public static ViewTimelineSharedWikiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ViewTimelineSharedWikiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_shared_wiki, parent, attachToParent, null);
    }
}
