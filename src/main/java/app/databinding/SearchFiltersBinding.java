/*
 * Binds the search filters screen. A 4-slot mapBindings array holds the root CoordinatorLayout at
 * slot 0 and, from the id table, the search toolbar, clear-filters text and filter list at slots 1
 * to 3. The constructor passes the three views to the parent, tags the root and schedules a pass;
 * no variables are bound, so each pass only clears the flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class SearchFiltersBinding extends SearchFilterFragmentBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.searchToolbar, 1);
        viewIdIndex.put(R.id.clearFilters, 2);
        viewIdIndex.put(R.id.searchFiltersRecyclerView, 3);
    }

    public SearchFiltersBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    private SearchFiltersBinding(View root, Object[] bindings) {
        // The argument order is clear-filters, toolbar, list, so the slots go 2, 1, 3; the casts
        // throw ClassCastException if the layout puts another view type under those ids.
        super(root, (TextView) bindings[2], (Toolbar) bindings[1], (RecyclerView) bindings[3], null);
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets the binding be found later from the root view through its dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Still calls requestRebind, so hasPendingBindings stays true until the pass runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
