/*
 * View binding for the dashboard layout: a SwipeRefreshLayout root holding a ComposeView found by
 * id. inflate creates the view without attaching, optionally adds it to the parent, then calls
 * bind. bind casts the root and looks up the required child, failing with the missing id's
 * resource name if it is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

public final class DashboardBinding implements ViewBinding {
    public final SwipeRefreshLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final ComposeView homeContent;

    public DashboardBinding(SwipeRefreshLayout rootLayout, SwipeRefreshLayout swipeRefresh,
                            ComposeView homeContent) {
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
        this.homeContent = homeContent;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DashboardBinding bind(View rootView) {
        // The root itself is the swipe-refresh widget, so the same object fills both rootLayout
        // and swipeRefresh.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
        // findChildViewById searches only beneath rootView and returns null when no child has the
        // id.
        ComposeView homeContent = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.homeContent);
        String missingId;
        if (homeContent == null) {
            missingId = rootView.getResources().getResourceName(R.id.homeContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DashboardBinding(swipeRefresh, swipeRefresh, homeContent);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
