/*
 * Binds the comments fragment layout, which embeds two included layouts: a disabled-commenting
 * message at slot 2 and a scroll-to-bottom bar at slot 3, beside views looked up by id at slots 4
 * to 8. The constructor registers both included bindings as contained bindings. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to both children, so the screen and its
 * parts rebind together. Local field 0 watches the message binding, and a change to it sets bit
 * 0x1.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.InputBox;
import com.quaranix.messenger.android.views.SocialComponents2;

public final class CommentsBinding extends CommentsFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the binding array. The first call puts the message layout under slot
        // 0 (the root) at index 2. The second puts the scroll-to-bottom layout under slot 1 (the
        // overlay frame) at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"view_disabled_commenting_message"},
            new int[] {2},
            new int[] {R.layout.view_disabled_commenting_message});
        sIncludes.setIncludes(1,
            new String[] {"view_scroll_to_bottom"},
            new int[] {3},
            new int[] {R.layout.view_scroll_to_bottom});
        sViewsWithIds = new SparseIntArray();
        // The barrier at slot 8 is mapped but not passed to the superclass.
        sViewsWithIds.put(R.id.socialComponents2, 4);
        sViewsWithIds.put(R.id.commentList, 5);
        sViewsWithIds.put(R.id.commentsEmptyState, 6);
        sViewsWithIds.put(R.id.inputBox, 7);
        sViewsWithIds.put(R.id.footerViewBarrier, 8);
    }
    /**
     * Bit 0x2 asks for a full rebind and bit 0x1 records a change in the included message binding.
     */
    public long mDirtyFlags = -1L;
    public final ScrollToBottomBinding2 scrollToBottomBinding;

    public CommentsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentsBinding(View root, Object[] bindings) {
        super(null, root
            , (ViewDisabledCommentingMessageBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[6]
            , (InputBox) bindings[7]
            , (FrameLayout) bindings[1]
            , (SocialComponents2) bindings[4]
            );
        // A child is registered only if its included layout was actually found in the view tree.
        if (commentsViewModelHolder != null) {
            setContainedBinding(commentsViewModelHolder);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.scrollToBottomBinding = (ScrollToBottomBinding2) bindings[3];
        if (this.scrollToBottomBinding != null) {
            setContainedBinding(this.scrollToBottomBinding);
        }
        this.overlayLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated before this binding requests its own rebind, so one pass
        // covers the whole screen.
        commentsViewModelHolder.invalidateAll();
        scrollToBottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either child also counts as pending for this binding.
        if (commentsViewModelHolder.hasPendingBindings()) {
            return true;
        }
        if (scrollToBottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 reports no change.
                return onChangeCommentsViewModelHolder((ViewDisabledCommentingMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentsViewModelHolder(ViewDisabledCommentingMessageBinding CommentsViewModelHolder, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the dirty bit. A change to any single
        // property is ignored and returns false.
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
            // This binding sets nothing of its own. It clears its flags, then lets each child run
            // its pending bindings.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(commentsViewModelHolder);
        executeBindingsOn(scrollToBottomBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
