/*
 * Data binding base for the page subscription detail screen: a coordinator with a collapsing
 * toolbar, header image and icon, texts, dividers and a content container. Fourteen views arrive
 * through the constructor, while bottomNavigation and emptyContainer are looked up by id on the
 * root as the object is built. bind and inflate resolve the concrete subclass for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class PageSubscriptionDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AppCompatImageView headerIcon;
    public final CoordinatorLayout coordinator;
    public final View headerDivider;
    public final AppCompatImageView headerImage;
    public final View contentDivider;
    public final TextView headerTitle;
    public final FrameLayout headerContainer;
    public final TextView headerSubtitle;
    public final TextView headerDescription;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout contentContainer;
    public final TextView toolbarTitle;
    public final Toolbar toolbar;
    /**
     * Field initializers run after super returns, so getRoot() already holds the root.
     * findViewById searches the root and its descendants and yields null when the layout has no
     * view with that id.
     */
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation = getRoot().findViewById(R.id.bottomNavigation);
    /**
     * Resolved the same way as bottomNavigation, before the constructor body assigns the other
     * fields.
     */
    public final android.widget.LinearLayout emptyContainer = getRoot().findViewById(R.id.emptyContainer);

    /**
     * Views are passed by position, and several share the TextView, View or FrameLayout types, so
     * a swapped pair compiles and binds the wrong view.
     */
    public PageSubscriptionDetailBinding(Object object, View root, AppBarLayout appBar, AppCompatImageView headerIcon,
            CoordinatorLayout coordinator, View headerDivider, AppCompatImageView headerImage, View contentDivider,
            TextView headerTitle, FrameLayout headerContainer, TextView headerSubtitle, TextView headerDescription,
            CollapsingToolbarLayout collapsingToolbar, FrameLayout contentContainer, TextView toolbarTitle,
            Toolbar toolbar) {
        // Zero observed local fields: this base tracks no observable data.
        super(object, root, 0);
        this.appBar = appBar;
        this.headerIcon = headerIcon;
        this.coordinator = coordinator;
        this.headerDivider = headerDivider;
        this.headerImage = headerImage;
        this.contentDivider = contentDivider;
        this.headerTitle = headerTitle;
        this.headerContainer = headerContainer;
        this.headerSubtitle = headerSubtitle;
        this.headerDescription = headerDescription;
        this.collapsingToolbar = collapsingToolbar;
        this.contentContainer = contentContainer;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
    }

    public static PageSubscriptionDetailBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The cast assumes the view came from the subscription detail layout.
        return (PageSubscriptionDetailBinding) ViewDataBinding.bind(null, view, R.layout.activity_page_subscription_detail);
    }

    public static PageSubscriptionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (PageSubscriptionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_page_subscription_detail, root, attachToRoot, null);
    }
}
