package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

import s5.j_2;

/**
 * Binding for the timeline screen with an included empty-state layout.
 */
public final class TimelineBinding extends FragmentTimelineBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 1 is not in the map but the constructor reads it as a FrameLayout, so O0 must fill
        // it.
        viewIdMap.put(R.id.timelineEmptyState, 2);
        viewIdMap.put(R.id.timelineSwipeRefreshLayout, 3);
        viewIdMap.put(R.id.timelineFragmentRecyclerView, 4);
        viewIdMap.put(R.id.itemCountTextView, 5);
    }

    public TimelineBinding(View view) {
        // Size 6 covers slots 0 to 5, including the unmapped slot 1.
        this(view, j_2.O0(view, 6, null, viewIdMap));
    }

    private TimelineBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5],
                bindings[2] != null ? TimelineEmptyStateBinding.bind((View) bindings[2]) : null,
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean K0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        S0();
    }

    @Override
    public boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
