/*
 * Data-binding class for a ConstraintLayout root that holds one text view. It binds no variables,
 * so a rebind only clears its dirty flag. The public constructor maps the view tree into a
 * two-slot array, passes the text view to the superclass, registers itself on the root and marks
 * itself dirty.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class BottomSheetMobileTextBinding extends AdapterContactPhoneNumberItemViewBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        // The text view is found by id into slot 1, and slot 0 holds the tagged root.
        viewIdIndexes.put(R.id.bottomSheetContactDetailsMobileText, 1);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public BottomSheetMobileTextBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndexes));
    }

    private BottomSheetMobileTextBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
