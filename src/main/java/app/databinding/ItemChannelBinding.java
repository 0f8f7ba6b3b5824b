/*
 * View binding for the channel list row item_channel. bind checks the required children one id at
 * a time in a fixed order and binds the avatar subtree through ViewAvatarBinding as soon as it is
 * found. On the first absent id it throws a NullPointerException that names the view by resource
 * name. The finished object keeps the avatar binding, four texts and two icons, and offers getters
 * under the names a row holder uses. inflate inflates detached, attaches to the parent itself if
 * asked, and then runs bind on the new root.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

public final class ItemChannelBinding implements ViewProvider {
  /**
   * Root of the row, returned by getView.
   */
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the nested avatar view, not the raw view.
   */
  public final ViewAvatarBinding channelItemAvatar;

  public final TextView channelItemLastMessage;

  public final TextView channelItemLastMessageTime;

  public final ImageView channelItemMuted;

  public final TextView channelItemName;

  public final ImageView channelItemPinned;

  public final TextView channelItemUnreadCount;

  public ItemChannelBinding(ConstraintLayout rootView,
      ViewAvatarBinding channelItemAvatar, TextView channelItemLastMessage,
      TextView channelItemLastMessageTime, ImageView channelItemMuted,
      TextView channelItemName, ImageView channelItemPinned,
      TextView channelItemUnreadCount) {
    this.rootView = rootView;
    this.channelItemAvatar = channelItemAvatar;
    this.channelItemLastMessage = channelItemLastMessage;
    this.channelItemLastMessageTime = channelItemLastMessageTime;
    this.channelItemMuted = channelItemMuted;
    this.channelItemName = channelItemName;
    this.channelItemPinned = channelItemPinned;
    this.channelItemUnreadCount = channelItemUnreadCount;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  // The row holder's names for the same views.
  public ViewAvatarBinding getAvatar() { return channelItemAvatar; }
  public TextView getName() { return channelItemName; }
  public ImageView getMuted() { return channelItemMuted; }
  public ImageView getPinned() { return channelItemPinned; }
  public TextView getUnreadCount() { return channelItemUnreadCount; }
  public TextView getLastMessageTime() { return channelItemLastMessageTime; }
  public TextView getLastMessage() { return channelItemLastMessage; }

  public static ItemChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the row itself; the later addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChannelBinding bind(View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of the block leaves it on the
    // missing view.
    missingId: {
      id = R.id.channel_item_avatar;
      View channelItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (channelItemAvatar == null) {
        break missingId;
      }
      // The avatar is bound before the remaining ids are checked, so this call runs even if a
      // later view turns out to be missing.
      ViewAvatarBinding binding_channelItemAvatar = ViewAvatarBinding.bind(channelItemAvatar);

      // The icons container must exist for bind to succeed, but no field stores it.
      id = R.id.channel_item_icons;
      LinearLayout channelItemIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (channelItemIcons == null) {
        break missingId;
      }

      id = R.id.channel_item_last_message;
      TextView channelItemLastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelItemLastMessage == null) {
        break missingId;
      }

      id = R.id.channel_item_last_message_time;
      TextView channelItemLastMessageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelItemLastMessageTime == null) {
        break missingId;
      }

      id = R.id.channel_item_muted;
      ImageView channelItemMuted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelItemMuted == null) {
        break missingId;
      }

      id = R.id.channel_item_name;
      TextView channelItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelItemName == null) {
        break missingId;
      }

      id = R.id.channel_item_pinned;
      ImageView channelItemPinned = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelItemPinned == null) {
        break missingId;
      }

      id = R.id.channel_item_unread_count;
      TextView channelItemUnreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelItemUnreadCount == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a row layout with another root type would throw
      // ClassCastException here.
      return new ItemChannelBinding((ConstraintLayout) rootView, binding_channelItemAvatar,
          channelItemLastMessage, channelItemLastMessageTime, channelItemMuted, channelItemName,
          channelItemPinned, channelItemUnreadCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
