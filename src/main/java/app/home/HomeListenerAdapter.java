package app.home;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import app.di.ListenerAdapter;
import com.google.android.material.navigation.NavigationBarView;
import com.quaranix.messenger.android.feature.home.HomeActivity;

/**
 * Bridges tab selection and reselection callbacks to the home activity it holds.
 */
public final class HomeListenerAdapter implements NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
   public final HomeActivity activity;

   public HomeListenerAdapter(HomeActivity activity) {
      this.activity = activity;
   }

   // The tab switching stands in ListenerAdapter's menu callback kind (the shrinker merged it there):
   // it scrolls a reselected tab to the top, or shows the selected tab and returns false once shown.
   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      NavigationBarView bar = activity.getBinding().bottomNavigationView;
      return !new ListenerAdapter(bar, 0).onMenuItemSelected((MenuBuilder) bar.getMenu(), item);
   }

   @Override
   public void onNavigationItemReselected(MenuItem item) {
      NavigationBarView bar = activity.getBinding().bottomNavigationView;
      new ListenerAdapter(bar, 0).onMenuItemSelected((MenuBuilder) bar.getMenu(), item);
   }
}
