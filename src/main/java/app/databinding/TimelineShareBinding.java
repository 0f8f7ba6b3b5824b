/*
 * Concrete binding for a shared timeline post: a FlexboxLayout root with a container, a share
 * header view, a share text, a divider, and two included bindings (the sticky header and the
 * embedded post footer). Bit 1 of the dirty mask records header changes, bit 2 footer changes and
 * bit 4 a full rebind. Each pass clears the mask and runs both included bindings, which hold all
 * the data-driven views; this class binds no values itself.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public final class TimelineShareBinding extends ViewTimelineSharedPostBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public TimelineShareBinding(View view) {
        // Seven array slots: 0 is the root, 1 the container, 2 the header include, 3 the post
        // include, 4 the share header, 5 the share text and 6 the divider.
        this(view, ViewDataBinding.mapBindings(null, view, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private TimelineShareBinding(View view, Object[] bindings) {
        // The array's element types must match the superclass parameters in this order, or the
        // casts throw ClassCastException.
        super(null, view, (LinearLayout) bindings[1], (TimelineHeaderView) bindings[4],
                (StickyHeaderBinding) bindings[2], (TextView) bindings[5],
                (TimelinePostBinding2) bindings[3]);
        View horizontalLine = (View) bindings[6];
        ((FlexboxLayout) bindings[0]).setTag(null);
        // Clears the container's tag after mapping; the root's tag then holds this binding under
        // R.id.dataBinding.
        this.container.setTag(null);
        StickyHeaderBinding sharedHeader = this.sharedHeader;
        if (sharedHeader != null) {
            // Each include is registered as contained only when present, so its passes run under
            // this binding.
            setContainedBinding(sharedHeader);
        }
        TimelinePostBinding2 footerBinding = this.footer;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The header is bound before the footer on every pass.
        executeBindingsOn(this.sharedHeader);
        executeBindingsOn(this.footer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Requires sharedHeader and footer to be non-null, as does invalidateAll.
        if (this.sharedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, above the two change bits.
            this.mDirtyFlags = 4;
        }
        this.sharedHeader.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the header, handled inline, and slot 1 is the footer; any other index reports
        // no change.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeFooter((TimelinePostBinding2) obj, i2);
        }
        StickyHeaderBinding header = (StickyHeaderBinding) obj;
        // Only a whole-object notification (field id 0) marks the header dirty.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFooter(TimelinePostBinding2 obj, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The header include sits under index 0, the root, at slot 2; the post include sits under
        // index 1, the container, at slot 3.
        includedLayouts.setIncludes(0, new String[]{"view_timeline_sticky_header"}, new int[]{2}, new int[]{R.layout.view_timeline_sticky_header});
        sIncludes.setIncludes(1, new String[]{"view_timeline_post"}, new int[]{3}, new int[]{R.layout.view_timeline_post});
        sViewsWithIds.put(R.id.shareHeaderView, 4);
        sViewsWithIds.put(R.id.timelineItemShareText, 5);
        sViewsWithIds.put(R.id.horizontalLine, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
