/*
 * Abstract data-binding base for the menu navigation fragment. It holds a nested scroll view, menu
 * entries that are included layouts with their own bindings, and a footer layout with a user
 * details header binding. The constructor only stores the views and child bindings it receives.
 * bind and inflate let the library build the layout's concrete binding and cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;

public abstract class MenuNavigationsBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * Included layouts are exposed as their own binding objects rather than as views, so their inner
   * views are reached through these fields.
   */
  public final BurgerMenuItemBinding pagesNavItem;

  public final MenuScreenItemBinding logoutNavItem;

  public final BurgerMenuItemBinding groupsNavItem;

  public final BurgerMenuItemBinding filesNavItem;

  public final NestedScrollView menuNavigationScrollView;

  public final MenuScreenItemBinding profileNavItem;

  public final MenuScreenItemBinding settingsNavItem;

  public final BurgerMenuItemBinding scrollView;

  public final ConstraintLayout footerLayout;

  public final UserDetailsHeaderBinding footerBinding;

  public MenuNavigationsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, BurgerMenuItemBinding pagesNavItem,
      MenuScreenItemBinding logoutNavItem, BurgerMenuItemBinding groupsNavItem,
      BurgerMenuItemBinding filesNavItem, NestedScrollView menuNavigationScrollView,
      MenuScreenItemBinding profileNavItem, MenuScreenItemBinding settingsNavItem,
      BurgerMenuItemBinding scrollView, ConstraintLayout footerLayout,
      UserDetailsHeaderBinding footerBinding) {
    // The 8 gives this binding eight slots for watching observable local fields.
    super(_bindingComponent, _root, 8);
    this.rootLayout = rootLayout;
    this.pagesNavItem = pagesNavItem;
    this.logoutNavItem = logoutNavItem;
    this.groupsNavItem = groupsNavItem;
    this.filesNavItem = filesNavItem;
    this.menuNavigationScrollView = menuNavigationScrollView;
    this.profileNavItem = profileNavItem;
    this.settingsNavItem = settingsNavItem;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.footerBinding = footerBinding;
  }

  public static MenuNavigationsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The library picks the binding class by the view's layout id, so the cast holds only for
    // views of the menu navigation layout.
    return (MenuNavigationsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_menu_navigations);
  }

  public static MenuNavigationsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The layout is added to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return (MenuNavigationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_navigations, root, attachToRoot, null);
  }
}
