/*
 * Binds a bookmark row's layout to the views its base binding exposes. The static table maps three
 * view ids to slots in the array that ViewDataBinding.mapBindings fills, and the private
 * constructor hands slots 1 to 3 to the superclass. A dirty-flag word guarded by this object's
 * lock tracks rebinding: invalidateAll sets it and requests a rebind, hasPendingBindings reads it,
 * and executeBindings only clears it, since the row binds no expressions.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class BookmarkItemBinding extends BookmarkWidgetItemBinding  {

    /**
     * Slot 0 is not listed here; the constructor reads it as the root ConstraintLayout, so the
     * array must have four entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookmarkItemLabel, 1);
        sViewsWithIds.put(R.id.bookmarkItemText, 2);
        sViewsWithIds.put(R.id.bookmarkExternalLink, 3);
    }

    public BookmarkItemBinding(View root) {
        // The size 4 must be at least one more than the highest slot in the table; raise it when a
        // larger slot number is added.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private BookmarkItemBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets a later lookup on the same
        // view find this instance instead of binding it again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0, which
     * stays until the first executeBindings clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
