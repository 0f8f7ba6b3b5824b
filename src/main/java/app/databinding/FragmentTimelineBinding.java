/*
 * Holds the views of the fragment_timeline layout: an empty-state text, the included placeholder
 * binding, the timeline RecyclerView, the swipe-refresh container and an extended floating action
 * button. inflate and bind create it through ViewDataBinding with no binding component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class FragmentTimelineBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final ViewTimelineEmptyStateBinding placeholder;

  public final RecyclerView timelineFragmentRecyclerView;

  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Java runs this initializer right after super() returns, so getRoot() is already set.
   * findViewById returns null if the layout has no view with this id.
   */
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton newStreamPostsSnackBar = getRoot().findViewById(R.id.newStreamPostsSnackBar);

  /**
   * The progressView argument is stored as placeholder, and timelineList as
   * timelineFragmentRecyclerView.
   */
  public FragmentTimelineBinding(Object _bindingComponent, View _root,
      TextView emptyText, ViewTimelineEmptyStateBinding progressView, RecyclerView timelineList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 0);
    this.emptyText = emptyText;
    this.placeholder = progressView;
    this.timelineFragmentRecyclerView = timelineList;
    this.swipeRefresh = swipeRefresh;
  }

  public static FragmentTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates fragment_timeline and casts the binding ViewDataBinding builds for it to this type.
    return (FragmentTimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline, root, attachToRoot, null);
  }

  public static FragmentTimelineBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (FragmentTimelineBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline);
  }
}
