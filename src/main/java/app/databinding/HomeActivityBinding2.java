package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeActivityBinding2 extends ViewDataBinding {
    public final BottomNavigationView bottomNavigationView;
    public final FloatingActionButton floatingActionButton;
    public final ConstraintLayout contentLayout;
    public final AppBarLayout appBarLayout;
    public final FrameLayout fragmentContainer;

    /**
     * Fields are assigned once here; the base gets 0 observable local fields.
     */
    public HomeActivityBinding2(Object _bindingComponent, View _root,
        BottomNavigationView bottomNavigationView,
        FloatingActionButton floatingActionButton,
        ConstraintLayout contentLayout,
        AppBarLayout appBarLayout,
        FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, 0);
        this.bottomNavigationView = bottomNavigationView;
        this.floatingActionButton = floatingActionButton;
        this.contentLayout = contentLayout;
        this.appBarLayout = appBarLayout;
        this.fragmentContainer = fragmentContainer;
    }

    // The tab screens read the button and the app bar under these names.
    /** The bottom bar under the feeds screen's name. */
    public BottomNavigationView getNavigationBar() {
        return bottomNavigationView;
    }

    public FloatingActionButton getFloatActionButton() {
        return floatingActionButton;
    }

    public AppBarLayout getAppBar() {
        return appBarLayout;
    }

    /** The bottom bar, which the tabs' search hides while it is open (contentLayout holds the tab fragments). */
    public BottomNavigationView getMainLayout() {
        return bottomNavigationView;
    }

    /** The home tabs' strip (in the toolbar). */
    public View getTabs() {
        return getRoot().findViewById(R.id.home_fragment_toolbar_tabs);
    }

    public static HomeActivityBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates activity_home; attachToRoot follows the usual LayoutInflater rule for root.
        return (HomeActivityBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, null);
    }
    public static HomeActivityBinding2 bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The cast fails if the given view was not inflated from activity_home.
        return (HomeActivityBinding2) ViewDataBinding.bind(null, view, R.layout.activity_home);
    }

    /** The app bar's extra content area (R.id.homeActivityAdditionalAppBarContent) under the name the contacts screen reads. */
    public ConstraintLayout getHomeActivityAdditionalAppBarContent() {
        return contentLayout;
    }
}
