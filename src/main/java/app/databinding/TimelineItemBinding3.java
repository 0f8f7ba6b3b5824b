/*
 * Concrete binding for a timeline item that shares a blog: a root ConstraintLayout and a
 * FlexboxLayout hosting four included layouts, plus a header view and a text view found by id. The
 * constructor maps all eight slots, passes them to the superclass, adopts each non-null included
 * binding as contained, tags the root and invalidates. Invalidation, pending checks and execution
 * each cover this binding's own flags and then the four child bindings, so the item counts as
 * settled only when every child is.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public final class TimelineItemBinding3 extends AdapterItemTimelineShareBlogBinding {
    /**
     * Eight slots: 0 is the root, 1 the flexbox, 2 to 5 the includes, and 6 and 7 the views found
     * by id.
     */
    public static final ViewDataBinding.IncludedLayouts sparseLayoutIds = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sparseIds;

    public long dirtyFlags = -1L;

    static {
        // Names, slot indexes and layout ids are parallel arrays, so position i of each describes
        // the same include; for example, the news content layout goes to slot 3.
        String[] parts = new String[]{"view_timeline_sticky_header", "adapter_item_news_content", "view_reactions_comments_count", "view_timeline_social_components"};
        // included layouts inside the flexbox at index 1
        sparseLayoutIds.setIncludes(1, parts, new int[]{2, 3, 4, 5}, new int[]{
                R.layout.view_timeline_sticky_header, R.layout.adapter_item_news_content, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components
        });
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.sharedBlogHeaderView, 6);
        sparseIds.put(R.id.timelineItemShareTextBlog, 7);
    }

    public TimelineItemBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, sparseLayoutIds, sparseIds));
    }

    private TimelineItemBinding3(View root, Object[] mapped) {
        // Slot 3 is the news content binding, 6 the header view, 2 the sticky header, 7 the text
        // view, 4 the reactions count and 5 the social components, matching the include table.
        super(null, root, (AdapterItemNewsContentBinding) mapped[3], (TimelineHeaderView) mapped[6], (StickyHeaderBinding) mapped[2],
                (TextView) mapped[7], (ViewReactionsCommentsCountBinding) mapped[4], (TimelineSocialComponentsBinding) mapped[5]);

        ((ConstraintLayout) mapped[0]).setTag(null);
        ((FlexboxLayout) mapped[1]).setTag(null);

        // setContainedBinding makes each child route its rebind requests through this binding, so
        // child updates run inside this binding's pass.
        ViewDataBinding binding = timelineHeader;
        if (binding != null) setContainedBinding(binding);
        binding = reactionsCountBinding;
        if (binding != null) setContainedBinding(binding);
        binding = shareIndicator;
        if (binding != null) setContainedBinding(binding);
        binding = blogShareBinding;
        if (binding != null) setContainedBinding(binding);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions of its own are bound: clearing its flags and then running each
            // child's pending bindings is the whole pass.
            dirtyFlags = 0L;
        }

        executeBindingsOn(reactionsCountBinding);
        executeBindingsOn(timelineHeader);
        executeBindingsOn(shareIndicator);
        executeBindingsOn(blogShareBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending too; the children are checked in
        // the same order executeBindings runs them.
        if (reactionsCountBinding.hasPendingBindings()) {
            return true;
        }
        if (timelineHeader.hasPendingBindings()) {
            return true;
        }
        if (shareIndicator.hasPendingBindings()) {
            return true;
        }
        if (blogShareBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the four field bits 0x1 to 0x8 that onFieldChange sets, marking a
            // full invalidation.
            dirtyFlags = 0x10;
        }

        // As contained bindings, the children send their rebind requests here, so the final
        // requestRebind schedules one pass for the whole tree.
        reactionsCountBinding.invalidateAll();
        timelineHeader.invalidateAll();
        shareIndicator.invalidateAll();
        blogShareBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // Local fields 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8 for whole-object changes (fieldId
        // 0); any other fieldId falls out of the switch to false.
        switch (localFieldId) {
            case 0 -> {
                StickyHeaderBinding stickyHeader = (StickyHeaderBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            case 1 -> {
                AdapterItemNewsContentBinding newsContent = (AdapterItemNewsContentBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            case 2 -> {
                ViewReactionsCommentsCountBinding reactionsCount = (ViewReactionsCommentsCountBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            case 3 -> {
                TimelineSocialComponentsBinding socialComponents = (TimelineSocialComponentsBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
