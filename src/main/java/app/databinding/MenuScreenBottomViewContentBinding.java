package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.BindingMappers;
import binding.DataBindingBase;

/**
 * Binding with no views of its own; callers pass the local field count.
 */
public abstract class MenuScreenBottomViewContentBinding extends DataBindingBase {
  public MenuScreenBottomViewContentBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  /**
   * The view must come from menu_screen_bottom_view_content or the cast fails.
   */
  @NonNull
  public static MenuScreenBottomViewContentBinding bind(@NonNull View view) {
    // Touches the shared mapper before binding.
    DataBinderMapperImpl mapper = BindingMappers.mapper;
    return (MenuScreenBottomViewContentBinding)DataBindingBase.bind(R.layout.menu_screen_bottom_view_content, view, null);
  }

  /**
   * With attachToRoot true, root must be non-null.
   */
  @NonNull
  public static MenuScreenBottomViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the shared mapper before inflating.
    DataBinderMapperImpl mapper = BindingMappers.mapper;
    return (MenuScreenBottomViewContentBinding)DataBindingBase.inflate(inflater, R.layout.menu_screen_bottom_view_content, root, attachToRoot, null);
  }
}
