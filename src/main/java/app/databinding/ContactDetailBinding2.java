/*
 * Binds a contact-detail field row. The static table assigns five view ids to slots 1 to 5 of the
 * array that mapBindings fills from the root, and the private constructor passes the edit text,
 * switch, input layout and tap overlay to the superclass in the superclass's own argument order. A
 * lock-guarded dirty word is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, with no view updates because nothing is bound to expressions.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class ContactDetailBinding2 extends ContactDetailsFieldBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactDetailTextInputLayout, 1);
        sViewsWithIds.put(R.id.contactDetailsFieldTextInputLayout, 2);
        sViewsWithIds.put(R.id.contactDetailsFieldEditText, 3);
        sViewsWithIds.put(R.id.contactDetailsTapOverlay, 4);
        sViewsWithIds.put(R.id.contactDetailsFieldSwitch, 5);
    }

    public ContactDetailBinding2(View root) {
        // Size 6 covers slot 0 for the root FrameLayout plus the five listed ids; it must stay at
        // least one more than the highest slot number.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ContactDetailBinding2(View root, Object[] bindings) {
        // The superclass takes slot 3 first, then 5, 2 and 4, so a new view must be placed by
        // parameter position, not by slot number.
        super(null, root, (TextInputEditText) bindings[3], (SwitchCompat) bindings[5], (TextInputLayout) bindings[2], (View) bindings[4]);
        final LinearLayout contactDetailsFieldLayout = (LinearLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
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
     * Every bit is set at first; the constructor's invalidateAll narrows the word to bit 0 until
     * executeBindings clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
