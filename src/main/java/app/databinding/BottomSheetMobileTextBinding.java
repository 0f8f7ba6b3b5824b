package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import s5.ViewDataBinding;

/**
 * Binds a single text view; the array size 2 below covers root slot 0 plus this view.
 */
public final class BottomSheetMobileTextBinding extends BottomSheetContactDetailsMobileBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.bottomSheetContactDetailsMobileText, 1);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    public BottomSheetMobileTextBinding(@NonNull View root) {
        // Bindings array has 2 slots: 0 for the ConstraintLayout root, 1 for the text view.
        this(root, ViewDataBinding.mapBindings(root, 2, null, viewIdIndexes));
    }

    private BottomSheetMobileTextBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets a later bind on this view find this instance.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind so the initial state is applied.
        markPending();
    }

    /**
     * -1 marks every bit dirty until the first clear.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void clearPendingFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingFlags() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void markPending() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
