package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

import s5.c_2;
import s5.j_2;

/**
 * Binding base for a shared wiki timeline item with two included bindings and three plain views.
 */
public abstract class ViewTimelineSharedWikiBinding extends j_2 {
    public final AdapterItemNewsContentBinding newsContent;
    public final StickyHeaderBinding stickyHeader;
    public final FlexboxLayout tagsLayout;
    public final TextView titleText;
    public final TimelineHeaderView timelineHeader;

    public ViewTimelineSharedWikiBinding(Object obj, View view, StickyHeaderBinding stickyHeader, TimelineHeaderView timelineHeader, AdapterItemNewsContentBinding newsContent, TextView title, FlexboxLayout tagsLayout) {
        // Two observed fields are declared for this layout.
        super(2, view, obj);
        this.stickyHeader = stickyHeader;
        this.timelineHeader = timelineHeader;
        this.newsContent = newsContent;
        this.titleText = title;
        this.tagsLayout = tagsLayout;
    }

    /**
     * Binds an existing view; the cast assumes it came from view_timeline_shared_wiki.
     */
    public static ViewTimelineSharedWikiBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (ViewTimelineSharedWikiBinding) j_2.G0(R.layout.view_timeline_shared_wiki, view, null);
    }

    /**
     * Inflates the shared wiki layout and returns its binding, attaching only if attachToParent is
     * true.
     */
    public static ViewTimelineSharedWikiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (ViewTimelineSharedWikiBinding) j_2.L0(inflater, R.layout.view_timeline_shared_wiki, parent, attachToParent, null);
    }
}
