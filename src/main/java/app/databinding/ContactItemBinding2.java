/*
 * Concrete binding for a selected-contact row: an included avatar layout with its own binding,
 * plus a last-name text view. The avatar binding is linked as a contained binding, and
 * invalidation, pending checks and rebinds here are passed on to it. The row binds no expressions
 * of its own; its dirty bits only record invalidation and avatar changes.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.geiger.engage.android.R;

public final class ContactItemBinding2 extends AdapterItemSelectedContactBinding {

    /**
     * Sized for the row's 3 slots. The include declared on slot 0 (the root) puts the view_avatar
     * layout, tagged view_avatar, in slot 1, where mapBindings creates its ViewAvatarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);

    static {
        includedLayouts.setIncludes(
                0,
                new String[]{"view_avatar"}
        ,
                new int[]{1},
                new int[]{R.layout.view_avatar});
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is the last-name text view; slots 0 and 1 hold the root and the included avatar.
        sViewsWithIds.put(R.id.contactItemLastName, 2);
    }

    public long dirtyFlags = -1;

    public ContactItemBinding2(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 3, includedLayouts, sViewsWithIds));

    }


    private ContactItemBinding2(View root, Object[] bindings) {
        super(null, root, (app.databinding.ViewAvatarBinding) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        final var vg = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Link the included avatar binding back to this binding.
        if (this.avatar != null) {
            // setContainedBinding makes the avatar binding share this binding's lifecycle owner
            // and rebind along with it.
            setContainedBinding(this.avatar);
        }
        vg.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The avatar binding runs its own pending bindings here, after this row's bits are
        // cleared.
        executeBindingsOn(this.avatar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the avatar has work left, even when this binding's
        // own bits are clear.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Invalidating the avatar as well makes a full rebind redraw the included layout, not just
        // this row.
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewAvatarContactItemAvatarBinding((app.databinding.ViewAvatarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewAvatarContactItemAvatarBinding(ViewAvatarBinding nestedBinding, int fieldId) {
        // Local field 0 is the avatar binding. Field id 0 reports that it changed as a whole,
        // which sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
