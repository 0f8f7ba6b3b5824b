package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;

import ja.w_2;
import s5.j_2;

/**
 * Concrete binding for the contact menu header, which includes a view_avatar layout at index 2
 * inside the container at index 1.
 */
public final class MenuScreenContactBinding extends UserDetailsHeaderBinding {
    public static final w_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Nine view slots: root 0, avatar container 1, included avatar 2, and six id-only views 3
        // to 8.
        w_2 includedLayouts = new w_2(9);
        sIncludes = includedLayouts;
        includedLayouts.R(1, new int[]{2}, new int[]{R.layout.view_avatar}, new String[]{"view_avatar"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contactContainerLayout, 3);
        sparseIntArray.put(R.id.menuScreenContactCoverImage, 4);
        sparseIntArray.put(R.id.menuScreenContactCoverImageReplacement, 5);
        sparseIntArray.put(R.id.menuScreenContactCoverGradientBackground, 6);
        sparseIntArray.put(R.id.menuScreenContactName, 7);
        sparseIntArray.put(R.id.menuScreenContactJobTitle, 8);
    }

    /**
     * Collects all nine views from the inflated tree in one pass before the fields are assigned.
     */
    public MenuScreenContactBinding(View view) {
        this(view, j_2.O0(view, 9, sIncludes, sViewsWithIds));
    }

    // bindings holds the views of this layout, indexed as in sIncludes and sViewsWithIds
    private MenuScreenContactBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[1], (ConstraintLayout) bindings[3], (ViewAvatarBinding) bindings[2], (View) bindings[6], (AppCompatImageView) bindings[4], (View) bindings[5], (TextView) bindings[8], (TextView) bindings[7]);
        // All bits set so the first rebind treats every value as changed.
        this.mDirtyFlags = -1L;
        this.avatarContainer.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        j_2 containedBinding = this.profileBinding;
        if (containedBinding != null) {
            // Registers this as the parent of the included avatar binding, so its changes reach
            // this binding.
            containedBinding.s0 = this;
        }
        view.setTag(R.id.dataBinding, this);
        // Requests the first bind right after construction.
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.profileBinding.I0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.profileBinding.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.profileBinding.M0();
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ViewAvatarBinding avatarBinding = (ViewAvatarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
