package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The timeline shared-page item; included sub-bindings supply its header, its counts and its
 * social components.
 */
public final class TimelineItemBinding extends ViewTimelineSharedPageBinding {

    public static final ja.w_2 sIncludes = new ja.w_2(15);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three includes sit in the root at slots 1 to 3, and ids 4 to 14 follow after them.
        sIncludes.R(0,
            new int[] {1, 2, 3},
            new int[] {R.layout.view_timeline_sticky_header, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components},
            new String[] {"view_timeline_sticky_header", "view_reactions_comments_count", "view_timeline_social_components"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timelineHeaderPage, 4);
        sViewsWithIds.put(R.id.timelineItemShareText, 5);
        sViewsWithIds.put(R.id.topSeparator, 6);
        sViewsWithIds.put(R.id.timelineSharedContent, 7);
        sViewsWithIds.put(R.id.pageAvatarImage, 8);
        sViewsWithIds.put(R.id.pageAvatarReplacementInitial, 9);
        sViewsWithIds.put(R.id.pageName, 10);
        sViewsWithIds.put(R.id.pageType, 11);
        sViewsWithIds.put(R.id.pageSubscribersCount, 12);
        sViewsWithIds.put(R.id.timelineItemPageWorkspaceDescription, 13);
        sViewsWithIds.put(R.id.bottomSeparator, 14);
    }

    /**
     * Starts at zero, unlike the other bindings here, and the constructor does not call M0, so
     * nothing is dirty until the caller calls M0.
     */
    public long mDirtyFlags;

    public TimelineItemBinding(final Object bindingComponent, final View root, final ImageView pageAvatarImage,
            final TextView pageAvatarReplacementInitial, final TextView pageName, final TextView pageSubscribersCount,
            final TextView pageType, final ViewTimelineStickyHeaderBinding userInfo, final TimelineHeaderView timelineHeaderPage,
            final TextView timelineItemPageWorkspaceDescription, final TextView timelineItemShareText,
            final ConstraintLayout timelineSharedContent, final ViewTimelineSocialComponentsBinding storyPost,
            final FlexboxLayout flexboxLayout, final ViewReactionsCommentsCountBinding reactionsCommentsCount) {
        // Passes the arguments through in their order here, so the parent declares the same
        // parameter order.
        super(bindingComponent, root, pageAvatarImage, pageAvatarReplacementInitial, pageName, pageSubscribersCount,
                pageType, userInfo, timelineHeaderPage, timelineItemPageWorkspaceDescription, timelineItemShareText,
                timelineSharedContent, storyPost, flexboxLayout, reactionsCommentsCount);
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // 0x8 sits above the three per-include bits, 0x1 to 0x4.
            mDirtyFlags = 0x8L;
        }
        // Every include must be non-null here, because it is dereferenced without a check.
        userInfo.M0();
        storyPost.M0();
        reactionsCommentsCount.M0();
        S0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (userInfo.K0()) {
            return true;
        }
        if (storyPost.K0()) {
            return true;
        }
        if (reactionsCommentsCount.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean Q0(final int localFieldId, final int fieldId, final Object object) {
        // Local field ids: 0 is storyPost, 1 is reactionsCommentsCount, and 2 is userInfo.
        switch (localFieldId) {
            case 0 : {
                return onChangeStoryPost((ViewTimelineSocialComponentsBinding) object, fieldId);
            }
            case 1 : {
                return onChangeReactionsCommentsCount((ViewReactionsCommentsCountBinding) object, fieldId);
            }
            case 2 : {
                return onChangeUserInfo((ViewTimelineStickyHeaderBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeStoryPost(ViewTimelineSocialComponentsBinding StoryPost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReactionsCommentsCount(ViewReactionsCommentsCountBinding ReactionsCommentsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(ViewTimelineStickyHeaderBinding UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H0() {
        // No views are written here; this pass clears the flags and runs any pending work in the
        // includes.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        userInfo.I0();
        storyPost.I0();
        reactionsCommentsCount.I0();
    }
}
