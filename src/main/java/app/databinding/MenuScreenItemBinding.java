/*
 * Wraps the menu item layout, exposing its text view and its root, and builds the binding by
 * inflation or from an existing view. The menu screen binding uses this type for its menu item
 * includes.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;


public abstract class MenuScreenItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public final View rootLayout;

  public MenuScreenItemBinding(Object _bindingComponent, View _root,
      TextView textView) {
    // The 0 means the item observes no fields itself.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
    this.rootLayout = _root;
  }

  @NonNull
  public static MenuScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (MenuScreenItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_screen_item_view_content, root, attachToRoot, null);
  }

  public static MenuScreenItemBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from menu_screen_item_view_content.
    return (MenuScreenItemBinding) ViewDataBinding.bind(null, view, R.layout.menu_screen_item_view_content);
  }
}
