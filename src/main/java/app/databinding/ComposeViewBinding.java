/*
 * Binds a layout whose ConstraintLayout root holds a single ComposeView, exposing that view
 * through the EventInfoBinding superclass. The constructor maps two slots, the root and
 * composeView, clears the root tag, stores this binding on the root and schedules a rebind.
 * Afterwards the only state is one dirty bit, which invalidateAll sets and executeBindings clears,
 * since nothing is bound to the Compose view here.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ComposeViewBinding extends EventInfoBinding {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public ComposeViewBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, (ViewDataBinding.IncludedLayouts) null, idIndexMap));
    }

    private ComposeViewBinding(View root, Object[] bindings) {
        super((Object) null, root, (ComposeView) bindings[1]);
        dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.composeView, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
