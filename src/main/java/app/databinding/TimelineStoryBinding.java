/*
 * Concrete binding for the timeline story row, whose layout includes three child layouts that each
 * have their own binding. The constructor maps the views, links each child binding to this one and
 * calls invalidateAll. executeBindings, hasPendingBindings and invalidateAll each handle the row's
 * own dirty flags, then pass on to all three children. A change reported by a child sets that
 * child's own bit in dirtyFlags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;


public final class TimelineStoryBinding extends AdapterItemTimelineStoryPostBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // The three included layouts are registered under slot 1, the FlexboxLayout, and placed at
        // slots 2, 3 and 4 in the same order as the names and layout ids; the table is sized for
        // five slots.
        String[] layoutNames = {"view_timeline_story_post", "view_reactions_comments_count", "view_timeline_social_components"};
        int[] indexes = {2, 3, 4};
        int[] layoutIds = {R.layout.view_timeline_story_post, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components};
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, layoutNames, indexes, layoutIds);
    }

    public long dirtyFlags;

    public TimelineStoryBinding(View view) {

        // No id table is needed, since every slot is the root, the flexbox or an included layout.
        this(view, ViewDataBinding.mapBindings(null, view, 5, INCLUDES, null));

    }


    private TimelineStoryBinding(View view, Object[] views) {
        super(null, view, (ViewReactionsCommentsCountBinding) views[3], (TimelineSocialComponentsBinding) views[4], (TimelineStoryPostBinding) views[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ((FlexboxLayout) views[1]).setTag(null);
        ViewDataBinding header = this.postHeader;
        if (header != null) {
            // Linking each included binding makes it a child of this one; a null child is skipped.
            setContainedBinding(header);
        }
        ViewDataBinding content = this.postContent;
        if (content != null) {
            setContainedBinding(content);
        }
        ViewDataBinding footer = this.postFooter;
        if (footer != null) {
            setContainedBinding(footer);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The row's flags are cleared first, then each child runs its own pending pass, in the
        // order footer, header, content.
        executeBindingsOn(this.postFooter);
        executeBindingsOn(this.postHeader);
        executeBindingsOn(this.postContent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if its own flags are set or if any child reports pending
        // bindings.
        if (this.postFooter.hasPendingBindings()) {
            return true;
        } else if (this.postHeader.hasPendingBindings()) {
            return true;
        } else if (this.postContent.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies above the child-change bits 1, 2 and 4, so a full invalidation stays
            // apart from a single child's change.
            this.dirtyFlags = 8;
        }
        this.postFooter.invalidateAll();
        this.postHeader.invalidateAll();
        this.postContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 sets bit 1, slot 1 sets bit 2 and slot 2 sets bit 4, each only for field id 0.
        // For example, slot 1 with field id 0 gives dirtyFlags |= 2 and returns true; any other
        // field id or slot returns false.
        if (localFieldId == 0) {
            ViewReactionsCommentsCountBinding reactionsCommentsCountBinding = (ViewReactionsCommentsCountBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            TimelineSocialComponentsBinding socialComponentsBinding = (TimelineSocialComponentsBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId != 2) {
            return false;
        }
        TimelineStoryPostBinding timelinePostBinding = (TimelineStoryPostBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
