/*
 * Binds the search fragment layout. The constructor maps the root and eight id'd views into a slot
 * array, passes those views to the parent class, clears the root's tag and registers itself on the
 * root. It observes no data, so mDirtyFlags only ever holds 0x1 from invalidateAll, which
 * executeBindings clears.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class SearchBinding extends FragmentSearchBinding {

    /**
     * Id-to-slot table for mapBindings; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchToolbar, 1);
        sViewsWithIds.put(R.id.searchInputField, 2);
        sViewsWithIds.put(R.id.clearSearchField, 3);
        sViewsWithIds.put(R.id.filters, 4);
        sViewsWithIds.put(R.id.selectedSearchFiltersRecyclerView, 5);
        sViewsWithIds.put(R.id.searchRecyclerView, 6);
        sViewsWithIds.put(R.id.searchNoResultState, 7);
        sViewsWithIds.put(R.id.searchProgress, 8);
    }

    public long mDirtyFlags = -1L;

    public SearchBinding(final View root) {
        // Nine slots: the root plus the eight ids mapped above.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    /**
     * The parent receives slots 3, 4, 2, 7, 6, 1, 5 and 8, that is clearSearchField, filters,
     * searchInputField, searchNoResultState, searchRecyclerView, searchToolbar,
     * selectedSearchFiltersRecyclerView and searchProgress. Changing the slot table above means
     * changing these indices too.
     */
    private SearchBinding(final View root, final Object[] bindings) {
        super(null, root,
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (AppCompatEditText) bindings[2],
                (TextView) bindings[7],
                (RecyclerView) bindings[6],
                (Toolbar) bindings[1],
                (RecyclerView) bindings[5],
                (ProgressBar) bindings[8]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        // Sets the single dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
