package app.home;

import com.quaranix.messenger.android.feature.home.HomeActivity;
import navigation.TabReselectedListener;
import navigation.TabSelectedListener;

/**
 * Bridges tab selection and reselection callbacks to the home activity it holds.
 */
public final class HomeListenerAdapter implements TabSelectedListener, TabReselectedListener {
   public final HomeActivity activity;

   public HomeListenerAdapter(HomeActivity activity) {
      this.activity = activity;
   }
}
