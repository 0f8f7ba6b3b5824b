/*
 * Abstract binding for the homepage fragment. It holds a compose view, a title text view, a
 * recycler view with empty-state support and the swipe-refresh layout around them. bind and
 * inflate both go through the data-binding library for the fragment's layout and cast the result
 * to this type, so the concrete subclass comes from the library's layout mapping.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class HomepageFragmentBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final MaterialTextView titleView;
    public final RecyclerViewSupportingEmptyState emptyStateRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public HomepageFragmentBinding(Object _bindingComponent, View _root,
        ComposeView composeView, MaterialTextView titleView,
        RecyclerViewSupportingEmptyState emptyStateRecyclerView,
        SwipeRefreshLayout swipeRefreshLayout) {
        // The 0 means no observable local fields, so field changes never trigger a rebind from
        // this level.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
        this.titleView = titleView;
        this.emptyStateRecyclerView = emptyStateRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Attaches to an existing view of the homepage layout rather than inflating a new one.
     */
    public static HomepageFragmentBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_homepage);
    }

    /**
     * The root and attachToRoot arguments pass unchanged to the library, which decides whether the
     * new view is added to root.
     */
    public static HomepageFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, null);
    }
}
