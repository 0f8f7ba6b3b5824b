package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Layout fields are set once in the constructor; the base gets 0 observable local fields.
 */
public abstract class HomepageFragmentBinding extends s5.j_2 {
    public final ComposeView composeView;
    public final MaterialTextView titleView;
    public final RecyclerViewSupportingEmptyState emptyStateRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public HomepageFragmentBinding(Object _bindingComponent, View _root,
        ComposeView composeView, MaterialTextView titleView,
        RecyclerViewSupportingEmptyState emptyStateRecyclerView,
        SwipeRefreshLayout swipeRefreshLayout) {
        super(0, _root, _bindingComponent);
        this.composeView = composeView;
        this.titleView = titleView;
        this.emptyStateRecyclerView = emptyStateRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static HomepageFragmentBinding bind(View view) {
        // The mapper is read but never used; lookup goes through the layout id alone.
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Fails with ClassCastException if the view was not inflated from fragment_homepage.
        return (HomepageFragmentBinding) s5.j_2.G0(R.layout.fragment_homepage, view, null);
    }

    public static HomepageFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (HomepageFragmentBinding) s5.j_2.L0(inflater, R.layout.fragment_homepage, root, attachToRoot, null);
    }
}
