/*
 * Data-binding class for one selected-filter row: a filter name and a remove image under a
 * ConstraintLayout. It resolves both children by slot, passes them to the parent, tags the root
 * with itself and schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class FilterItemBinding extends SelectedSearchFiltersItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.filterName, 1);
        viewIdMap.put(R.id.removeFilter, 2);
    }

    public FilterItemBinding(View view) {
        // Two child slots plus the root at slot 0 give an array size of 3.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private FilterItemBinding(View view, Object[] bindings) {
        // This parent takes the view first and no tag object. The remove image (slot 2) comes
        // before the name (slot 1), and the final argument is passed as null.
        super(view, (ImageView) bindings[2], (TextView) bindings[1], null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
