/*
 * Abstract data-binding holder for burger_menu_item_view_content that exposes the icon, the label
 * and the row root. bind and inflate resolve the concrete subclass through ViewDataBinding by
 * layout id and cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;



import com.quaranix.geiger.engage.android.R;

public abstract class BurgerMenuItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView menuItemText;

  public final View rootLayout;

  /**
   * Takes the root first and the binding component last, then passes them to super in the order
   * the base class expects.
   */
  public BurgerMenuItemBinding(View _root, ImageView iconImage, TextView menuItemText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.menuItemText = menuItemText;
    // rootLayout refers to the same view that super receives as the root, giving callers a typed
    // field for it.
    this.rootLayout = _root;
  }

  public static BurgerMenuItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (BurgerMenuItemBinding) ViewDataBinding.bind(null, view, R.layout.burger_menu_item_view_content);
  }

  public static BurgerMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (BurgerMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.burger_menu_item_view_content, root, attachToRoot, null);
  }
}
