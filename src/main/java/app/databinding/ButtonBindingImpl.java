/*
 * Supplies the concrete binding for the enforce-app-update layout, whose only bound child is its
 * button. Construction maps the view tree once by id, passes the button on to the superclass,
 * clears the root's tag, registers itself on the root and then marks all bindings dirty. Dirty
 * state is a single long, changed under the instance lock. invalidateAll sets it to 1 and requests
 * a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.quaranix.geiger.engage.android.R;

public final class ButtonBindingImpl
        extends ActivityEnforceAppUpdateBinding {

    /**
     * Maps each bound view id to its slot in the bindings array. bindings[0] is read back as the
     * root LinearLayout.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll runs.
     */
    public long pendingDirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.buttonEnforceAppUpdate, 1);
    }

    public ButtonBindingImpl(View root) {
        // The array has two slots: index 0 holds the root LinearLayout and index 1 holds the
        // button registered in the static block.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private ButtonBindingImpl(View root, Object[] bindings) {
        super(null, root,

                (AppCompatButton) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Tagging the root with this binding lets later lookups on the same view find this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
