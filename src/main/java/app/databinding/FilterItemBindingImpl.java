package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

/**
 * Concrete binding for a filter item; the title and description views are passed to its
 * superclass.
 */
public final class FilterItemBindingImpl
        extends ViewSearchFiltersGroupSeparatorBinding {

    /**
     * Slot 0 is the root view, so the array size of 3 covers the root plus these two ids.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long pendingDirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.filterTitle, 1);
        viewIdIndex.put(R.id.filterDescription, 2);
    }

    public FilterItemBindingImpl(View root) {
        // The 3 must equal one more than the highest index in viewIdIndex.
        this(root, s5.j_2.O0(root, 3, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private FilterItemBindingImpl(View root, Object[] bindings) {
        // The order matters: the description in slot 2 is passed before the title in slot 1,
        // matching the superclass constructor's parameters.
        super(null, root,

                (TextView) bindings[2],

                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so that the view can be bound again later.
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            pendingDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            return pendingDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            pendingDirtyFlags = 1L;
        }
        S0();
    }

}
