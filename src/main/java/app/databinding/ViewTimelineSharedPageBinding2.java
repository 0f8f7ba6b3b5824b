/*
 * Binding for a shared page item whose card includes another layout. The base-class field
 * communityInfo holds the ViewTimelineSharedPageBinding for that included part. The constructor
 * maps three slots, registers the included binding as a child, tags the root and forces a first
 * rebind. Bit 1 of the dirty flags marks a full rebind and bit 0 a change reported for local field
 * 0; invalidateAll, hasPendingBindings and executeBindings also forward to communityInfo.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;


public final class ViewTimelineSharedPageBinding2 extends SharedPageCommunityItemBinding {
    /**
     * Three slots: the item layout at 0, the card holding the include at 1, and the included
     * layout's binding at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags = -1L;

    static {
        String[] sharedPageLayouts = {"view_timeline_shared_page"};
        // The include inside container slot 1 is bound into slot 2.
        sIncludes.setIncludes(1, sharedPageLayouts, new int[]{2}, new int[]{R.layout.view_timeline_shared_page});
    }

    public ViewTimelineSharedPageBinding2(View root) {
        // No views are looked up by id, so the id map is null.
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
    }

    private ViewTimelineSharedPageBinding2(View root, Object[] bindings) {
        // Slot 0 becomes the item layout, and slot 2, the included binding, becomes communityInfo.
        super(null, root, (ConstraintLayout) bindings[0], (ViewTimelineSharedPageBinding) bindings[2]);
        itemLayout.setTag(null);
        ((CardView) bindings[1]).setTag(null);
        ViewDataBinding includedBinding = communityInfo;
        // The child is registered only if mapBindings produced it.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        ViewTimelineSharedPageBinding2 viewTimelineSharedPageBinding2 = this;
        synchronized (this) {
            // 2 is the full-rebind bit; bit 0 is left for change notices on local field 0.
            viewTimelineSharedPageBinding2.mDirtyFlags = 2L;
        }
        // The child is invalidated as well, so its views rebind in the same pass.
        viewTimelineSharedPageBinding2.communityInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending child keeps this binding pending even when its own flag is zero.
        if (this.communityInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        boolean changed = false;
        // Only local field 0, which holds the included binding, is watched.
        if (localFieldId != 0) {
            return false;
        }
        ViewTimelineSharedPageBinding changedInfo = (ViewTimelineSharedPageBinding) arg1;
        // Only variableId 0 marks the flag; other ids leave the flags unchanged and return false.
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // After its own flag is cleared, executeBindingsOn runs the child's pending bindings.
        executeBindingsOn(this.communityInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
