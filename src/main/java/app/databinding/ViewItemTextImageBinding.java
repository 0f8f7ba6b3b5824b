package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a layout with several root views, whose first root becomes the binding root.
 */
public final class ViewItemTextImageBinding extends ViewStoryConfirmedBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        // Slot 0 is the root layout; the image and text take slots 1 and 2.
        sparseArray.put(R.id.appCompatImageView, 1);
        viewIdIndex.put(R.id.appCompatTextView, 2);
    }

    public ViewItemTextImageBinding(View[] roots) {
        // P0 scans all roots; three slots cover the highest mapped index, 2.
        this(roots, s5.j_2.P0(roots, 3, null, viewIdIndex));
    }

    private ViewItemTextImageBinding(View[] roots, Object[] bindings) {
        // roots must hold at least one view, or this index throws.
        super(0, roots[0], null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Root registration runs before M0 so the requested rebind sees every root.
        U0(roots);
        M0();
    }

    @Override
    public final void H0() {
        // Nothing is bound, so binding only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        // No observed fields exist, so every notice returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
