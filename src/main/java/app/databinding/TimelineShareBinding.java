package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Views of the shared post's layout. The sticky header and post footer are included bindings whose
 * changes are folded into this binding's dirty flags.
 */
public final class TimelineShareBinding extends ViewTimelineSharedPostBinding {
    public static final ja.w_2 sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public TimelineShareBinding(View view) {
        // The count 7 must match the number of view slots in the layout, indexes 0 to 6, or the
        // lookups below fall outside the array.
        this(view, s5.j_2.O0(view, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private TimelineShareBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1], (TimelineHeaderView) bindings[4],
                (ViewTimelineStickyHeaderBinding) bindings[2], (TextView) bindings[5],
                (ViewTimelinePostBinding) bindings[3]);
        View horizontalLine = (View) bindings[6];
        ((FlexboxLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        ViewTimelineStickyHeaderBinding sharedHeader = this.sharedHeader;
        if (sharedHeader != null) {
            // Registers this binding as the included one's parent so its changes reach this one.
            sharedHeader.s0 = this;
        }
        ViewTimelinePostBinding footerBinding = this.footer;
        if (footerBinding != null) {
            footerBinding.s0 = this;
        }
        view.setTag(R.id.dataBinding, this);
        // Starts with every flag set so the first pass binds all views.
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Included bindings are refreshed after this one's own flags are cleared.
        this.sharedHeader.I0();
        this.footer.I0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (this.sharedHeader.K0()) {
            return true;
        }
        if (this.footer.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // 4 is the full-rebind bit, above the header (1) and footer (2) change bits.
            this.mDirtyFlags = 4;
        }
        this.sharedHeader.M0();
        this.footer.M0();
        S0();
    }

    @Override
    public final boolean Q0(int i, int i2, Object obj) {
        // Slot 0 is the header and slot 1 the footer. Any other slot or change id is ignored and
        // reports false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeFooter((ViewTimelinePostBinding) obj, i2);
        }
        ViewTimelineStickyHeaderBinding header = (ViewTimelineStickyHeaderBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFooter(ViewTimelinePostBinding obj, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        ja.w_2 includedLayouts = new ja.w_2(7);
        sIncludes = includedLayouts;
        // Slot 0 of the include table puts the sticky header layout at view index 2, and slot 1
        // puts the post layout at index 3.
        includedLayouts.R(0, new int[]{2}, new int[]{R.layout.view_timeline_sticky_header}, new String[]{"view_timeline_sticky_header"});
        sIncludes.R(1, new int[]{3}, new int[]{R.layout.view_timeline_post}, new String[]{"view_timeline_post"});
        sViewsWithIds.put(R.id.shareHeaderView, 4);
        sViewsWithIds.put(R.id.timelineItemShareText, 5);
        sViewsWithIds.put(R.id.horizontalLine, 6);
    }
}
