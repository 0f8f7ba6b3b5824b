/*
 * Binds a shared event card in a timeline. The card holds an author avatar, name and timestamp; a
 * content layout with title, description and link texts; a count text; a flexbox of tags; a header
 * view; and a nested StickyHeaderBinding for the event author. The constructor stores all of
 * these, and getItemRoot returns the card's root through getRoot. inflate and bind resolve the
 * concrete binding by the shared event layout id.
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

public abstract class ViewTimelineSharedEventBinding
        extends ViewDataBinding {
    // The bookmark row's name for the card's root.
    public View getItemRoot() { return getRoot(); }

    public ViewTimelineSharedEventBinding(Object component, View root, ImageView avatarImage, TextView authorName, TextView timestampText, ConstraintLayout contentLayout, TextView titleText, TextView descriptionText, TextView linkText, StickyHeaderBinding eventAuthor, TimelineHeaderView headerView, TextView countText, FlexboxLayout tagsLayout) {
        // Reserves one local observable field slot, unlike the zero used by most layouts here, so
        // local field id 0 is the only valid one.
        super(component, root, 1);
        this.avatarImage = avatarImage;
        this.authorName = authorName;
        this.timestampText = timestampText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.linkText = linkText;
        // The author section is a nested binding rather than a plain view, so its own views are
        // reached through this field's members.
        this.eventAuthor = eventAuthor;
        this.headerView = headerView;
        this.countText = countText;
        this.tagsLayout = tagsLayout;
    }

    public static ViewTimelineSharedEventBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The cast requires the layout id to map to a subclass of this binding.
        return (ViewTimelineSharedEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_shared_event, root, attachToRoot, null);

    }

    public static ViewTimelineSharedEventBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewTimelineSharedEventBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_event);

    }

    public final ImageView avatarImage;

    public final TextView authorName;

    public final TextView timestampText;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView linkText;

    public final StickyHeaderBinding eventAuthor;

    public final TimelineHeaderView headerView;

    public final TextView countText;

    public final FlexboxLayout tagsLayout;

}
