/*
 * Abstract data-binding holder for the channel attachments screen, keeping typed references to the
 * app bar, coordinator, title text and empty-state-aware recycler view, plus a view model
 * variable. Instances come from bind or inflate, which pass the activity_channel_attachments
 * layout id to ViewDataBinding so the library supplies the concrete subclass. setViewModel stores
 * the model and invalidates every binding so the next pass recomputes all expressions.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.appbar.AppBarLayout;


public abstract class ActivityChannelAttachmentsBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final RecyclerViewSupportingEmptyState recyclerView;

  public final TextView titleText;
  protected ChannelAttachmentsViewModel viewModel;
  public ChannelAttachmentsViewModel getViewModel() { return viewModel; }
  /**
   * Any model change, including setting the same one again, triggers a full rebind rather than a
   * partial one.
   */
  public void setViewModel(ChannelAttachmentsViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public ActivityChannelAttachmentsBinding(Object obj, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView textView, RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState) {
    // The 1 is the number of local observable fields this binding tracks.
    super(obj, view, 1);
    this.appBar = appBarLayout;
    this.coordinator = coordinatorLayout;
    this.titleText = textView;
    this.recyclerView = recyclerViewSupportingEmptyState;
  }

  public static ActivityChannelAttachmentsBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must already come from activity_channel_attachments, since the library's result is
    // cast to this type.
    return (ActivityChannelAttachmentsBinding) ViewDataBinding.bind(null, view, R.layout.activity_channel_attachments);
  }

  public static ActivityChannelAttachmentsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // attachToParent decides whether the inflated root is added to viewGroup or only given its
    // layout params.
    return (ActivityChannelAttachmentsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_channel_attachments, viewGroup, attachToParent, null);
  }
}
