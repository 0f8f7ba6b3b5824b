/*
 * Concrete binding for the share receiver activity layout, with an app bar and a coordinator
 * layout hosting a fragment container. It binds no expressions, so its methods only set and clear
 * a single invalidation bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ShareReceiverBinding extends ActivityShareReceiverBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the fragment container's id to slot 3.
        sViewsWithIds.put(R.id.shareReceiverFragmentContainer, 3);
    }

    /**
     * Starts at 0, and the constructor does not invalidate, so nothing is pending until
     * invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public ShareReceiverBinding(Object bindingComponent, View root, AppBarLayout appBarLayout,
                                CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, appBarLayout, coordinatorLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the bit.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
