package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for timeline social components; 1 slot matches the nested count binding.
 */
public abstract class TimelineSocialComponentsBinding extends s5.j_2 {
    public final ConstraintLayout contentLayout;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final ImageView iconView;
    public final ImageView actionIcon;
    public final View divider;
    public final View footerDivider;
    public final RelativeLayout overlayLayout;
    public final ViewReactionsCommentsCountBinding socialComponents;

    public TimelineSocialComponentsBinding(Object bindingComponent, View contentView, ImageView thumbnailView,
                                           TextView titleView, TextView subtitleView, TextView dateView,
                                           ImageView iconView, View divider, View footerDivider, ConstraintLayout contentLayout,
                                           RelativeLayout overlayLayout, ImageView actionIcon, ViewReactionsCommentsCountBinding socialComponents) {
        super(1, contentView, bindingComponent);
        // Constructor order differs from field order; contentLayout comes after the dividers among
        // the arguments, so callers must follow the argument order.
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.actionIcon = actionIcon;
        // The social components are a nested binding of reaction and comment counts.
        this.socialComponents = socialComponents;
    }

    public static TimelineSocialComponentsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                          boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflation uses this layout with no binding component.
        return (TimelineSocialComponentsBinding) s5.j_2.L0(inflater, R.layout.view_timeline_social_components, root, attachToRoot, null);
    }

    public static TimelineSocialComponentsBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Bind requires a view from this layout, or the cast fails.
        return (TimelineSocialComponentsBinding) s5.j_2.G0(R.layout.view_timeline_social_components, view, null);
    }
}
