package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the app bar and coordinator of the security activity.
 */
public abstract class SecurityBinding extends s5.j_2 {

    public final AppBarLayout mAppBar;
    public final CoordinatorLayout mCoordinator;

    public SecurityBinding(final Object bindingComponent, final View root, final AppBarLayout appBar, final CoordinatorLayout coordinator) {
        // Zero local fields, so no observable fields are tracked.
        super(0, root, bindingComponent);
        this.mAppBar = appBar;
        this.mCoordinator = coordinator;
    }

    public static SecurityBinding bind(final View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast assumes the view was inflated from activity_security.
        return (SecurityBinding) s5.j_2.G0(R.layout.activity_security, view, null);
    }

    public static SecurityBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (SecurityBinding) s5.j_2.L0(inflater, R.layout.activity_security, root, attachToRoot, null);
    }

}
