/*
 * Holds the views of the bottom sheet that offers to edit the avatar or the cover: two rows, each
 * a LinearLayout with its TextView label, all set once in the constructor. bind wraps an existing
 * view of this layout and inflate creates a new one; both return the concrete binding the library
 * maps to the layout id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;


public abstract class BottomSheetEditAvatarOrCoverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editAvatarLayout;

  @NonNull
  public final TextView editAvatarText;

  @NonNull
  public final LinearLayout editCoverLayout;

  @NonNull
  public final TextView editCoverText;

  public BottomSheetEditAvatarOrCoverLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout editAvatarLayout, TextView editAvatarText,
      LinearLayout editCoverLayout, TextView editCoverText) {
    // Zero observable local fields, so this binding watches nothing.
    super(_bindingComponent, _root, 0);
    this.editAvatarLayout = editAvatarLayout;
    this.editAvatarText = editAvatarText;
    this.editCoverLayout = editCoverLayout;
    this.editCoverText = editCoverText;
  }

  @NonNull
  public static BottomSheetEditAvatarOrCoverLayoutBinding bind(@NonNull View view) {
    // Touches the shared mapper before binding.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be the root of bottom_sheet_edit_avatar_or_cover_layout, because the layout id
    // passed here selects which binding is built.
    return (BottomSheetEditAvatarOrCoverLayoutBinding)ViewDataBinding.bind(null, view, R.layout.bottom_sheet_edit_avatar_or_cover_layout);
  }

  @NonNull
  public static BottomSheetEditAvatarOrCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the shared mapper before inflating.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflation and binding happen together; with a null root the view is not attached and gets no
    // layout params from a parent.
    return (BottomSheetEditAvatarOrCoverLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_edit_avatar_or_cover_layout, root, attachToRoot, null);
  }
}
