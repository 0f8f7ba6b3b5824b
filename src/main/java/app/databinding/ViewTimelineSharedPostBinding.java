package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

import s5.c_2;
import s5.j_2;

/**
 * Abstract binding for a shared timeline post, holding a header view, a sticky header include,
 * body text and a footer include.
 */
public abstract class ViewTimelineSharedPostBinding extends j_2 {
    public final TextView bodyText;
    public final LinearLayout container;
    public final TimelinePostBinding2 footer;
    public final StickyHeaderBinding sharedHeader;
    public final TimelineHeaderView timelineHeader;

    public ViewTimelineSharedPostBinding(Object obj, View view, LinearLayout linearLayout, TimelineHeaderView timelineHeaderView, StickyHeaderBinding stickyHeaderBinding, TextView textView, TimelinePostBinding2 timelinePostBinding) {
        // 2 observed local fields are reserved, matching the two nested bindings this layout
        // holds.
        super(2, view, obj);
        this.container = linearLayout;
        this.timelineHeader = timelineHeaderView;
        this.sharedHeader = stickyHeaderBinding;
        this.bodyText = textView;
        this.footer = timelinePostBinding;
    }

    public static ViewTimelineSharedPostBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBinderMapperImpl mapper = c_2.a;
        return (ViewTimelineSharedPostBinding) j_2.G0(R.layout.view_timeline_shared_post, view, null);
    }

    public static ViewTimelineSharedPostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = c_2.a;
        // The view is attached to viewGroup only when z is true, and the cast requires the
        // mapper's binding for this layout.
        return (ViewTimelineSharedPostBinding) j_2.L0(layoutInflater, R.layout.view_timeline_shared_post, viewGroup, z, null);
    }
}
