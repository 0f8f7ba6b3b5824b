package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for a timeline item sharing a blog post; it nests four included-layout bindings and
 * forwards lifecycle calls to each.
 */
public final class TimelineItemBinding3 extends AdapterItemTimelineShareBlogBinding {
    /**
     * Holds included-layout info for the 8 slots that O0 fills in.
     */
    public static final ja.w_2 sparseLayoutIds = new ja.w_2(8);
    public static final SparseIntArray sparseIds;

    public long dirtyFlags = -1L;

    static {
        // Names, view indexes 2–5 and layout ids must line up by position; a mismatch puts the
        // wrong binding type in mapped and the casts below throw.
        String[] parts = new String[]{"view_timeline_sticky_header", "adapter_item_news_content", "view_reactions_comments_count", "view_timeline_social_components"};
        // included layouts inside the flexbox at index 1
        sparseLayoutIds.R(1, new int[]{2, 3, 4, 5}, new int[]{
                R.layout.view_timeline_sticky_header, R.layout.adapter_item_news_content, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components
        }, parts);
        sparseIds = new SparseIntArray();
        // Plain views outside the includes take indexes 6 and 7, after the included bindings.
        sparseIds.put(R.id.sharedBlogHeaderView, 6);
        sparseIds.put(R.id.timelineItemShareTextBlog, 7);
    }

    public TimelineItemBinding3(View root) {
        // 8 is the total number of mapped slots, indexes 0 to 7.
        this(root, s5.j_2.O0(root, 8, sparseLayoutIds, sparseIds));
    }

    private TimelineItemBinding3(View root, Object[] mapped) {
        super(null, root, (AdapterItemNewsContentBinding) mapped[3], (TimelineHeaderView) mapped[6], (StickyHeaderBinding) mapped[2],
                (TextView) mapped[7], (ViewReactionsCommentsCountBinding) mapped[4], (TimelineSocialComponentsBinding) mapped[5]);

        ((ConstraintLayout) mapped[0]).setTag(null);
        ((FlexboxLayout) mapped[1]).setTag(null);

        // Makes each nested binding point at this parent through s0; each field is null-checked
        // before the assignment.
        s5.j_2 binding = timelineHeader;
        if (binding != null) binding.s0 = this;
        binding = reactionsCountBinding;
        if (binding != null) binding.s0 = this;
        binding = shareIndicator;
        if (binding != null) binding.s0 = this;
        binding = blogShareBinding;
        if (binding != null) binding.s0 = this;

        root.setTag(R.id.dataBinding, this);
        // Requests the first full bind once all views and nested bindings are wired.
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // Child bindings are executed after this binding's own flags are cleared.
        reactionsCountBinding.I0();
        timelineHeader.I0();
        shareIndicator.I0();
        blogShareBinding.I0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child binding counts as pending for the whole item.
        if (reactionsCountBinding.K0()) {
            return true;
        }
        if (timelineHeader.K0()) {
            return true;
        }
        if (shareIndicator.K0()) {
            return true;
        }
        if (blogShareBinding.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // 0x10 is the bit above the four per-child bits 0x1 to 0x8, marking a full rebind.
            dirtyFlags = 0x10;
        }

        reactionsCountBinding.M0();
        timelineHeader.M0();
        shareIndicator.M0();
        blogShareBinding.M0();
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object o) {
        // Each child maps to its own dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8; only
        // fieldId 0 marks dirty.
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
        // Reached when a known child reports a fieldId other than 0; the change is ignored.
        return false;
    }
}
