/*
 * Concrete binding for the app-lock PIN bottom sheet, which offers three choices (4 digits, 6
 * digits, alphanumeric) as text views. The public constructor maps the view tree once, hands the
 * three views to the parent and tags the root so the library can find this binding again. It then
 * marks itself dirty; since it binds no expressions, a rebind only clears that mark.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.geiger.engage.android.R;

public final class BottomSheetAppLockPinBinding extends BottomSheetAppLockOptionsBinding {

    /**
     * Maps each option's view id to its slot in the bindings array. Slot 0 is the root layout, so
     * mapBindings is sized for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottomSheetAppLockPin4Digits, 1);
        sViewsWithIds.put(R.id.bottomSheetAppLockPin6Digits, 2);
        sViewsWithIds.put(R.id.bottomSheetAppLockPinAlphaNumeric, 3);
    }

    /**
     * Starts at -1 (every bit set) so the binding counts as pending from the start; the
     * constructor then sets it to 0x1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    public BottomSheetAppLockPinBinding(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));

    }


    private BottomSheetAppLockPinBinding(View root, Object[] bindings) {
        // actionText is the alphanumeric option, titleText the 4-digit one (the sheet hides them by these names)
        super(null, root, (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The root must be a ConstraintLayout or this cast throws. Its layout tag is cleared once
        // mapping is done, and the R.id.dataBinding tag lets DataBindingUtil.getBinding return
        // this instance for the root.
        final var vg = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        vg.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from expressions, so a rebind only resets the bits and
        // hasPendingBindings then returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
