/*
 * Exposes the three linear layouts of the edit-comment bottom sheet and builds the binding by
 * inflating that layout or by binding an existing view of it. No fields are observed, so the
 * binding only hands out view references.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;


public abstract class BottomSheetEditCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  public BottomSheetEditCommentBinding(Object _bindingComponent, View _root,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
    // The 0 gives this binding no observed-field slots.
    super(_bindingComponent, _root, 0);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @NonNull
  public static BottomSheetEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The null argument leaves the binding component unset; attachToRoot decides whether the
    // inflated view is added to root.
    return (BottomSheetEditCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_edit_comment, root, attachToRoot, null);
  }

  public static BottomSheetEditCommentBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Reuses a view already inflated from bottom_sheet_edit_comment instead of inflating a new
    // one.
    return (BottomSheetEditCommentBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_edit_comment);
  }
}
