/*
 * Concrete binding for a comment item: it maps sixteen views of the layout by index, wires three
 * included layouts as contained bindings and keeps dateView in step with a LiveData. A 64-bit
 * dirty mask records what changed: bits 1, 2, 4 and 8 come from observable slots 0 to 3, bit 16
 * from slot 4 (the replies LiveData), and bit 32 means rebind everything. Setters and change
 * callbacks set bits and request a rebind. executeBindings then takes and clears the mask under
 * the object's lock, applies the text if bit 16 or 32 is set, and cascades into the included
 * bindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;

public final class CommentItemBinding extends AdapterItemCommentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so the binding reports pending work before its first pass; the
     * constructor's invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long j;
        androidx.lifecycle.LiveData liveData;
        String str = null;
        synchronized (this) {
            // Reading and clearing under the lock means a change flagged while the views are being
            // updated survives for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        liveData = this.mRepliesLiveData;
        // 0x10: the data changed, 0x20: full rebind
        long j2 = 48 & j;
        if (!(j2 == 0 || liveData == null)) {
            // The cast requires the LiveData to hold a String; with no LiveData set, str stays
            // null and the text is set to null.
            str = (String) liveData.getValue();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.dateView, str);
        }
        // The included bindings are driven on every pass, whichever bits were set, after this
        // binding's own view.
        executeBindingsOn(this.includedContactBinding);
        executeBindingsOn(this.includedReactionBinding);
        executeBindingsOn(this.includedAttachmentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock; the included bindings are
            // asked only if nothing is pending here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedContactBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedReactionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedAttachmentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask: the full-rebind bit covers every narrower bit,
            // which are dropped.
            this.mDirtyFlags = 32;
        }
        this.includedContactBinding.invalidateAll();
        this.includedReactionBinding.invalidateAll();
        this.includedAttachmentBinding.invalidateAll();
        // The included bindings are invalidated first so they rebind in the same scheduled pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The slot index decides which callback sets which bit; an index above 4 is ignored and
        // reports no change.
        if (i == 0) {
            return onChangeData((androidx.lifecycle.LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeIncludedContact((ViewAvatarBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeIncludedAttachment((TimelineReportedUnderReviewBinding) obj, i2);
        }
        if (i == 3) {
            return onChangeIncludedReaction((ViewTimelineRemovedByAdminBinding) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeI18nTimestamp((androidx.lifecycle.LiveData) obj, i2);
    }

    private boolean onChangeData(androidx.lifecycle.LiveData liveData, int i) {
        // Only a whole-object notification (field id 0) marks the slot dirty; notifications about
        // a single field return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludedContact(ViewAvatarBinding viewAvatarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludedAttachment(TimelineReportedUnderReviewBinding timelineReportedUnderReviewBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIncludedReaction(ViewTimelineRemovedByAdminBinding viewTimelineRemovedByAdminBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeI18nTimestamp(androidx.lifecycle.LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void setRepliesLiveData(androidx.lifecycle.LiveData repliesLiveData) {
        // The label is observed in slot 4, whose bit (16) executeBindings reads with the full rebind.
        updateLiveDataRegistration(4, repliesLiveData);
        // Stored after the registration so executeBindings reads the same object that slot 4
        // observes.
        this.mRepliesLiveData = repliesLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three included bindings so their LiveData observers follow
        // this item's lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedContactBinding.setLifecycleOwner(lifecycleOwner);
        this.includedReactionBinding.setLifecycleOwner(lifecycleOwner);
        this.includedAttachmentBinding.setLifecycleOwner(lifecycleOwner);
    }

    public CommentItemBinding(View view) {
        // Sixteen is the size of the mapped array; sIncludes and sViewsWithIds tell mapBindings
        // where each included layout and each id-bearing view lands in it.
        this(view, ViewDataBinding.mapBindings(null, view, 16, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private CommentItemBinding(View view, Object[] bindings) {
        // Index 4, the reactions content view, is bound by hand through ReactionCountBinding when
        // present and passed as null otherwise; the other indices are cast to the types the
        // superclass expects.
        super(null, view, (RecyclerView) bindings[12], (ViewAvatarBinding) bindings[5], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[14], (ConstraintLayout) bindings[2],
                (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[13], (ImageButton) bindings[9],
                bindings[4] != null ? ReactionCountBinding.bind((View) bindings[4]) : null,
                (TextView) bindings[3], (ViewTimelineRemovedByAdminBinding) bindings[7],
                (TimelineReportedUnderReviewBinding) bindings[6]);
        ViewAvatarBinding contactBinding = this.includedContactBinding;
        if (contactBinding != null) {
            setContainedBinding(contactBinding);
        }
        // Clears the layout tags of the mapped containers and dateView, then tags the root with
        // this binding under R.id.dataBinding so it can be found from the view.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.dateView.setTag(null);
        ViewTimelineRemovedByAdminBinding viewDataBinding = this.includedAttachmentBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        TimelineReportedUnderReviewBinding viewDataBinding2 = this.includedReactionBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind so dateView gets a value even if no setter is ever called.
        invalidateAll();
    }

    static {
        // view_avatar is included under index 0 and lands at index 5; the two timeline status
        // layouts are included under index 1 and land at 6 and 7.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_avatar"}, new int[]{5}, new int[]{R.layout.view_avatar});
        sIncludes.setIncludes(1, new String[]{"view_timeline_reported_under_review", "view_timeline_removed_by_admin"}, new int[]{6, 7}, new int[]{R.layout.view_timeline_reported_under_review, R.layout.view_timeline_removed_by_admin});
        sViewsWithIds.put(R.id.commentItemAuthor, 8);
        sViewsWithIds.put(R.id.moreOptionButton, 9);
        sViewsWithIds.put(R.id.commentItemText, 10);
        sViewsWithIds.put(R.id.commentTranslateText, 11);
        sViewsWithIds.put(R.id.commentAttachmentsList, 12);
        sViewsWithIds.put(R.id.commentWhen, 13);
        sViewsWithIds.put(R.id.commentLike, 14);
        sViewsWithIds.put(R.id.commentReplyText, 15);
        sViewsWithIds.put(R.id.reactionsContentView, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
