/*
 * Concrete binding for the menu screen that gathers nine included layouts (a user header, burger
 * and menu items, a bottom view) into the parent MenuNavigationsBinding and keeps them in step.
 * mapBindings fills one 15-slot array from the INCLUDES and VIEW_IDS tables; the constructor
 * passes those slots to the parent, registers each include as a contained binding and marks
 * everything dirty. There are no values of its own to write: invalidateAll, hasPendingBindings and
 * executeBindings forward to the includes, while onFieldChange only records which include changed
 * as one bit of mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;


public final class MenuScreenBinding extends MenuNavigationsBinding {

  /**
   * For each container slot it lists the include tags, the slot each child binding goes to and the
   * layout that child is bound with.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static {
    // The 15 slots cover indices 0 to 14, the highest being settingLayout at 14.
    INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    // The container in slot 1 holds the user header at slot 5, a menu item at slot 12 and the
    // bottom view at slot 13.
    INCLUDES.setIncludes(1,
            new String[] {"user_details_header_view_content", "menu_screen_item_view_content", "menu_screen_bottom_view_content"},
            new int[] {5, 12, 13},
            new int[] {R.layout.user_details_header_view_content, R.layout.menu_screen_item_view_content, R.layout.menu_screen_bottom_view_content});
    // Slots 2 and 3 each hold two burger items (6 and 7, then 8 and 9) that share one layout, so
    // only the slot number tells them apart.
    INCLUDES.setIncludes(2,
            new String[] {"burger_menu_item_view_content", "burger_menu_item_view_content"},
            new int[] {6, 7},
            new int[] {R.layout.burger_menu_item_view_content, R.layout.burger_menu_item_view_content});
    INCLUDES.setIncludes(3,
            new String[] {"burger_menu_item_view_content", "burger_menu_item_view_content"},
            new int[] {8, 9},
            new int[] {R.layout.burger_menu_item_view_content, R.layout.burger_menu_item_view_content});
    // The container in slot 4 holds two menu items at slots 10 and 11.
    INCLUDES.setIncludes(4,
            new String[] {"menu_screen_item_view_content", "menu_screen_item_view_content"},
            new int[] {10, 11},
            new int[] {R.layout.menu_screen_item_view_content, R.layout.menu_screen_item_view_content});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.settingLayout, 14);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x100.
   */
  public long mDirtyFlags = -1L;
  // includes
  public final MenuScreenBottomViewContentBinding bottomView;

  public MenuScreenBinding(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 15, INCLUDES, VIEW_IDS));
  }

  private MenuScreenBinding(View root, Object[] bindings) {
    super(null, root, (ConstraintLayout) bindings[3], (BurgerMenuItemBinding) bindings[8],
            (MenuScreenItemBinding) bindings[11], (BurgerMenuItemBinding) bindings[7],
            (BurgerMenuItemBinding) bindings[6], (NestedScrollView) bindings[0],
            (MenuScreenItemBinding) bindings[10], (MenuScreenItemBinding) bindings[12],
            (BurgerMenuItemBinding) bindings[9], (ConstraintLayout) bindings[2],
            (UserDetailsHeaderBinding) bindings[5]);
    CardView settingLayout = (CardView) bindings[14];
    this.menuNavigationScrollView.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // bottomView is the only include kept in a field of this class; slot 13 comes from the
    // INCLUDES entry for slot 1.
    this.bottomView = (MenuScreenBottomViewContentBinding) bindings[13];
    // Registering an include as contained routes its rebind requests through this binding.
    if (this.bottomView != null) {
        setContainedBinding(this.bottomView);
    }
    ((LinearLayout) bindings[4]).setTag(null);
    // Each include passed to the parent is registered the same way when it is present.
    if (this.pagesNavItem != null) {
        setContainedBinding(this.pagesNavItem);
    }
    if (this.logoutNavItem != null) {
        setContainedBinding(this.logoutNavItem);
    }
    if (this.groupsNavItem != null) {
        setContainedBinding(this.groupsNavItem);
    }
    if (this.filesNavItem != null) {
        setContainedBinding(this.filesNavItem);
    }
    this.footerLayout.setTag(null);
    if (this.profileNavItem != null) {
        setContainedBinding(this.profileNavItem);
    }
    if (this.settingsNavItem != null) {
        setContainedBinding(this.settingsNavItem);
    }
    if (this.scrollView != null) {
        setContainedBinding(this.scrollView);
    }
    this.rootLayout.setTag(null);
    if (this.footerBinding != null) {
        setContainedBinding(this.footerBinding);
    }
    // Tagging the root with this binding lets the view be mapped back to it.
    root.setTag(R.id.dataBinding, this);
    // Marks this binding and every include dirty so the first pass fills all of them.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x100 is bit 8, just above the eight per-include change bits 0x1 to 0x80, so a full
        // invalidation is told apart from a single include change.
        mDirtyFlags = 0x100L;
    }
    // These calls dereference every include, so all nine must be present in the layout.
    footerBinding.invalidateAll();
    filesNavItem.invalidateAll();
    groupsNavItem.invalidateAll();
    pagesNavItem.invalidateAll();
    scrollView.invalidateAll();
    profileNavItem.invalidateAll();
    logoutNavItem.invalidateAll();
    settingsNavItem.invalidateAll();
    bottomView.invalidateAll();
    // One requestRebind here schedules executeBindings, which then flushes all the includes.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked first; the includes are then asked in the order executeBindings runs
      // them, stopping at the first that has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (filesNavItem.hasPendingBindings()) {
        return true;
    }
    if (groupsNavItem.hasPendingBindings()) {
        return true;
    }
    if (pagesNavItem.hasPendingBindings()) {
        return true;
    }
    if (scrollView.hasPendingBindings()) {
        return true;
    }
    if (profileNavItem.hasPendingBindings()) {
        return true;
    }
    if (logoutNavItem.hasPendingBindings()) {
        return true;
    }
    if (settingsNavItem.hasPendingBindings()) {
        return true;
    }
    if (bottomView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // A field id of 0 means the included binding changed as a whole.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId picks which include changed: ids 0 to 7 map to bits 0x1 through 0x80, and the
    // object must have the type cast for its case; other ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeFilesNavItem((BurgerMenuItemBinding) object, fieldId);
        case 1 :
            return onChangeMnavigationItemMyPosts((MenuScreenItemBinding) object, fieldId);
        case 2 :
            return onChangeHomeNavItem((BurgerMenuItemBinding) object, fieldId);
        case 3 :
            return onChangeGroupsNavItem((BurgerMenuItemBinding) object, fieldId);
        case 4 :
            return onChangeLogoutNavItem((BurgerMenuItemBinding) object, fieldId);
        case 5 :
            return onChangeMenuScreenFooterBody((UserDetailsHeaderBinding) object, fieldId);
        case 6 :
            return onChangeMnavigationItemFiles((MenuScreenItemBinding) object, fieldId);
        case 7 :
            return onChangeMnavigationItemSettings((MenuScreenItemBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below follows the same rule: a field id of 0 sets its own bit and returns true,
   * while any other id changes nothing and returns false.
   */
  private boolean onChangeFilesNavItem(BurgerMenuItemBinding FilesNavItem, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeMnavigationItemMyPosts(MenuScreenItemBinding MnavigationItemMyPosts, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeHomeNavItem(BurgerMenuItemBinding HomeNavItem, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeGroupsNavItem(BurgerMenuItemBinding GroupsNavItem, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  /**
   * Example: a change here with field id 0 turns flags 0 into 0x10, so hasPendingBindings returns
   * true until the next executeBindings.
   */
  private boolean onChangeLogoutNavItem(BurgerMenuItemBinding LogoutNavItem, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeMenuScreenFooterBody(UserDetailsHeaderBinding MenuScreenFooterBody, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeMnavigationItemFiles(MenuScreenItemBinding MnavigationItemFiles, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeMnavigationItemSettings(MenuScreenItemBinding MnavigationItemSettings, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are cleared without being read because no view here depends on them; every pass
    // refreshes all the includes.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs each include's pending bindings right away, in this fixed order,
    // rather than waiting for its own scheduled pass.
    executeBindingsOn(footerBinding);
    executeBindingsOn(filesNavItem);
    executeBindingsOn(groupsNavItem);
    executeBindingsOn(pagesNavItem);
    executeBindingsOn(scrollView);
    executeBindingsOn(profileNavItem);
    executeBindingsOn(logoutNavItem);
    executeBindingsOn(settingsNavItem);
    executeBindingsOn(bottomView);
  }

    /**
     * Returning false reports every variable id as not handled by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
