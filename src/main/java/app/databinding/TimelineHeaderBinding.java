/*
 * Binding for a story header whose layout has several root views, so it maps views from an array
 * of roots into eleven slots. Slot 0 is a ConstraintLayout that includes view_avatar, whose
 * binding fills slot 1, and slots 2 to 10 are found by id. Slot 1 and seven of the id-mapped views
 * go to the superclass, while slots 2 and 4 are only cast. With no expressions of its own, its
 * work is clearing flags and running the avatar binding; bit 0x1 marks an avatar change and 0x2 a
 * full invalidation.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;

public final class TimelineHeaderBinding extends ViewStoryHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewIdMap;

    static {
        sIncludes.setIncludes(0, new String[] {"view_avatar"}, new int[] {1}, new int[] {com.quaranix.geiger.engage.android.R.layout.view_avatar});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.timelineHeaderProgressBar, 2);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.timelineHeaderShareIndicator, 3);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.flexboxLayout, 4);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.authorNameTextView, 5);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.separator, 6);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.recipientNameTextView, 7);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.targetOthers, 8);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.createdTextView, 9);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.moreImageView, 10);
    }

    public long mDirtyFlags = -1L;

    /**
     * The first root becomes the binding's root view.
     */
    public TimelineHeaderBinding(View[] roots) {
        this(roots, ViewDataBinding.mapBindings(null, roots, 11, sIncludes, sViewIdMap));
    }
    private TimelineHeaderBinding(View[] roots, Object[] bindings) {
        // Argument order: author name 5, created 9, more 10, recipient 7, separator 6,
        // target-others 8, avatar 1, share indicator 3.
        super(null, roots[0], (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (ViewAvatarBinding) bindings[1]
            , (ImageView) bindings[3]
            );
        // these views are not kept, only checked for their types
        FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[4];
        // A view of another type in slot 2 or 4 makes these casts throw ClassCastException.
        ProgressBar progressBar = (ProgressBar) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mark this binding as the one containing the avatar binding
        if (this.avatarView != null) {
            setContainedBinding(this.avatarView);
        }
        // Tags every root with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.avatarView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Requires avatarView to be non-null; pending work in it counts as pending here.
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The avatar is invalidated too, so a full pass rebinds it.
        avatarView.invalidateAll();

        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onAvatarViewChanged((ViewAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAvatarViewChanged(ViewAvatarBinding avatarBinding, int fieldId) {
        // fieldId 0 is the id for a change to the whole object.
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
