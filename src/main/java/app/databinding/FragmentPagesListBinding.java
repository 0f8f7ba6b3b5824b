/*
 * Plain view binding for fragment_pages_list. bind looks up each required child by id, stops at
 * the first missing one and throws an exception naming it. Otherwise it wraps the root
 * ConstraintLayout together with the empty-state frame, the recycler and the refresh layout.
 * inflate always inflates detached and then attaches by hand, so bind sees the inflated root and
 * not the parent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

public final class FragmentPagesListBinding implements ViewProvider {
  public final ConstraintLayout rootView;

  public final FrameLayout pageSubscriptionActivityEmptyState;

  public final RecyclerView pagesRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentPagesListBinding(ConstraintLayout rootView,
      FrameLayout pageSubscriptionActivityEmptyState,
      RecyclerView pageSubscriptionRecyclerView,
      SwipeRefreshLayout pageSubscriptionSwipeRefreshLayout) {
    this.rootView = rootView;
    this.pageSubscriptionActivityEmptyState = pageSubscriptionActivityEmptyState;
    // The recycler and the refresh layout keep their layout ids in the parameter names but are
    // stored under shorter field names.
    this.pagesRecyclerView = pageSubscriptionRecyclerView;
    this.swipeRefreshLayout = pageSubscriptionSwipeRefreshLayout;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  public static FragmentPagesListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root pointing at the inflated view; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPagesListBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id in id, so after a break the message names the exact view
    // that was absent.
    missingId: {
      id = R.id.emptyStateTextView;
      // emptyStateTextView must exist for bind to succeed, though no field keeps it.
      TextView emptyStateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      id = R.id.pageSubscriptionActivityEmptyState;
      FrameLayout pageSubscriptionActivityEmptyState =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageSubscriptionActivityEmptyState == null) {
        break missingId;
      }

      id = R.id.pageSubscriptionRecyclerView;
      RecyclerView pageSubscriptionRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pageSubscriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageSubscriptionSwipeRefreshLayout;
      SwipeRefreshLayout pageSubscriptionSwipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageSubscriptionSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentPagesListBinding((ConstraintLayout) rootView,
          pageSubscriptionActivityEmptyState, pageSubscriptionRecyclerView,
          pageSubscriptionSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
