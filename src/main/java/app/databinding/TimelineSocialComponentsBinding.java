/*
 * Abstract data-binding base for the timeline social components layout: thumbnail, texts, icons,
 * dividers, an overlay and an included reactions-and-comments count row. Besides the views given
 * to the constructor, it looks up a list, like button, like and comment counts, a locked-item
 * notice, and subscribe and bookmark buttons by id from the root. These lookups are field
 * initializers, so they run right after the superclass constructor has stored the root.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class TimelineSocialComponentsBinding extends ViewDataBinding {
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
    /**
     * getRoot() is already set here because field initializers run after super(...). findViewById
     * searches the root's whole subtree and yields null for an id the layout lacks.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView = getRoot().findViewById(R.id.recyclerView);
    public final TextView likeButton = getRoot().findViewById(R.id.likeButton);
    // The article screen shows it only where subscribing is offered (ArticleDetailsHandler).
    public final View subscribeButton = getRoot().findViewById(R.id.subscribeButton);
    public final TextView likeCountView = getRoot().findViewById(R.id.likeCount);
    public final TextView commentCountView = getRoot().findViewById(R.id.commentCount);
    // The details screen's names: the locked-item notice of a restricted item, the bell and the bookmark.
    public final TextView restrictedBanner = getRoot().findViewById(R.id.lockedItem);
    /**
     * This uses the same id as subscribeButton, so both fields hold one view. This field is typed
     * ImageView, so the assignment throws ClassCastException if that view is anything else.
     */
    public final ImageView subscriptionButton = getRoot().findViewById(R.id.subscribeButton);
    public final ImageView bookmarkButton = getRoot().findViewById(R.id.bookmarkButton);

    /** The like count view under the name the social row and its click actions read. */
    public TextView getLikeCount() { return likeCountView; }

    /**
     * Reserves 1 observable local field. The body runs after the id lookups above, and each view
     * is stored by parameter position, so callers must keep this order.
     */
    public TimelineSocialComponentsBinding(Object bindingComponent, View contentView, ImageView thumbnailView,
                                           TextView titleView, TextView subtitleView, TextView dateView,
                                           ImageView iconView, View divider, View footerDivider, ConstraintLayout contentLayout,
                                           RelativeLayout overlayLayout, ImageView actionIcon, ViewReactionsCommentsCountBinding socialComponents) {
        super(bindingComponent, contentView, 1);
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
        this.socialComponents = socialComponents;
    }

    /**
     * Inflates view_timeline_social_components, adding it to root only when attachToRoot is true;
     * the field lookups then run on the new root.
     */
    public static TimelineSocialComponentsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                          boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (TimelineSocialComponentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_social_components, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from this layout. The id lookups in the field initializers
     * search that view.
     */
    public static TimelineSocialComponentsBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (TimelineSocialComponentsBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_social_components);
    }
}
