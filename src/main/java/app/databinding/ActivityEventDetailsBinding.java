/*
 * Holds typed references to the event details screen's views: an app bar with a collapsing toolbar
 * and cover image, day and month texts, a tab layout paired with a view pager, an error container
 * with its button, and a reply button. The library's mapper for activity_event_details builds a
 * subclass and passes the views to it by position. Two more texts are looked up by id from the
 * root while the object is being constructed.
 */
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

public abstract class ActivityEventDetailsBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final View eventCoverOverlay;

  public final AppCompatImageView eventCoverImage;

  public final View eventCoverPlaceholder;

  public final TextView dayText;

  public final ConstraintLayout eventDetailLayout;

  public final TabLayout eventTabLayout;

  public final ViewPager2 eventViewPager;

  public final LinearLayout eventErrorViewContainer;

  public final TextView monthText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout eventSubCollapsingToolbarContent;

  public final TextView eventErrorButton;

  public final AppCompatButton replyButton;

  public final Toolbar toolbar;

  /**
   * Field initializers run right after the parent constructor, which has already stored the root,
   * so getRoot() is set here; findViewById returns null if the layout has no view with this id.
   */
  public final TextView eventDateText = getRoot().findViewById(R.id.eventDateText);

  /**
   * Looked up the same way as eventDateText, and null when the id is absent.
   */
  public final TextView eventTimeText = getRoot().findViewById(R.id.eventTimeText);

  public ActivityEventDetailsBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, View headerView, AppCompatImageView coverImage, View dateContainer,
      TextView dayText, ConstraintLayout infoContainer, TabLayout tabLayout, ViewPager2 viewPager,
      LinearLayout actionsLayout, TextView monthText, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout contentContainer, TextView durationText, AppCompatButton joinButton,
      Toolbar toolbar) {
    // Zero local fields: the binding observes no values.
    super(_bindingComponent, _root, 0);
    // Arguments are stored by position, not by name: headerView goes into eventCoverOverlay,
    // dateContainer into eventCoverPlaceholder, actionsLayout into eventErrorViewContainer,
    // durationText into eventErrorButton and joinButton into replyButton, so callers must pass
    // views in exactly this order.
    this.appBar = appBarLayout;
    this.eventCoverOverlay = headerView;
    this.eventCoverImage = coverImage;
    this.eventCoverPlaceholder = dateContainer;
    this.dayText = dayText;
    this.eventDetailLayout = infoContainer;
    this.eventTabLayout = tabLayout;
    this.eventViewPager = viewPager;
    this.eventErrorViewContainer = actionsLayout;
    this.monthText = monthText;
    this.collapsingToolbar = collapsingToolbar;
    this.eventSubCollapsingToolbarContent = contentContainer;
    this.eventErrorButton = durationText;
    this.replyButton = joinButton;
    this.toolbar = toolbar;
  }

  public static ActivityEventDetailsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ActivityEventDetailsBinding) ViewDataBinding.bind(null, view, R.layout.activity_event_details);
  }

  public static ActivityEventDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates activity_event_details, attaching it to root only when attachToRoot is true, and
    // returns its binding.
    return (ActivityEventDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_details, root, attachToRoot, null);
  }
}
