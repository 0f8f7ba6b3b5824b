/*
 * Abstract base binding for a bottom sheet layout with an icon and a RecyclerView of posts.
 * inflate creates the bottom_sheet_target_post_list layout, and bind wraps an existing view of
 * that layout. Both return whatever ViewDataBinding maps the layout to, cast to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class TargetPostListBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView postList;

  public TargetPostListBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, RecyclerView postList) {
    // Zero local fields: no observable slots are reserved for change tracking.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.postList = postList;
  }

  @NonNull
  public static TargetPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touch the shared mapper first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component is passed; the cast requires that bottom_sheet_target_post_list maps to a
    // subclass of this type.
    return (TargetPostListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_target_post_list, root, attachToRoot, null);
  }

  public static TargetPostListBinding bind(@NonNull View view) {
    // touch the shared mapper first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must belong to the bottom_sheet_target_post_list layout for the cast to hold.
    return (TargetPostListBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_target_post_list);
  }
}
