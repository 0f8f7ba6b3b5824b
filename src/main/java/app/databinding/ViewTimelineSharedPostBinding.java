/*
 * Abstract binding for view_timeline_shared_post. It exposes a container, a timeline header view,
 * a sticky header binding, a message text, a nested post binding and a social actions binding. The
 * class builds the actions binding itself from the child with id actions, while the concrete
 * subclass supplies the rest. Four getters give other names to four of the fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;


public abstract class ViewTimelineSharedPostBinding extends ViewDataBinding {
    public final TextView bodyText;
    public final LinearLayout container;
    public final TimelinePostBinding2 footer;
    public final StickyHeaderBinding sharedHeader;
    public final TimelineHeaderView timelineHeader;
    /**
     * This field initializer runs right after the base constructor and before the body assigns
     * container and the others. It works at that point because getRoot already returns the view
     * given to super.
     */
    public final TimelineSocialComponentsBinding actions = TimelineSocialComponentsBinding.bind(getRoot().findViewById(R.id.actions));

    public ViewTimelineSharedPostBinding(Object obj, View view, LinearLayout linearLayout, TimelineHeaderView timelineHeaderView, StickyHeaderBinding stickyHeaderBinding, TextView textView, TimelinePostBinding2 timelinePostBinding) {
        // Two observed-field slots are reserved in the base class.
        super(obj, view, 2);
        this.container = linearLayout;
        this.timelineHeader = timelineHeaderView;
        this.sharedHeader = stickyHeaderBinding;
        this.bodyText = textView;
        this.footer = timelinePostBinding;
    }

    // The shared-post card's names: the shared post, the sharer's header and message, the sticky header.
    public TimelinePostBinding2 getPostContent() {
        // Each of these getters returns its field unchanged, so the getter and the field always
        // refer to the same object.
        return footer;
    }

    public TimelineHeaderView getSharedItemHeader() {
        return timelineHeader;
    }

    public TextView getSharedMessageView() {
        return bodyText;
    }

    public StickyHeaderBinding getRelevantShareHeader() {
        return sharedHeader;
    }

    public static ViewTimelineSharedPostBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewTimelineSharedPostBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_post);
    }

    public static ViewTimelineSharedPostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewTimelineSharedPostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_timeline_shared_post, viewGroup, z, null);
    }
}
