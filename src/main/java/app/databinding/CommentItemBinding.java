package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;

/**
 * Binding for one comment row. The date text follows the data live value, and the three included
 * bindings are passed the lifecycle owner and refresh.
 */
public final class CommentItemBinding extends AdapterItemCommentBinding {
    public static final ja.w_2 sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    @Override
    public final void H0() {
        long j;
        androidx.lifecycle.o0_2 liveData;
        String str = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        liveData = this.mData;
        // 0x10: the data changed, 0x20: full rebind
        long j2 = 48 & j;
        // With no live value bound, the date text is set to null instead of being skipped.
        if (!(j2 == 0 || liveData == null)) {
            str = (String) liveData.d();
        }
        if (j2 != 0) {
            lw.c_2.T(this.dateView, str);
        }
        this.includedContact.I0();
        this.includedAttachment.I0();
        this.includedReaction.I0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is dirty if its own flags are set or any of the three included bindings is
        // dirty, checked in this order.
        if (this.includedContact.K0()) {
            return true;
        }
        if (this.includedAttachment.K0()) {
            return true;
        }
        if (this.includedReaction.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // The full-rebind bit sits above the five change bits, 1 to 16.
            this.mDirtyFlags = 32;
        }
        this.includedContact.M0();
        this.includedAttachment.M0();
        this.includedReaction.M0();
        S0();
    }

    @Override
    public final boolean Q0(int i, int i2, Object obj) {
        // Slot order is data, contact, attachment, reaction, then timestamp. Each maps to a flag:
        // 1, 2, 4, 8, 16.
        if (i == 0) {
            return onChangeData((androidx.lifecycle.o0_2) obj, i2);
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
        return onChangeI18nTimestamp((androidx.lifecycle.o0_2) obj, i2);
    }

    private boolean onChangeData(androidx.lifecycle.o0_2 liveData, int i) {
        // Only change id 0 marks the row dirty. Any other id returns false.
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

    private boolean onChangeI18nTimestamp(androidx.lifecycle.o0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void T0(androidx.lifecycle.f0_2 lifecycleOwner) {
        super.T0(lifecycleOwner);
        // Included bindings need the owner too, or their live values never get observed.
        this.includedContact.T0(lifecycleOwner);
        this.includedAttachment.T0(lifecycleOwner);
        this.includedReaction.T0(lifecycleOwner);
    }

    public CommentItemBinding(View view) {
        // The count 16 covers view indexes 0 to 15 used below.
        this(view, s5.j_2.O0(view, 16, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private CommentItemBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[12], (ViewAvatarBinding) bindings[5], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[14], (ConstraintLayout) bindings[2],
                (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[13], (ImageButton) bindings[9],
                bindings[4] != null ? ReactionsContentBinding.bind((View) bindings[4]) : null,
                (TextView) bindings[3], (ViewTimelineRemovedByAdminBinding) bindings[7],
                (TimelineReportedUnderReviewBinding) bindings[6]);
        ViewAvatarBinding contactBinding = this.includedContact;
        if (contactBinding != null) {
            contactBinding.s0 = this;
        }
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.dateView.setTag(null);
        ViewTimelineRemovedByAdminBinding viewDataBinding = this.includedReaction;
        if (viewDataBinding != null) {
            viewDataBinding.s0 = this;
        }
        TimelineReportedUnderReviewBinding viewDataBinding2 = this.includedAttachment;
        if (viewDataBinding2 != null) {
            viewDataBinding2.s0 = this;
        }
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    static {
        ja.w_2 includedLayouts = new ja.w_2(16);
        sIncludes = includedLayouts;
        includedLayouts.R(0, new int[]{5}, new int[]{R.layout.view_avatar}, new String[]{"view_avatar"});
        // Slot 1 holds two includes, at view indexes 6 and 7, in the order the arrays list them.
        sIncludes.R(1, new int[]{6, 7}, new int[]{R.layout.view_timeline_reported_under_review, R.layout.view_timeline_removed_by_admin}, new String[]{"view_timeline_reported_under_review", "view_timeline_removed_by_admin"});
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
}
