package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the event details screen views: collapsing header with cover and date, tabs over a pager,
 * and the join action.
 */
public abstract class ActivityEventDetailsBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final View headerView;

  public final AppCompatImageView coverImage;

  public final View dateContainer;

  public final TextView dayText;

  public final ConstraintLayout infoContainer;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final LinearLayout actionsLayout;

  public final TextView monthText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout contentContainer;

  public final TextView durationText;

  public final AppCompatButton joinButton;

  public final Toolbar toolbar;

  public ActivityEventDetailsBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, View headerView, AppCompatImageView coverImage, View dateContainer,
      TextView dayText, ConstraintLayout infoContainer, TabLayout tabLayout, ViewPager2 viewPager,
      LinearLayout actionsLayout, TextView monthText, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout contentContainer, TextView durationText, AppCompatButton joinButton,
      Toolbar toolbar) {
    // No observed fields, so nothing here rebinds on its own.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.headerView = headerView;
    this.coverImage = coverImage;
    this.dateContainer = dateContainer;
    this.dayText = dayText;
    this.infoContainer = infoContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.actionsLayout = actionsLayout;
    this.monthText = monthText;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.durationText = durationText;
    this.joinButton = joinButton;
    this.toolbar = toolbar;
  }

  public static ActivityEventDetailsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Binds an existing view; it must be inflated from the event details layout or the cast fails.
    return (ActivityEventDetailsBinding) ViewDataBinding.bind(null, view, R.layout.activity_event_details);
  }

  public static ActivityEventDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates the event details layout; with attachToRoot false, root only supplies layout
    // parameters.
    return (ActivityEventDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_details, root, attachToRoot, null);
  }
}
