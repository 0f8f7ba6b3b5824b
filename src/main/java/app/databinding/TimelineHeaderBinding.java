package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;

public final class TimelineHeaderBinding extends ViewStoryHeaderBinding  {

    /**
     * The count of 11 must match the count passed to P0.
     */
    public static final ja.w_2 sIncludes = new ja.w_2(11);
    public static final SparseIntArray sViewIdMap;

    static {
        // The avatar layout is included at slot 1 under the root at slot 0.
        sIncludes.R(0, new int[] {1}, new int[] {com.quaranix.geiger.engage.android.R.layout.view_avatar}, new String[] {"view_avatar"});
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

    public TimelineHeaderBinding(View[] roots) {
        // This layout has several root views, so the views are collected across all roots into
        // eleven slots.
        this(roots, s5.j_2.P0(roots, 11, sIncludes, sViewIdMap));
    }
    private TimelineHeaderBinding(View[] roots, Object[] bindings) {
        // The first root stands in as the binding root, while U0 below tags every root.
        super(null, roots[0], (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (AvatarBinding) bindings[1]
            , (ImageView) bindings[3]
            );
        // these views are not kept, only checked for their types
        FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mark this binding as the one containing the avatar binding
        if (this.avatarView != null) {
            // Lets changes in the avatar binding be reported to this parent.
            this.avatarView.s0 = this;
        }
        // Tags each root view with this binding so that it can be looked up from any of them.
        U0(roots);
        M0();
    }
    @Override
    public final void H0() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
        // The nested avatar binding is executed together with this one.
        this.avatarView.I0();
    }
    @Override
    public final boolean K0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested avatar makes this binding pending too.
        if (avatarView.K0()) {
            return true;
        }
        return false;
    }
    @Override
    public final void M0() {
        synchronized (this) {
            // Bit 2 is the full rebind bit. Bit 1 is set when the avatar binding reports a change.
            mDirtyFlags = 2L;
        }
        avatarView.M0();

        S0();
    }
    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0 :
            return onAvatarViewChanged((AvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAvatarViewChanged(AvatarBinding avatarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
