/*
 * Binds a timeline post item whose root ConstraintLayout includes a reported-under-review layout
 * and holds header, text, read-more, translate, poll, document and image-gallery views.
 * mapBindings fills a 13-slot array, using sIncludes for the included layout and sViewsWithIds for
 * slots 2 to 12. The child binding shareIndicator is registered as a contained binding. Pending
 * state, invalidation, execution and the lifecycle owner are all passed on to that child, and a
 * change it reports under local id 0 sets dirty bit 0.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public final class TimelineItemBinding4 extends TimelinePostBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the include is declared on slot 0, the root, and its binding goes into
        // slot 1, while the views with ids below fill slots 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"view_timeline_reported_under_review"},
            new int[] {1},
            new int[] {R.layout.view_timeline_reported_under_review});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timelineHeader, 2);
        sViewsWithIds.put(R.id.timeLineItemDataLayout, 3);
        sViewsWithIds.put(R.id.flexboxLayout, 4);
        sViewsWithIds.put(R.id.timelineItemText, 5);
        sViewsWithIds.put(R.id.kudosCardView, 6);
        sViewsWithIds.put(R.id.timelineItemTextReadMoreLayout, 7);
        sViewsWithIds.put(R.id.timelineItemTextReadMore, 8);
        sViewsWithIds.put(R.id.translate, 9);
        sViewsWithIds.put(R.id.timelinePollView, 10);
        sViewsWithIds.put(R.id.timelineItemDocumentsAndLinkPreviews, 11);
        sViewsWithIds.put(R.id.imageGallery, 12);
    }

    public TimelineItemBinding4(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, sIncludes, sViewsWithIds));
    }

    private TimelineItemBinding4(View root, Object[] bindings) {
        // Slots reach the parent in a different order from their numbers: slot 12 (imageGallery)
        // comes first and slot 1 (the included binding) comes last.
        super(null, root, (ComposeView) bindings[12], (ComposeView) bindings[6], (ConstraintLayout) bindings[3],
                (TimelineHeaderView) bindings[2], (RecyclerView) bindings[11], (TextView) bindings[5],
                (TextView) bindings[8], (ComposeView) bindings[10], (TextView) bindings[9],
                (TimelineReportedUnderReviewBinding) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Linking the child as a contained binding ties its rebinding to this binding; the link is
        // made only when a child is present.
        if (this.shareIndicator != null) {
            setContainedBinding(this.shareIndicator);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        // Checked after this binding's own flags, so a pending change in the child alone still
        // makes this return true.
        if (shareIndicator.hasPendingBindings()) return true;
        return false;

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the child as well makes the next pass rebind it fully, not just this
        // binding's bit 1.
        shareIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePostContent((TimelineReportedUnderReviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePostContent(TimelineReportedUnderReviewBinding PostContent, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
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
        // The child's bindings run at the end of every pass, whatever bits were set.
        executeBindingsOn(shareIndicator);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to exactly 2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareIndicator
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own LiveData observation follows this item's
        // lifecycle.
        shareIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
