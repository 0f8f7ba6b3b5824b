package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;

/**
 * Selectable contact row wrapping an included contact binding, whose changes set flag 1.
 */
public final class ContactItemBinding extends AdapterItemSelectableContactBinding {
    public static final ja.w_2 sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ContactItemBinding(View view) {
        // Three slots: root at 0, the included contact at 1, the checkbox at 2.
        this(view, s5.j_2.O0(view, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private ContactItemBinding(View view, Object[] bindings) {
        super(null, view, (AdapterItemContactBinding) bindings[1], (CheckBox) bindings[2]);
        AdapterItemContactBinding adapterItemContactBinding = this.avatarBinding;
        if (adapterItemContactBinding != null) {
            // Makes this row the parent, so changes in the contact binding mark this row dirty.
            adapterItemContactBinding.s0 = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The included contact binding refreshes even when this row has no own changes.
        this.avatarBinding.I0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.avatarBinding.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // Flag 2 is the full-rebind bit, just above the avatar change bit (1).
            this.mDirtyFlags = 2;
        }
        this.avatarBinding.M0();
        S0();
    }

    @Override
    public final boolean Q0(int i, int i2, Object obj) {
        // Slot 0 is the only observed slot.
        if (i != 0) {
            return false;
        }
        return onChangeAvatarBinding((AdapterItemContactBinding) obj, i2);
    }

    private boolean onChangeAvatarBinding(AdapterItemContactBinding obj, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    static {
        ja.w_2 includedLayouts = new ja.w_2(3);
        sIncludes = includedLayouts;
        includedLayouts.R(0, new int[]{1}, new int[]{R.layout.adapter_item_contact}, new String[]{"adapter_item_contact"});
        sViewsWithIds.put(R.id.selectContact, 2);
    }
}
