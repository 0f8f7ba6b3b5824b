/*
 * View-binding holder for one bottom-sheet message option: an icon beside a text inside a
 * LinearLayout root. inflate builds the view and hands it to bind, which looks up both children by
 * id and throws if either is absent. getView exposes the root through the ViewProvider interface.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import view.ViewProvider;

public final class BottomSheetMessageOptionBinding implements ViewProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionText;

  public BottomSheetMessageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionIcon, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public final View getView() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so root is the option layout itself and not
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_message_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageOptionBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block; reaching the return means both views exist.
    missingId: {
      id = R.id.optionIcon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new BottomSheetMessageOptionBinding((LinearLayout) rootView, optionIcon, optionText);
    }
    // Example: if optionText is absent, id still holds R.id.optionText and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
