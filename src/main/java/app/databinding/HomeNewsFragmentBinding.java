/*
 * Abstract data-binding base for the fragment_home_news layout: an included timeline empty-state
 * binding, the root layout, the news list and the swipe-to-refresh container around it. Its static
 * methods inflate or bind that layout through the data-binding library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class HomeNewsFragmentBinding extends ViewDataBinding {

    /**
     * The binding of the included empty-state layout. It is not the View named contentView that
     * the constructor passes to the superclass as the root.
     */
    public final ViewTimelineEmptyStateBinding contentView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView newsRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The first contentView is the root view given to the superclass; contentView1, the
     * empty-state binding, is what the contentView field receives. There are no observable fields
     * (count 0).
     */
    public HomeNewsFragmentBinding(Object bindingComponent, View contentView,
                                   ViewTimelineEmptyStateBinding contentView1, ConstraintLayout view2,
                                   RecyclerView newsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, contentView, 0);
        this.contentView = contentView1;
        this.rootLayout = view2;
        this.newsRecyclerView = newsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Inflates fragment_home_news, adding it to root only when attachToRoot is true.
     */
    public static HomeNewsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomeNewsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_news, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from fragment_home_news.
     */
    public static HomeNewsFragmentBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomeNewsFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home_news);
    }
}
