package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import binding.BindingUtil;
import binding.DataBindingBase;

import com.quaranix.geiger.engage.android.R;

/**
 * Burger menu item with an icon and a label. Its constructor takes the binding component last,
 * unlike its siblings.
 */
public abstract class BurgerMenuItemBinding extends DataBindingBase {
  public final ImageView menuItemImage;

  public final TextView menuItemText;

  public BurgerMenuItemBinding(View _root, ImageView menuItemImage, TextView menuItemText,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.menuItemImage = menuItemImage;
    this.menuItemText = menuItemText;
  }

  public static BurgerMenuItemBinding bind(View view) {
    // The mapper is read but never used.
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (BurgerMenuItemBinding) DataBindingBase.bindLayout(R.layout.burger_menu_item_view_content, view, null);
  }

  public static BurgerMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (BurgerMenuItemBinding) DataBindingBase.inflateLayout(inflater, R.layout.burger_menu_item_view_content, root, attachToRoot, null);
  }
}
