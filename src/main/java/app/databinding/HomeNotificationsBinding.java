package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Base binding for the home notifications screen; it declares no bound variables.
 */
public abstract class HomeNotificationsBinding extends j_2 {
    public final LinearLayout notificationsContainer;
    public final RecyclerView notificationsRecyclerView;
    public final CoordinatorLayout rootCoordinator;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public HomeNotificationsBinding(Object obj, View view, LinearLayout linearLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 0 passed to j_2 is kept as given.
        super(0, view, obj);
        // Constructor argument order differs from field declaration order; keep subclass calls in
        // this order.
        this.notificationsContainer = linearLayout;
        this.rootCoordinator = coordinatorLayout;
        this.notificationsRecyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static HomeNotificationsBinding bind(View view) {
        // Reads the shared mapper so the data binding setup has run first.
        DataBinderMapperImpl mapper = c_2.a;
        // j_2.G0 resolves the binding for this layout; the cast throws ClassCastException if the
        // type differs.
        return (HomeNotificationsBinding) j_2.G0(R.layout.fragment_home_notifications, view, (Object) null);
    }

    public static HomeNotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = c_2.a;
        // As with bind, read the mapper first; the attach choice is passed on to j_2.L0.
        return (HomeNotificationsBinding) j_2.L0(layoutInflater, R.layout.fragment_home_notifications, viewGroup, attachToParent, (Object) null);
    }
}
