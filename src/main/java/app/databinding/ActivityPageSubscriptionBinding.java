/*
 * Holds typed references to the app bar, coordinator, tab strip and view pager of the
 * activity_page_subscription layout. An instance comes from one of two entry points: inflate a new
 * view tree, or wrap one that already exists. Both ask the data binding library for the concrete
 * subclass it maps to this layout, and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class ActivityPageSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    public ActivityPageSubscriptionBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, @NonNull com.google.android.material.tabs.TabLayout tabs, @NonNull androidx.viewpager2.widget.ViewPager2 pager) {
        // Passes 0 as the count of observed local fields, so no LiveData or observable is tracked
        // for this layout.
        super(_bindingComponent, view, 0);

        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.pager = pager;
    }

    public static ActivityPageSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // A null binding component makes the library use its default one; with attachToRoot false,
        // a non-null root only supplies layout parameters.
        return (ActivityPageSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_page_subscription, root, attachToRoot, null);
    }

    public static ActivityPageSubscriptionBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must be the root of an inflated activity_page_subscription, or the library
        // cannot map it to this class.
        return (ActivityPageSubscriptionBinding) ViewDataBinding.bind(null, view, R.layout.activity_page_subscription);
    }
}
