/*
 * Holds typed references to the app bar, coordinator, tab strip and pager of the communities list
 * layout. It creates them either by inflating that layout or by attaching to a view already
 * inflated from it. Both factory methods go through ViewDataBinding with a null binding component
 * and cast the result, so the layout must map to this binding class.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;


public abstract class ActivityCommunitiesListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityCommunitiesListBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // The final 0 is the count of observed fields, so this binding sets up no change observers.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCommunitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The returned binding is already tied to the new root; when attachToRoot is false the caller
    // adds the view to a parent itself.
    return (ActivityCommunitiesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_communities_list, root, attachToRoot, null);
  }

  public static ActivityCommunitiesListBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated activity_communities_list layout, because the
    // layout id decides which binding class is built.
    return (ActivityCommunitiesListBinding) ViewDataBinding.bind(null, view, R.layout.activity_communities_list);
  }
}
