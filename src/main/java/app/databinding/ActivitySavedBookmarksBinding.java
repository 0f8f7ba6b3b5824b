/*
 * Wraps the saved-bookmarks screen, whose root is a coordinator layout, in a view binding. The
 * binding keeps direct references to the refresh layout, the empty and non-empty state layouts,
 * the bookmark list and the item count label. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and then passes it to bind. bind looks up every required
 * child by id. The first id that cannot be found stops the lookup and is reported by its resource
 * name in an exception, so a binding is returned only when every looked-up child was present.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySavedBookmarksBinding
        implements ViewBinding {

    public final CoordinatorLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public final ConstraintLayout emptyStateLayout;

    public final ConstraintLayout hasItemsLayout;

    public final RecyclerView bookmarkList;

    public final AppCompatTextView savedItemsCountLabel;

    // The saved-items screen's names for the list and its refresh layout.
    public SwipeRefreshLayout getSwipeRefreshLayout() { return swipeRefresh; }
    public RecyclerView getRecyclerView() { return bookmarkList; }


    public ActivitySavedBookmarksBinding(CoordinatorLayout rootView, SwipeRefreshLayout swipeRefresh, ConstraintLayout emptyStateLayout, ConstraintLayout hasItemsLayout, RecyclerView bookmarkList, AppCompatTextView savedItemsCountLabel) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.emptyStateLayout = emptyStateLayout;
        this.hasItemsLayout = hasItemsLayout;
        this.bookmarkList = bookmarkList;
        this.savedItemsCountLabel = savedItemsCountLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivitySavedBookmarksBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        // Inflating with attach set to false still applies the parent's layout params, and the
        // view is added afterwards. When attachToRoot is true, root must not be null, because
        // addView is called on it.
        View view = inflater.inflate(R.layout.activity_saved_bookmarks, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);

    }

    public static ActivitySavedBookmarksBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the missing id,
        // so the code after the block can name it.
        missingId:
        {
            id = R.id.bookmarkAppBar;
            // The app bar must be present for binding to succeed, even though no field keeps a
            // reference to it.
            AppBarLayout bookmarkAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkAppBar == null) {
                break missingId;
            }
            id = R.id.bookmarkSwipeRefreshLayout;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.clEmptyState;
            ConstraintLayout emptyStateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }
            id = R.id.clHasItemsState;
            ConstraintLayout hasItemsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (hasItemsLayout == null) {
                break missingId;
            }
            id = R.id.rvBookMark;
            RecyclerView bookmarkList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkList == null) {
                break missingId;
            }
            id = R.id.savedItemsCountLabel;
            AppCompatTextView savedItemsCountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (savedItemsCountLabel == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the layout's coordinator root; any other root
            // type throws ClassCastException here.
            return new ActivitySavedBookmarksBinding((CoordinatorLayout) rootView, swipeRefresh, emptyStateLayout, hasItemsLayout, bookmarkList, savedItemsCountLabel);
        }
        // For example, if clEmptyState is absent, the app bar and the refresh layout were already
        // found and id equals R.id.clEmptyState. The message then ends with that id's full
        // resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
