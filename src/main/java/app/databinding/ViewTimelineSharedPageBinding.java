/*
 * Abstract binding for the shared-page timeline card. It keeps the card's views, including three
 * nested bindings for the sticky header and the reaction and social rows. Static inflate and bind
 * calls are provided for the view_timeline_shared_page layout. Two getters return the userInfo
 * header under other names, and iconInitials is looked up from the root while the object is built
 * rather than passed in.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewTimelineSharedPageBinding extends ViewDataBinding {
    // The bookmark row's name for the card's header.
    public StickyHeaderBinding getHeaderContainer() { return userInfo; }

    public final ConstraintLayout container;
    public final TextView author;
    public final TextView date;
    public final ImageView icon;
    public final TextView message;
    public final TextView time;
    public final TextView subtitle;
    public final TextView title;
    public final StickyHeaderBinding userInfo;
    public final TimelineHeaderView timelineHeader;
    public final TimelineSocialComponentsBinding reactionsCommentsCount;
    public final ViewReactionsCommentsCountBinding storyPost;
    public final FlexboxLayout tagsContainer;

    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * getRoot() already returns the root view here; the field is null if no view under it has that
     * id.
     */
    public final TextView iconInitials = getRoot().findViewById(R.id.iconInitials);

    // The shared-page screen's name for the unread/sticky header.
    public StickyHeaderBinding getUnreadIndicator() { return userInfo; }

    public ViewTimelineSharedPageBinding(Object bindingComponent, View view, ImageView icon, TextView title, TextView subtitle, TextView author, TextView date, StickyHeaderBinding userInfo, TimelineHeaderView timelineHeader, TextView message, TextView time, ConstraintLayout container, ViewReactionsCommentsCountBinding storyPost, FlexboxLayout tagsContainer, TimelineSocialComponentsBinding reactionsCommentsCount) {
        // The 3 sets the number of observed-field slots; this class registers none itself.
        super(bindingComponent, view, 3);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.date = date;
        this.userInfo = userInfo;
        this.timelineHeader = timelineHeader;
        this.message = message;
        this.time = time;
        this.container = container;
        this.storyPost = storyPost;
        this.tagsContainer = tagsContainer;
        this.reactionsCommentsCount = reactionsCommentsCount;
    }

    public static ViewTimelineSharedPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The result is the binding the library creates for this layout, cast to this type;
        // attachToParent is passed through.
        return (ViewTimelineSharedPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_timeline_shared_page, viewGroup, attachToParent, null);
    }

    public static ViewTimelineSharedPageBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Expects a view already inflated from that same layout.
        return (ViewTimelineSharedPageBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_page);
    }
}
