/*
 * Concrete binding for the edit-comment bottom sheet that hands its report, delete and container
 * layouts to the superclass unchanged. invalidateAll sets bit 0 of a lock-guarded dirty word and
 * requests a rebind, hasPendingBindings is true while any bit is set, and executeBindings clears
 * the word without updating a view because no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quaranix.geiger.engage.android.R;

public final class EditCommentBottomSheetBinding extends BottomSheetEditCommentBinding  {

    /**
     * Maps report and delete to slots 1 and 2; the table is not read here, as the constructor
     * receives views already resolved.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetEditCommentReport, 1);
        sViewsWithIds.put(R.id.bottomSheetEditCommentDelete, 2);
    }

    public EditCommentBottomSheetBinding(Object bindingComponent, View root, LinearLayout reportLayout,
            LinearLayout deleteLayout, LinearLayout containerLayout) {
        super(bindingComponent, root, reportLayout, deleteLayout, containerLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at 0 and the constructor does not call invalidateAll, so no binding is pending until
     * invalidateAll is first called.
     */
    public  long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
