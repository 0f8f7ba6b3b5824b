/*
 * Binds the notifications screen with no bound expressions: the constructor forwards the
 * empty-state view, root coordinator, recycler view and swipe-refresh layout to
 * HomeNotificationsBinding. invalidateAll sets a single dirty bit and requests a rebind, and
 * executeBindings only clears that bit. onFieldChange returns false, so this class writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

public final class NotificationsFragmentBinding extends HomeNotificationsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps five view ids to slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationsSwipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.emptyStateView, 2);
        sViewsWithIds.put(R.id.placeholderBell, 3);
        sViewsWithIds.put(R.id.placeholderText, 4);
        sViewsWithIds.put(R.id.notificationsFragmentRecyclerView, 5);
    }

    public NotificationsFragmentBinding(Object bindingComponent, View root, LinearLayout emptyStateView,
            CoordinatorLayout rootLayout, RecyclerView notificationsFragmentRecyclerView,
            SwipeRefreshLayout notificationsSwipeRefreshLayout) {
        super(bindingComponent, root, emptyStateView, rootLayout, notificationsFragmentRecyclerView,
                notificationsSwipeRefreshLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * It has no initializer and the constructor does not invalidate, so it starts at 0 and
     * hasPendingBindings stays false until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
