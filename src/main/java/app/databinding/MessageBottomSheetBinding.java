/*
 * View binding for the message bottom sheet, whose layout has no child views to look up. bind only
 * checks for null and casts the root to LinearLayout, and getView and getRoot both return that
 * same root; inflate builds the layout and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

public final class MessageBottomSheetBinding implements ViewProvider {
  public final LinearLayout rootView;

  public MessageBottomSheetBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getView() {
    return rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, since the root is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_message_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageBottomSheetBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageBottomSheetBinding((LinearLayout) rootView);
  }
}
