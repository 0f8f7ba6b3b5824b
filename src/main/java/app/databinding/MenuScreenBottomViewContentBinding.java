/*
 * Base binding for the menu screen's bottom content layout, with no view fields. bind wraps an
 * existing root of that layout and inflate creates a new one, and each returns the concrete
 * binding the library maps to the layout id.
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

import com.quaranix.geiger.engage.android.R;


public abstract class MenuScreenBottomViewContentBinding extends ViewDataBinding {
  /**
   * Takes the local field count first and the binding component last, then passes them to
   * ViewDataBinding in its own order: component, root, count.
   */
  public MenuScreenBottomViewContentBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MenuScreenBottomViewContentBinding bind(@NonNull View view) {
    // Touches the shared mapper before binding.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (MenuScreenBottomViewContentBinding)ViewDataBinding.bind(null, view, R.layout.menu_screen_bottom_view_content);
  }

  @NonNull
  public static MenuScreenBottomViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the shared mapper before inflating.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (MenuScreenBottomViewContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_screen_bottom_view_content, root, attachToRoot, null);
  }
}
