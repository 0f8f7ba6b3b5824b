/*
 * Supplies the concrete binding for the search filters group separator layout, which has a title
 * text and a description text. The view tree is mapped once by id into a three-slot array, and the
 * two texts go to the superclass. The binding then tags its root and marks itself dirty. A single
 * flag long, guarded by the instance lock, tracks whether bindings are pending.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class FilterItemBindingImpl
        extends ViewSearchFiltersGroupSeparatorBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long pendingDirtyFlags = -1L;

    static {
        // These slot numbers must match the indexes read in the private constructor: 1 is the
        // title and 2 the description.
        viewIdIndex.put(R.id.filterTitle, 1);
        viewIdIndex.put(R.id.filterDescription, 2);
    }

    public FilterItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private FilterItemBindingImpl(View root, Object[] bindings) {
        // bindings[2], the description, is passed first and bindings[1], the title, second. This
        // order has to follow the superclass constructor's parameters.
        super(null, root,

                (TextView) bindings[2],

                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
