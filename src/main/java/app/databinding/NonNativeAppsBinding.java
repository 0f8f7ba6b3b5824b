package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * This binding has no observed fields, so Q0 never marks anything dirty.
 */
public final class NonNativeAppsBinding extends AllAppsFragmentBinding  {

    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.nonNativeAppsRecyclerView, 1);
    }

    public long mDirtyFlags;

    public NonNativeAppsBinding(Object bindingComponent, View root, RecyclerView nonNativeAppsRecyclerView,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, nonNativeAppsRecyclerView, rootLayout);
    }
    @Override
    public final void H0() {
        // There are no expressions, so executing the bindings only clears the pending flag.
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean K0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void M0() {
        synchronized (this) {
            // One bit is enough because nothing is bound. It only records that a rebind is
            // pending.
            mDirtyFlags = 1L;
        }
        S0();
    }
    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
