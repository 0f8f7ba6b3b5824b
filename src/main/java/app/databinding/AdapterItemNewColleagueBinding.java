/*
 * Binds a new colleague list row, in which the avatar layout is included as a nested
 * ViewAvatarBinding next to a name TextView. The row passes its own lifecycle on to the avatar:
 * invalidateAll, hasPendingBindings and executeBindings each also act on the nested binding. A
 * change reported by the avatar sets the low dirty bit.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;


public final class AdapterItemNewColleagueBinding extends NewColleagueItemBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root in slot 0, and its binding goes into slot 1 as
        // a ViewAvatarBinding.
        sIncludes.setIncludes(0,
            new String[] {"view_avatar"}, 
            new int[] {1},
            new int[] {R.layout.view_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactItemSmallAvatarName, 2);
    }

    public AdapterItemNewColleagueBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterItemNewColleagueBinding(View root, Object[] bindings) {
        super(null, root
            , (ViewAvatarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ViewDataBinding avatarBinding = this.colleagueAvatar;
        if (avatarBinding != null) {
            // Marks the avatar as contained, so its rebind requests go through this row instead of
            // being scheduled on their own.
            setContainedBinding(avatarBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is left for a change reported by
                // the avatar, so the two causes stay apart.
                mDirtyFlags = 0x2L;
        }
        colleagueAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (colleagueAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the avatar binding; any other id is not watched and returns
                // false.
                return onChangeColleagueAvatar((ViewAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColleagueAvatar(ViewAvatarBinding ColleagueAvatar, int fieldId) {
        // Only fieldId 0 marks the row dirty. For example, flags of 0x0 become 0x1, and returning
        // true lets the base class schedule a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This row's flags are cleared first, then the avatar's pending bindings run, so the
        // nested views are current when this call returns.
        executeBindingsOn(colleagueAvatar);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
