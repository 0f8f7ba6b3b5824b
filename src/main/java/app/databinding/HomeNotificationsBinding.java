package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;


/**
 * Base binding for the home notifications screen; it declares no bound variables.
 */
public abstract class HomeNotificationsBinding extends ViewDataBinding {
    public final LinearLayout notificationsContainer;
    public final RecyclerView notificationsRecyclerView;
    public final CoordinatorLayout rootCoordinator;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public HomeNotificationsBinding(Object obj, View view, LinearLayout linearLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 0 passed to ViewDataBinding is kept as given.
        super(obj, view, 0);
        // Constructor argument order differs from field declaration order; keep subclass calls in
        // this order.
        this.notificationsContainer = linearLayout;
        this.rootCoordinator = coordinatorLayout;
        this.notificationsRecyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /** The notifications list under the name the notifications screen reads. */
    public RecyclerView getNotificationsFragmentRecyclerView() {
        return notificationsRecyclerView;
    }

    public static HomeNotificationsBinding bind(View view) {
        // Reads the shared mapper so the data binding setup has run first.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // ViewDataBinding.G0 resolves the binding for this layout; the cast throws ClassCastException if the
        // type differs.
        return (HomeNotificationsBinding) ViewDataBinding.bind((Object) null, view, R.layout.fragment_home_notifications);
    }

    public static HomeNotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // As with bind, read the mapper first; the attach choice is passed on to ViewDataBinding.L0.
        return (HomeNotificationsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_notifications, viewGroup, attachToParent, (Object) null);
    }
}
