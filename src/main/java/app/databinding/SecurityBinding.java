/*
 * Abstract binding for the security activity layout that keeps its app bar and coordinator layout.
 * The static bind and inflate methods create the concrete binding for activity_security through
 * the data binding library and cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SecurityBinding extends ViewDataBinding {

    public final AppBarLayout mAppBar;
    public final CoordinatorLayout mCoordinator;

    public SecurityBinding(final Object bindingComponent, final View root, final AppBarLayout appBar, final CoordinatorLayout coordinator) {
        // 0 observed local fields: nothing here reacts to data changes.
        super(bindingComponent, root, 0);
        this.mAppBar = appBar;
        this.mCoordinator = coordinator;
    }

    public static SecurityBinding bind(final View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (SecurityBinding) ViewDataBinding.bind(null, view, R.layout.activity_security);
    }

    public static SecurityBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated layout is added to root; null is passed as the
        // binding component.
        return (SecurityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_security, root, attachToRoot, null);
    }

}
