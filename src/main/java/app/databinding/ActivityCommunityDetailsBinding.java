/*
 * Data-binding holder for the community details screen that exposes the toolbar, collapsing
 * header, cover image, title, member views and action area as final fields, so callers reach them
 * without view lookups. Instances come only from the two static factories, which go through
 * ViewDataBinding with the activity_community_details layout and cast the result to this type.
 * Because the class is abstract, the object returned is always a concrete subclass that supplies
 * the views through the constructor.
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
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.google.android.material.appbar.CollapsingToolbarLayout;


public abstract class ActivityCommunityDetailsBinding extends ViewDataBinding {
    public final FrameLayout actionContainer;
    public final TextView actionView;
    public final AppCompatImageView coverImageView;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView hiddenMembersView;
    public final FrameLayout headerContainer;
    public final RowImageGroupView memberImageGroup;
    public final TextView emptyMembersView;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView titleView;

    /**
     * Parameters arrive in a different order from the field declarations and only the assignments
     * decide which view lands in which field. For example, the first TextView becomes titleView
     * and the fourth becomes actionView. The 0 given to super is the count of observable local
     * fields, so this binding registers none.
     */
    public ActivityCommunityDetailsBinding(Object obj, View view, AppCompatImageView appCompatImageView, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, TextView textView, RowImageGroupView rowImageGroupView, TextView textView2, TextView textView3, FrameLayout frameLayout2, TextView textView4, Toolbar toolbar) {
        super(obj, view, 0);
        this.coverImageView = appCompatImageView;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.headerContainer = frameLayout;
        this.titleView = textView;
        this.memberImageGroup = rowImageGroupView;
        this.emptyMembersView = textView2;
        this.hiddenMembersView = textView3;
        this.actionContainer = frameLayout2;
        this.actionView = textView4;
        this.toolbar = toolbar;
    }

    /**
     * Inflates activity_community_details and returns its binding. When attachToParent is true,
     * the library also adds the new root to viewGroup.
     */
    public static ActivityCommunityDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ActivityCommunityDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_community_details, viewGroup, attachToParent, null);
    }

    /**
     * Binds a root view that is already inflated instead of creating one; the layout id tells the
     * library which binding class to build.
     */
    public static ActivityCommunityDetailsBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (ActivityCommunityDetailsBinding) ViewDataBinding.bind(null, view, R.layout.activity_community_details);
    }
}
