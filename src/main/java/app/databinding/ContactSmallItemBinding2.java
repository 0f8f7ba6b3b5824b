/*
 * Concrete binding for a small contact row: a root ConstraintLayout holding an included avatar
 * layout, a name text view and a reaction image. The constructor asks mapBindings to fill four
 * slots, with the avatar binding at 1 and the id-mapped views at 2 and 3, and hands them to the
 * superclass. It has no expressions of its own, so its binding work is clearing its flags and
 * running the avatar's bindings. Bit 0x1 marks an avatar change and 0x2 a full invalidation.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ContactSmallItemBinding2 extends UserReactionItemBinding  {

    /**
     * Four slots; the root at slot 0 includes view_avatar, whose binding goes in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewIdMap;

    static {
        sIncludes.setIncludes(0, new String[] {"view_avatar"}, new int[] {1}, new int[] {com.quaranix.geiger.engage.android.R.layout.view_avatar});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.itemContactSmallName, 2);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.reaction_type, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    public long mDirtyFlags = -1L;

    public ContactSmallItemBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewIdMap));
    }
    private ContactSmallItemBinding2(View root, Object[] bindings) {
        super(null, root, (ViewAvatarBinding) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // mark this binding as the one containing the avatar binding
        if (this.userAvatar != null) {
            setContainedBinding(this.userAvatar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so that DataBindingUtil.getBinding on it returns this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.userAvatar);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the avatar counts as pending here.
        if (userAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        userAvatar.invalidateAll();

        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onUserAvatarChanged((ViewAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onUserAvatarChanged(ViewAvatarBinding avatarBinding, int fieldId) {
        // fieldId 0 is the id for a change to the whole observed object.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
