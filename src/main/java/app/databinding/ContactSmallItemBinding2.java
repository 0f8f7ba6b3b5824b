package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ContactSmallItemBinding2 extends UserReactionItemBinding  {

    /**
     * The four slots must match the count passed to O0.
     */
    public static final ja.w_2 sIncludes = new ja.w_2(4);
    public static final SparseIntArray sViewIdMap;

    static {
        // Slot 1 of the root at slot 0 is filled by binding the included avatar layout.
        sIncludes.R(0, new int[] {1}, new int[] {com.quaranix.geiger.engage.android.R.layout.view_avatar}, new String[] {"view_avatar"});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.itemContactSmallName, 2);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.reaction_type, 3);
    }

    public long mDirtyFlags = -1L;

    public ContactSmallItemBinding2(View root) {
        this(root, s5.j_2.O0(root, 4, sIncludes, sViewIdMap));
    }
    private ContactSmallItemBinding2(View root, Object[] bindings) {
        super(null, root, (AvatarBinding) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // mark this binding as the one containing the avatar binding
        if (this.userAvatar != null) {
            // Lets changes in the avatar binding be reported to this parent.
            this.userAvatar.s0 = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        M0();
    }
    @Override
    public final void H0() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
        // The nested avatar binding has to be executed too, because this binding owns it.
        this.userAvatar.I0();
    }
    @Override
    public final boolean K0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the avatar counts as pending for this binding too.
        if (userAvatar.K0()) {
            return true;
        }
        return false;
    }
    @Override
    public final void M0() {
        synchronized (this) {
            // Bit 2 is the full rebind bit. Bit 1 is kept for avatar change reports.
            mDirtyFlags = 2L;
        }
        // The nested binding is invalidated as well, so its views are refreshed together with this
        // one.
        userAvatar.M0();

        S0();
    }
    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0 :
            return onUserAvatarChanged((AvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onUserAvatarChanged(AvatarBinding avatarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
