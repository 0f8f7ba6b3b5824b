/*
 * Abstract data-binding base for a story header: title, subtitle, time and count texts, avatar,
 * status and badge icons, and an included avatar layout with its own binding. getFooterView
 * exposes the root view of that included layout. The static methods inflate or bind
 * view_story_header through the data-binding library.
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


import com.quaranix.geiger.engage.android.R;

public abstract class ViewStoryHeaderBinding extends ViewDataBinding {
    // The bookmark row's name for the header's bottom part (the included avatar row).
    public View getFooterView() { return avatarView.getRoot(); }
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView avatarIcon;
    public final TextView timeView;
    public final ImageView statusIcon;
    public final TextView countView;
    /**
     * getFooterView returns this binding's root view, so it throws if the constructor was given
     * null here.
     */
    public final ViewAvatarBinding avatarView;
    public final ImageView badgeIcon;

    /**
     * Reserves 1 observable local field. Each view is stored by parameter position, so callers
     * must keep this order.
     */
    public ViewStoryHeaderBinding(Object bindingComponent, View contentView, TextView titleView,
                                  TextView subtitleView, ImageView avatarIcon, TextView timeView,
                                  ImageView statusIcon, TextView countView, ViewAvatarBinding avatarView, ImageView badgeIcon) {
        super(bindingComponent, contentView, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarIcon = avatarIcon;
        this.timeView = timeView;
        this.statusIcon = statusIcon;
        this.countView = countView;
        this.avatarView = avatarView;
        this.badgeIcon = badgeIcon;
    }

    /**
     * Inflates view_story_header, adding it to root only when attachToRoot is true.
     */
    public static ViewStoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewStoryHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_header, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from view_story_header.
     */
    public static ViewStoryHeaderBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewStoryHeaderBinding) ViewDataBinding.bind(null, view, R.layout.view_story_header);
    }
}
