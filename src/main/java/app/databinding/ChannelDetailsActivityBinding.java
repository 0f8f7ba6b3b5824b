/*
 * Binds the channel details screen through an abstract data binding that holds the toolbar, the
 * name and description texts and the members list, plus a Channel variable kept in mChannel with a
 * plain setter and getter. A second set of getters returns the same views under the details
 * screen's names. One of them looks its title view up by id on every call. inflate and bind
 * produce the concrete binding for the channel details layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class ChannelDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Toolbar toolbar;

  public ChannelDetailsActivityBinding(Object _bindingComponent, View _root,
      Toolbar toolbar, TextView nameText, TextView descriptionText, RecyclerView membersList) {
    // Declares no observable-field slots to the base class.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.membersList = membersList;
  }

  /** The layout's channel variable. */
  public app.content.Channel mChannel;

  /**
   * Only stores the value; it neither marks the binding dirty nor requests a rebind.
   */
  public void setChannel(app.content.Channel channel) { mChannel = channel; }
  public app.content.Channel getChannel() { return mChannel; }

  // The single details screen's names for the same views, and its title view.
  public RecyclerView getChannelDetailsActivityRecyclerView() { return membersList; }
  public Toolbar getChannelDetailsActivityToolbar() { return toolbar; }
  /**
   * Returns nameText, the same view held in the nameText field.
   */
  public TextView getChannelDetailsActivityLeaveChannelTextView() { return nameText; }
  /**
   * Runs findViewById on each call instead of caching the view, and returns null when the root
   * holds no view with that id.
   */
  public TextView getChannelDetailsActivityTitle() { return getRoot().findViewById(R.id.channelDetailsActivityTitle); }

  @NonNull
  public static ChannelDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component selects the library's default; the cast needs the layout to map to a
    // subclass of this type.
    return (ChannelDetailsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_details, parent, attachToParent, null);
  }

  public static ChannelDetailsActivityBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ChannelDetailsActivityBinding) ViewDataBinding.bind(null, view, R.layout.activity_channel_details);
  }
}
