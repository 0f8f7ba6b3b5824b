/*
 * Binds the biometric authentication screen. A static id table tells ViewDataBinding.mapBindings
 * where to put the message text and the authenticate button, and the root LinearLayout sits in
 * slot 0. Both child views go to the parent binding, and since no variables are bound, each rebind
 * only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;

public final class AuthenticationBinding extends BiometricBlockedActivityBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        // Slot 0 is the tagged root and this table fills slots 1 and 2, which is why mapBindings
        // is asked for 3 entries.
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.message, 1);
        viewIdIndex.put(R.id.authenticate, 2);
    }

    public AuthenticationBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
    }

    private AuthenticationBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[2], (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll narrows it to 1 and schedules the first
        // pass.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding under the root's dataBinding tag so it can be looked up again from
        // the view.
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
