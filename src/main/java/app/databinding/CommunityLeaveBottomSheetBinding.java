/*
 * View binding for the leave-community bottom sheet. inflate creates the layout and passes it to
 * bind, which looks up each required child by id and builds the holder with the two buttons and
 * two text views that callers use. getView hands the root ConstraintLayout to ViewProvider users.
 * bind checks eight children in a fixed order and stops at the first one absent, reporting its
 * resource name; four of them are checked only for presence and are not kept.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

public final class CommunityLeaveBottomSheetBinding implements ViewProvider {
  public final ConstraintLayout rootView;

  public final FrameLayout cancelButton;

  public final TextView titleText;

  public final TextView nameText;

  public final FrameLayout leaveButton;

  public CommunityLeaveBottomSheetBinding(ConstraintLayout rootView,
      FrameLayout cancelButton, TextView titleText, TextView nameText,
      FrameLayout leaveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.nameText = nameText;
    this.leaveButton = leaveButton;
  }

  @Override
  public View getView() {
    return rootView;
  }

  public static CommunityLeaveBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards still gives the root
    // layout params from parent; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_community_leave_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommunityLeaveBottomSheetBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so that after a break out of this block it still holds the
    // id that was not found; for example, a layout without R.id.leaveButton passes the first five
    // checks and the message names leaveButton.
    missingId: {
      id = R.id.cancelButton;
      FrameLayout cancelButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.communityLeaveConfirmationTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ic_communities;
      ImageView icCommunities = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCommunities == null) {
        break missingId;
      }

      id = R.id.ic_leave;
      ImageView icLeave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLeave == null) {
        break missingId;
      }

      id = R.id.leaveButton;
      FrameLayout leaveButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new CommunityLeaveBottomSheetBinding((ConstraintLayout) rootView, cancelButton,
          titleText, nameText, leaveButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
