/*
 * Binding for a timeline item showing a shared page. The constructor receives its views and the
 * three included bindings directly and passes them to the parent class. Changes reported by the
 * included bindings set bits in mDirtyFlags. invalidateAll sets 0x8 and cascades to the includes,
 * hasPendingBindings checks its own mask and then each include, and executeBindings clears the
 * mask and runs each include's bindings. No views are set here directly.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public final class TimelineItemBinding extends ViewTimelineSharedPageBinding {

    /**
     * Include table for slot 0: three included layouts at slots 1–3, with ids at slots 4–14,
     * giving 15 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
            new String[] {"view_timeline_sticky_header", "view_reactions_comments_count", "view_timeline_social_components"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_timeline_sticky_header, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components});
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
     * Bits: 0x1 storyPost, 0x2 reactionsCommentsCount, 0x4 userInfo, 0x8 full rebind. With no
     * initializer and no invalidateAll in the constructor, it starts at 0.
     */
    public long mDirtyFlags;

    /**
     * The super call keeps most arguments in place, but it moves pageName ahead of
     * pageAvatarReplacementInitial and passes the last three as reactionsCommentsCount,
     * flexboxLayout, storyPost. Adding a parameter means matching the parent's order, not the
     * order used here.
     */
    public TimelineItemBinding(final Object bindingComponent, final View root, final ImageView pageAvatarImage,
            final TextView pageAvatarReplacementInitial, final TextView pageName, final TextView pageSubscribersCount,
            final TextView pageType, final StickyHeaderBinding userInfo, final TimelineHeaderView timelineHeaderPage,
            final TextView timelineItemPageWorkspaceDescription, final TextView timelineItemShareText,
            final ConstraintLayout timelineSharedContent, final TimelineSocialComponentsBinding storyPost,
            final FlexboxLayout flexboxLayout, final ViewReactionsCommentsCountBinding reactionsCommentsCount) {
        // Passes the arguments through in their order here, but the page's name line is the parent's
        // title (the page's title shows on it) and the text over the avatar its subtitle.
        super(bindingComponent, root, pageAvatarImage, pageName, pageAvatarReplacementInitial, pageSubscribersCount,
                pageType, userInfo, timelineHeaderPage, timelineItemPageWorkspaceDescription, timelineItemShareText,
                timelineSharedContent, reactionsCommentsCount, flexboxLayout, storyPost);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which drops any single-include bits. Each include is then invalidated,
            // which sets that include's own flags.
            mDirtyFlags = 0x8L;
        }
        userInfo.invalidateAll();
        reactionsCommentsCount.invalidateAll();
        storyPost.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Includes are checked in the order userInfo, reactionsCommentsCount, storyPost; the first
        // pending one ends the check.
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        if (reactionsCommentsCount.hasPendingBindings()) {
            return true;
        }
        if (storyPost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids: 0 is the social components include (reactionsCommentsCount), 1 the reactions
        // count include (storyPost), and 2 is userInfo.
        switch (localFieldId) {
            // Case 0 casts to TimelineSocialComponentsBinding and sets bit 0x1, case 1 casts to
            // ViewReactionsCommentsCountBinding and sets 0x2, and case 2 casts to
            // StickyHeaderBinding and sets 0x4. Any other id returns false.
            case 0 : {
                return onChangeStoryPost((TimelineSocialComponentsBinding) object, fieldId);
            }
            case 1 : {
                return onChangeReactionsCommentsCount((ViewReactionsCommentsCountBinding) object, fieldId);
            }
            case 2 : {
                return onChangeUserInfo((StickyHeaderBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeStoryPost(TimelineSocialComponentsBinding StoryPost, int fieldId) {
        // Only fieldId 0, a change to the whole include, marks it dirty. For example, flags of 0x4
        // become 0x5 and true is returned.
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
    private boolean onChangeUserInfo(StickyHeaderBinding UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing first means bits set by changes during the include passes survive for the next
        // pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(userInfo);
        executeBindingsOn(reactionsCommentsCount);
        executeBindingsOn(storyPost);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
