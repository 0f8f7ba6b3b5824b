/*
 * Holds the views of the channel group details layout plus the ChannelDetailsViewModel bound to
 * it, and creates the binding from an existing view or by inflating the layout. Seven views are
 * fixed in the constructor, while the swipe refresh layout and the notification and bookmark cards
 * are found by id on each call. The class is abstract, so bind and inflate return whatever
 * concrete binding the data binding library maps to this layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public abstract class ActivityChannelGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ConstraintLayout channelLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  public ChannelDetailsViewModel mViewModel;

  public ActivityChannelGroupDetailsBinding(Object _bindingComponent, View _root,
      FloatingActionButton floatingActionButton,
      ConstraintLayout channelLayout, TextView titleText, TextView descriptionText,
      RecyclerView membersRecycler, TextInputEditText nameInput,
      TextInputLayout nameInputLayout) {
    // The last argument tells ViewDataBinding how many observable local fields this binding
    // tracks, here two.
    super(_bindingComponent, _root, 2);
    this.floatingActionButton = floatingActionButton;
    this.channelLayout = channelLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.membersRecycler = membersRecycler;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
  }

  /**
   * The model is stored before invalidateAll, so a rebind started by that call reads the new value
   * rather than the previous one.
   */
  public void setViewModel(ChannelDetailsViewModel viewModel) { mViewModel = viewModel; invalidateAll(); }
  public ChannelDetailsViewModel getViewModel() { return mViewModel; }

  // The group details screen's names for the same views, and its refresh and option cards.
  public TextInputLayout getChannelGroupDetailsActivityTextInputLayout() { return nameInputLayout; }
  public TextInputEditText getChannelGroupDetailsActivityTextInput() { return nameInput; }
  public RecyclerView getChannelDetailsActivityRecyclerView() { return membersRecycler; }
  /**
   * Not held in a field: findViewById searches the tree from the root on every call and returns
   * null if the layout has no view with this id.
   */
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getChannelDetailsActivitySwipeRefresh() { return getRoot().findViewById(R.id.channelDetailsActivitySwipeRefresh); }
  /** The save button of the group name (SendButtonTextWatcher kind 0). */
  public FloatingActionButton getSendButton() { return floatingActionButton; }
  /**
   * Same lookup by id as the swipe refresh getter; the result is a plain View, so callers cast it
   * if they need a more specific type.
   */
  public View getNotificationsCard() { return getRoot().findViewById(R.id.notificationsCard); }
  public View getAddToBookmarksCard() { return getRoot().findViewById(R.id.addToBookmarksCard); }

  @NonNull
  public static ActivityChannelGroupDetailsBinding bind(@NonNull View view) {
    // Touches the shared mapper before binding.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The layout id selects the concrete binding class, and the cast fails with ClassCastException
    // if that layout maps to a different binding type.
    return (ActivityChannelGroupDetailsBinding)ViewDataBinding.bind(null, view, R.layout.activity_channel_group_details);
  }

  @NonNull
  public static ActivityChannelGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the shared mapper before inflating.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates the layout and binds its root in one step; even with attachToRoot true, the
    // returned binding's root is the layout's own root, not the parent.
    return (ActivityChannelGroupDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_group_details, root, attachToRoot, null);
  }
}
