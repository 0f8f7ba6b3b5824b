/*
 * Concrete binding for the security screen that forwards an AppBarLayout and a CoordinatorLayout
 * to its parent and binds nothing itself. mDirtyFlags starts at 0 because the constructor does not
 * call invalidateAll, and every pass just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SecurityActivityBinding extends SecurityBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Assigns slots 2 and 3 to the toolbar and container ids; slots 0 and 1 are not in this
        // table.
        sViewsWithIds.put(R.id.securityActivityToolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public SecurityActivityBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, appBarLayout, coordinatorLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // a concurrent write to the long is never half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
