/*
 * Binding for a sticky header layout with a constraint layout and a text view, with no bound
 * expressions. invalidateAll sets a dirty flag and schedules a rebind, hasPendingBindings reports
 * the flag, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ViewStickyMarkAsReadBinding extends StickyHeaderBinding {
    /**
     * Maps two view ids to slots 1 and 2 of the bindings array; filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means up to date, and every access to it in this class happens under the object lock.
     */
    public long mDirtyFlags;

    public ViewStickyMarkAsReadBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, TextView stickyTextVIew) {
        super(bindingComponent, root, constraintLayout, stickyTextVIew);
    }

    static {
        sViewsWithIds.put(R.id.stickyTextVIew, 1);
        sViewsWithIds.put(R.id.markAsReadTextView, 2);
    }

    @Override
    public final void invalidateAll() {
        ViewStickyMarkAsReadBinding viewStickyMarkAsReadBinding = this;
        synchronized (this) {
            viewStickyMarkAsReadBinding.mDirtyFlags = 1L;
        }
        // The flag is set before scheduling, so the pending state is visible right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so clearing the flag completes the pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
