/*
 * Binds the communities list screen by plain view lookup. bind searches the root for five required
 * views by id and builds the binding, and inflate creates the layout and then calls bind. A
 * missing view ends the lookup early and throws a NullPointerException naming that id. The fields
 * rename the layout's views; for example, noCommunitiesAvailable becomes emptyStateText and
 * noCommunityInvitesAvailable becomes invitationsEmptyStateText.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;

import androidx.viewbinding.ViewBinding;

public final class FragmentCommunitiesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyStateLayout;

  @NonNull
  public final RecyclerViewSupportingEmptyState communitiesRecycler;

  @NonNull
  public final SwipeRefreshLayout communitiesRefreshLayout;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView invitationsEmptyStateText;

  /**
   * The parameters keep the layout's id names and are stored under the screen's own names, so a
   * field's name differs from the id of the view it holds.
   */
  public FragmentCommunitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout communitiesActivityEmptyState,
      @NonNull RecyclerViewSupportingEmptyState communitiesActivityRecycler,
      @NonNull SwipeRefreshLayout communitiesSwipeRefreshLayout,
      @NonNull TextView noCommunitiesAvailable, @NonNull TextView noCommunityInvitesAvailable) {
    this.rootView = rootView;
    this.emptyStateLayout = communitiesActivityEmptyState;
    this.communitiesRecycler = communitiesActivityRecycler;
    this.communitiesRefreshLayout = communitiesSwipeRefreshLayout;
    this.emptyStateText = noCommunitiesAvailable;
    this.invitationsEmptyStateText = noCommunityInvitesAvailable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params.
    // addView attaches afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_communities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitiesListBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each lookup sets id before searching, so on break the id still names the view that was not
    // found. For example, if the recycler is missing, id equals communitiesActivityRecycler and
    // the block exits before the swipe refresh lookup.
    missingId: {
      id = R.id.communitiesActivityEmptyState;
      FrameLayout communitiesActivityEmptyState = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (communitiesActivityEmptyState == null) {
        break missingId;
      }

      id = R.id.communitiesActivityRecycler;
      RecyclerViewSupportingEmptyState communitiesActivityRecycler = (RecyclerViewSupportingEmptyState) ViewBindings.findChildViewById(rootView, id);
      if (communitiesActivityRecycler == null) {
        break missingId;
      }

      id = R.id.communitiesSwipeRefreshLayout;
      SwipeRefreshLayout communitiesSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (communitiesSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.noCommunitiesAvailable;
      TextView noCommunitiesAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noCommunitiesAvailable == null) {
        break missingId;
      }

      id = R.id.noCommunityInvitesAvailable;
      TextView noCommunityInvitesAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noCommunityInvitesAvailable == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCommunitiesListBinding((ConstraintLayout) rootView,
          communitiesActivityEmptyState, communitiesActivityRecycler, communitiesSwipeRefreshLayout,
          noCommunitiesAvailable, noCommunityInvitesAvailable);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
