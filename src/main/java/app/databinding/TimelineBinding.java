/*
 * Data-binding class for the timeline screen; it resolves its views by slot, binds the empty-state
 * include through its own binding and binds no expressions. The constructor hands the parent the
 * item-count text, the empty-state sub-binding, the list and the swipe-refresh layout. It then
 * clears the tags on the two container views, tags the root with itself and schedules a rebind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;


public final class TimelineBinding extends FragmentTimelineBinding {
    /**
     * The listed slots start at 2: slot 0 is the root, and slot 1 is not listed here, so
     * mapBindings fills it from the layout rather than by id. The highest slot is 5, which gives a
     * size of 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.timelineEmptyState, 2);
        viewIdMap.put(R.id.timelineSwipeRefreshLayout, 3);
        viewIdMap.put(R.id.timelineFragmentRecyclerView, 4);
        viewIdMap.put(R.id.itemCountTextView, 5);
    }

    public TimelineBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private TimelineBinding(View view, Object[] bindings) {
        // The empty-state include is optional: when slot 2 is null, the parent receives null
        // instead of a sub-binding, so code that reads it must handle that case.
        super(null, view, (TextView) bindings[5],
                bindings[2] != null ? ViewTimelineEmptyStateBinding.bind((View) bindings[2]) : null,
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
