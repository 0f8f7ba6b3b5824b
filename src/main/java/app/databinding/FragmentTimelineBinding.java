package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

/**
 * The progress view is a nested binding for the included empty-state layout, not a plain view.
 */
public abstract class FragmentTimelineBinding extends s5.j_2 {
  public final TextView emptyText;

  public final ViewTimelineEmptyStateBinding progressView;

  public final RecyclerView timelineList;

  public final SwipeRefreshLayout swipeRefresh;

  public FragmentTimelineBinding(Object _bindingComponent, View _root,
      TextView emptyText, ViewTimelineEmptyStateBinding progressView, RecyclerView timelineList,
      SwipeRefreshLayout swipeRefresh) {
    super(0, _root, _bindingComponent);
    this.emptyText = emptyText;
    this.progressView = progressView;
    this.timelineList = timelineList;
    this.swipeRefresh = swipeRefresh;
  }

  public static FragmentTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The layout id picks which concrete binding class is created; the cast fails if the layout
    // maps to another type.
    return (FragmentTimelineBinding) s5.j_2.L0(inflater, R.layout.fragment_timeline, root, attachToRoot, null);
  }

  public static FragmentTimelineBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from this same layout, or the cast fails.
    return (FragmentTimelineBinding) s5.j_2.G0(R.layout.fragment_timeline, view, null);
  }
}
