/*
 * Kotlin callback that writes a string it receives as the content description of one bottom
 * navigation menu item. The kind given at construction fixes the target: 0 to 3 map to ids 100 to
 * 103, and every other value, negative ones included, maps to 104. Each invocation looks the item
 * up again in the binding's menu, so no MenuItem reference is held between calls.
 */
package app.home;

import android.view.Menu;
import android.view.MenuItem;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import app.databinding.HomeActivityBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import menu.MenuIds;

/** Sets the content description of one bottom navigation item; kind picks the item (ids 100 to 104). */
public final class MenuDescriptionUpdater implements Function1 {
   /**
    * Fixed per instance, and selects one switch branch on every invoke.
    */
   public final int kind;
   /**
    * Supplies bottomNavigationView, whose menu is read on each call.
    */
   public final HomeActivityBinding2 binding;

   public MenuDescriptionUpdater(HomeActivityBinding2 binding, int kind) {
      this.kind = kind;
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object value) {
      // Every branch returns this Unit, because Function1 requires an object result.
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            // A non-String value throws ClassCastException here; null passes the cast and reaches
            // setContentDescription.
            String description = (String) value;
            KProperty[] properties = HomeActivity.delegatedProperties;
            Menu menu = this.binding.bottomNavigationView.getMenu();
            MenuIds ids = HomeMenu.Companion;
            MenuItem item = menu.findItem(100);
            // findItem returns null when the menu has no item with this id, so the call then does
            // nothing.
            if (item != null) {
               item.setContentDescription(description);
            }
            return unit;
         }
         case 1: {
            String description = (String) value;
            KProperty[] properties = HomeActivity.delegatedProperties;
            Menu menu = this.binding.bottomNavigationView.getMenu();
            MenuIds ids = HomeMenu.Companion;
            MenuItem item = menu.findItem(101);
            if (item != null) {
               item.setContentDescription(description);
            }
            return unit;
         }
         case 2: {
            String description = (String) value;
            KProperty[] properties = HomeActivity.delegatedProperties;
            Menu menu = this.binding.bottomNavigationView.getMenu();
            MenuIds ids = HomeMenu.Companion;
            MenuItem item = menu.findItem(102);
            if (item != null) {
               item.setContentDescription(description);
            }
            return unit;
         }
         case 3: {
            String description = (String) value;
            KProperty[] properties = HomeActivity.delegatedProperties;
            Menu menu = this.binding.bottomNavigationView.getMenu();
            MenuIds ids = HomeMenu.Companion;
            MenuItem item = menu.findItem(103);
            if (item != null) {
               item.setContentDescription(description);
            }
            return unit;
         }
         // Reached for kind 4 and for any value outside 0 to 3; for example, kind 7 also updates
         // item 104.
         default: {
            String description = (String) value;
            KProperty[] properties = HomeActivity.delegatedProperties;
            Menu menu = this.binding.bottomNavigationView.getMenu();
            MenuIds ids = HomeMenu.Companion;
            MenuItem item = menu.findItem(104);
            if (item != null) {
               item.setContentDescription(description);
            }
            return unit;
         }
      }
   }
}
