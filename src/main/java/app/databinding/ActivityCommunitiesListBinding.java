package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import s5.j_2;

/**
 * Base binding for the communities list screen: app bar, coordinator, tabs and pager.
 */
public abstract class ActivityCommunitiesListBinding extends j_2 {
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
    // Zero observed fields; the subclass decides what, if anything, is bound.
    super(0, _root, _bindingComponent);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCommunitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Reading the mapper first means the layout id can be matched to its concrete binding.
    return (ActivityCommunitiesListBinding) j_2.L0(inflater, R.layout.activity_communities_list, root, attachToRoot, null);
  }

  public static ActivityCommunitiesListBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Fails at the cast if the view's layout maps to an unrelated binding.
    return (ActivityCommunitiesListBinding) j_2.G0(R.layout.activity_communities_list, view, null);
  }
}
