package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.j_2;

/**
 * Base binding for the edit comment bottom sheet, holding its three row layouts.
 */
public abstract class BottomSheetEditCommentBinding extends j_2 {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  public BottomSheetEditCommentBinding(Object _bindingComponent, View _root,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
    // Zero observed fields, so this binding watches nothing itself.
    super(0, _root, _bindingComponent);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @NonNull
  public static BottomSheetEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Passing null uses the default binding component.
    return (BottomSheetEditCommentBinding) j_2.L0(inflater, R.layout.bottom_sheet_edit_comment, root, attachToRoot, null);
  }

  public static BottomSheetEditCommentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Binds an existing view; the layout id picks the matching concrete binding.
    return (BottomSheetEditCommentBinding) j_2.G0(R.layout.bottom_sheet_edit_comment, view, null);
  }
}
