package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class TimelinePostWithHeaderBinding extends TimelineDetailsPostBinding  {

    public static final ja.w_2 sIncludes;
    static {
        // Three slots: the root at 0 and the two included layouts at 1 and 2.
        sIncludes = new ja.w_2(3);
        sIncludes.R(0,
            new int[] {1, 2},
            new int[] {R.layout.view_timeline_sticky_header, R.layout.view_timeline_post},
            new String[] {"view_timeline_sticky_header", "view_timeline_post"});
    }
    public long mDirtyFlags = -1L;

    public TimelinePostWithHeaderBinding(View root) {
        this(root, s5.j_2.O0(root, 3, sIncludes, null));
    }
    private TimelinePostWithHeaderBinding(View root, Object[] bindings) {
        super(null, root
            , (TimelinePostBinding) bindings[1]
            , (TimelinePostBinding2) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Parent links are set only for includes actually present in the inflated layout.
        if (this.stickyHeader != null) {
            this.stickyHeader.s0 = this;
        }
        if (this.postContent != null) {
            this.postContent.s0 = this;
        }
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void M0() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 and 0x2 track the sticky header and post
                // content.
                mDirtyFlags = 0x4L;
        }
        stickyHeader.M0();
        postContent.M0();
        S0();
    }

    @Override
    public final boolean K0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include still having pending work keeps this binding dirty.
        if (stickyHeader.K0()) {
            return true;
        }
        if (postContent.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void T0(androidx.lifecycle.f0_2 lifecycleOwner) {
        super.T0(lifecycleOwner);
        // Includes get the same lifecycle owner so their observers stop with the parent.
        stickyHeader.T0(lifecycleOwner);
        postContent.T0(lifecycleOwner);
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the sticky header, 1 is the post content, matching the bit
                // order below.
                return onChangeStickyHeader((TimelinePostBinding) object, fieldId);
            case 1 :
                return onChangePostContent((TimelinePostBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickyHeader(TimelinePostBinding StickyHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostContent(TimelinePostBinding2 PostContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H0() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Children are executed after the flags are cleared, so a change they raise marks this
        // binding again.
        stickyHeader.I0();
        postContent.I0();
    }
}
