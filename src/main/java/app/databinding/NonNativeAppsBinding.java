/*
 * Binding for the non-native apps layout that takes its RecyclerView and root ConstraintLayout
 * directly instead of mapping them from a view. The constructor neither tags the root nor calls
 * invalidateAll, and nothing here is observed. Its only state is the flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class NonNativeAppsBinding extends AllAppsFragmentBinding  {

    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.nonNativeAppsRecyclerView, 1);
    }

    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll is called.
     */
    public long mDirtyFlags;

    public NonNativeAppsBinding(Object bindingComponent, View root, RecyclerView nonNativeAppsRecyclerView,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, nonNativeAppsRecyclerView, rootLayout);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever accepted.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
