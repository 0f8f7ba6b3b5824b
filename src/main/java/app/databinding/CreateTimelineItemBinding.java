/*
 * Finds the create-post screen's views by id and passes them to the base class; the layout binds
 * no expressions. The public constructor uses mapBindings and sViewsWithIds to fill a 13-slot
 * array from the inflated tree. The private constructor casts selected slots to their view types,
 * tags the root with this binding and calls invalidateAll. That schedules a single pass, and the
 * pass only clears mDirtyFlags, so the flag simply records whether a rebind is still owed.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.geiger.engage.android.R;

public final class CreateTimelineItemBinding extends ActivityCreateTimelineItemBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the
     * CoordinatorLayout root, so ids start at 1, and the highest slot, 12, is why 13 is passed
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.createTimelineItemScrollView, 2);
        sViewsWithIds.put(R.id.postText, 3);
        sViewsWithIds.put(R.id.createTimelineItemLinkPreviews, 4);
        sViewsWithIds.put(R.id.attachmentUploadsRecyclerView, 5);
        sViewsWithIds.put(R.id.createTimelineItemBottomSpace, 6);
        sViewsWithIds.put(R.id.actionButtonsLayout, 7);
        sViewsWithIds.put(R.id.cameraButton, 8);
        sViewsWithIds.put(R.id.galleryButton, 9);
        sViewsWithIds.put(R.id.attachmentButton, 10);
        sViewsWithIds.put(R.id.stickyButton, 11);
        sViewsWithIds.put(R.id.lockButton, 12);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings returns true even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public CreateTimelineItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));

    }
    private CreateTimelineItemBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the attachment button
        // (slot 10) comes first and the toolbar (slot 1) last. Each cast must match the view type
        // the layout declares for that id, or construction fails with ClassCastException.
        super(null, root, (android.widget.ImageButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (com.quaranix.messenger.android.views.EditTextWithCommitContent) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets a lookup on the root view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 
                0x1L
        ;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions need evaluating, so clearing the flag is the whole rebind, and
     * hasPendingBindings then returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
