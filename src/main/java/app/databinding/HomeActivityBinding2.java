package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeActivityBinding2 extends s5.j_2 {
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
        super(0, _root, _bindingComponent);
        this.bottomNavigationView = bottomNavigationView;
        this.floatingActionButton = floatingActionButton;
        this.contentLayout = contentLayout;
        this.appBarLayout = appBarLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public static HomeActivityBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates activity_home; attachToRoot follows the usual LayoutInflater rule for root.
        return (HomeActivityBinding2) s5.j_2.L0(inflater, R.layout.activity_home, root, attachToRoot, null);
    }
    public static HomeActivityBinding2 bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast fails if the given view was not inflated from activity_home.
        return (HomeActivityBinding2) s5.j_2.G0(R.layout.activity_home, view, null);
    }
}
