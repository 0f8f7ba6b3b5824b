/*
 * Binding for a post's social row that takes its views directly from the caller: counts, share,
 * lock, bookmark and subscribe controls, a drag handle and dividers. Its only child is the
 * included counts binding, socialComponents. executeBindings, hasPendingBindings, invalidateAll
 * and setLifecycleOwner each forward to it, and a whole-object change on it sets dirty bit 0x1.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class SocialComponentBinding extends TimelineSocialComponentsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewIdMap;

    static {
        // The view in slot 1 holds the view_reactions_comments_count include, whose binding
        // occupies slot 2.
        sIncludes.setIncludes(1, new String[] {"view_reactions_comments_count"}, new int[] {2}, new int[] {com.quaranix.geiger.engage.android.R.layout.view_reactions_comments_count});
        sViewIdMap = new SparseIntArray();
        // Slots 3 to 11 are views found by id.
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.socialComponentTopDivider, 3);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.socialComponentDragHandle, 4);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.socialContentBottom, 5);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.likeCount, 6);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.commentCount, 7);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.shareItem, 8);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.lockedItem, 9);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.bookmarkButton, 10);
        sViewIdMap.put(com.quaranix.geiger.engage.android.R.id.subscribeButton, 11);
    }

    /**
     * Starts at 0. The constructor does not call invalidateAll, so no pass is pending until
     * someone does.
     */
    public long mDirtyFlags;

    public SocialComponentBinding(Object bindingComponent, View root, ImageView bookmarkButton,
            TextView commentCount, TextView likeCount, TextView lockedItem, ImageView shareItem, View dragHandle,
            View topDivider, ConstraintLayout bottomContent, RelativeLayout container, ImageView subscribeButton,
            ViewReactionsCommentsCountBinding socialComponents) {
        super(bindingComponent, root, bookmarkButton, commentCount, likeCount, lockedItem, shareItem, dragHandle,
                topDivider, bottomContent, container, subscribeButton, socialComponents);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
        // The included binding runs its own pending work here.
        executeBindingsOn(this.socialComponents);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // socialComponents must not be null: it is dereferenced here, in invalidateAll and in
        // setLifecycleOwner.
        if (socialComponents.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind; bit 0x1 is kept for changes in the included binding.
            mDirtyFlags = 2L;
        }
        socialComponents.invalidateAll();

        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onSocialComponentsChanged((ViewReactionsCommentsCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSocialComponentsChanged(ViewReactionsCommentsCountBinding countBinding, int fieldId) {
        // fieldId 0 is the id for a change to the whole included binding.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.socialComponents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
