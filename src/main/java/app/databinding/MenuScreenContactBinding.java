/*
 * Concrete UserDetailsHeaderBinding for the contact menu header. The constructor maps ten slots in
 * one pass, passes the views and the avatar include to the superclass, and adopts the include as a
 * contained binding. Dirty state is a bit mask: value 2 means everything is invalid, and value 1
 * means the avatar binding reported a change. Invalidation, pending checks and execution are each
 * forwarded to the avatar binding as well.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;


public final class MenuScreenContactBinding extends UserDetailsHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        // Slot 1, the frame layout, includes view_avatar, and that include's binding goes into
        // slot 2.
        includedLayouts.setIncludes(1, new String[]{"view_avatar"}, new int[]{2}, new int[]{R.layout.view_avatar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id alone take slots 3 to 9, after the root at slot 0 and the include pair
        // at slots 1 and 2.
        sparseIntArray.put(R.id.contactContainerLayout, 3);
        sparseIntArray.put(R.id.menuScreenContactCoverImage, 4);
        sparseIntArray.put(R.id.menuScreenContactCoverImageReplacement, 5);
        sparseIntArray.put(R.id.menuScreenContactCoverGradientBackground, 6);
        sparseIntArray.put(R.id.menuScreenContactName, 7);
        sparseIntArray.put(R.id.menuScreenContactJobTitle, 8);
        sparseIntArray.put(R.id.avatarProgress, 9);
    }

    /**
     * Collects all ten views from the inflated tree in one pass before the fields are assigned.
     */
    public MenuScreenContactBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, sIncludes, sViewsWithIds));
    }

    // bindings holds the views of this layout, indexed as in sIncludes and sViewsWithIds
    private MenuScreenContactBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[1], (ConstraintLayout) bindings[3], (ViewAvatarBinding) bindings[2], (View) bindings[6], (AppCompatImageView) bindings[4], (View) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (ProgressBar) bindings[9]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, resets the
        // mask to 2.
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ViewDataBinding containedBinding = this.avatarLayout;
        if (containedBinding != null) {
            // Makes this binding the avatar binding's container, so a rebind the avatar requests
            // is scheduled through this binding.
            setContainedBinding(containedBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The mask is cleared under the lock first, so a change reported while the avatar runs
        // sets fresh bits for the next pass.
        executeBindingsOn(this.avatarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.avatarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 2.
            this.mDirtyFlags = 2L;
        }
        this.avatarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ViewAvatarBinding avatarBinding = (ViewAvatarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Only local field 0 with fieldId 0 counts. Starting from a mask of 2 after
                // invalidateAll, this gives 2 | 1 = 3.
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
