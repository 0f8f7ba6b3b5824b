/*
 * Binding for a divider widget layout with one text view and no bound expressions. The public
 * constructor maps the view tree into a two-slot array and passes the text view in slot 1 to the
 * base class. It then clears the root layout's tag, tags the root view with this binding and
 * forces a first rebind. The remaining methods only track the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewDividerBinding2 extends HomepageWidgetDividerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs; invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // The divider text takes slot 1 of the bindings array, and the root layout takes slot 0.
        sViewsWithIds.put(R.id.dividerWidgetText, 1);
    }

    public ViewDividerBinding2(View root) {
        // Two slots, for the root and the divider text. There are no included layouts, so null is
        // passed for them.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ViewDividerBinding2(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets the data binding library find this instance for the view instead
        // of creating a second binding.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        ViewDividerBinding2 viewDividerBinding2 = this;
        synchronized (this) {
            viewDividerBinding2.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
