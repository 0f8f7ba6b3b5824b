package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.geiger.engage.android.R;

/**
 * Row binding for a selected contact whose layout includes the avatar layout as a nested binding.
 */
public final class ContactItemBinding2 extends AdapterItemSelectedContactBinding {

    public static final ja.w_2 includedLayouts = new ja.w_2(3);

    static {
        // The included avatar sits in slot 1 of the root at slot 0; slot 2 goes to the last-name
        // view, so 3 slots in all.
        includedLayouts.R(
                0,
                new int[]{1},
                new int[]{R.layout.view_avatar},
                new String[]{"view_avatar"}
        );
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contactItemLastName, 2);
    }

    /**
     * Starts at -1 (all bits set) so every part counts as dirty until M0 runs.
     */
    public long dirtyFlags = -1;

    public ContactItemBinding2(View root) {
        final Object[] bindings = s5.j_2.O0(root, 3, includedLayouts, sViewsWithIds);
        super(null, root, (app.databinding.ViewAvatarBinding) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        final var vg = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Link the included avatar binding back to this binding.
        if (this.avatar != null) {
            this.avatar.s0 = this;
        }
        vg.setTag(null);
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The nested avatar must execute too, or its views stay stale.
        this.avatar.I0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the avatar counts as pending work here.
        if (avatar.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        avatar.M0();
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewAvatarContactItemAvatarBinding((app.databinding.ViewAvatarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewAvatarContactItemAvatarBinding(ViewAvatarBinding nestedBinding, int fieldId) {
        // Any field id other than 0 is ignored and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
