/*
 * Concrete binding for a selectable contact row with three indexed views: the root, an included
 * adapter_item_contact layout and the selectContact check box. It binds no values of its own. Its
 * dirty mask uses bit 1 for changes in the included binding and bit 2 for a full rebind, and every
 * pass clears the mask and cascades into the included binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;

public final class ContactItemBinding extends AdapterItemSelectableContactBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ContactItemBinding(View view) {
        // Three is the size of the mapped array: index 0 is the root, 1 the include and 2 the
        // check box.
        this(view, ViewDataBinding.mapBindings(null, view, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private ContactItemBinding(View view, Object[] bindings) {
        super(null, view, (AdapterItemContactBinding) bindings[1], (CheckBox) bindings[2]);
        AdapterItemContactBinding adapterItemContactBinding = this.avatarBinding;
        if (adapterItemContactBinding != null) {
            // Registering the include as contained lets this binding drive its passes.
            setContainedBinding(adapterItemContactBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask is this binding's whole share of a pass; the view updates happen
            // in the included binding.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.avatarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Needs avatarBinding to be non-null here, as does invalidateAll.
        if (this.avatarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, one above the bit that onChangeAvatarBinding sets.
            this.mDirtyFlags = 2;
        }
        this.avatarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only observed slot; any other index reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeAvatarBinding((AdapterItemContactBinding) obj, i2);
    }

    private boolean onChangeAvatarBinding(AdapterItemContactBinding obj, int i) {
        // Only a whole-object notification (field id 0) marks the include dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"adapter_item_contact"}, new int[]{1}, new int[]{R.layout.adapter_item_contact});
        sViewsWithIds.put(R.id.selectContact, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
