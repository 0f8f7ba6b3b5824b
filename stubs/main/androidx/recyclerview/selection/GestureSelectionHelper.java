/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/** After a long press on a list that allows several items, dragging the finger selects the rows it passes. */
public final class GestureSelectionHelper implements RecyclerView.OnItemTouchListener, Resettable {
    private final DefaultSelectionTracker<?> mTracker;
    private final RecyclerViewDelegate mDelegate;
    private final ViewAutoScroller mScroller;
    private final OperationMonitor mMonitor;
    private boolean mStarted;

    public GestureSelectionHelper(DefaultSelectionTracker<?> tracker, SelectionPredicate<?> selectionPredicate,
            RecyclerViewDelegate delegate, ViewAutoScroller scroller, OperationMonitor monitor) {
        mTracker = tracker;
        mDelegate = delegate;
        mScroller = scroller;
        mMonitor = monitor;
    }

    public void start() {
        if (mStarted) return;
        mStarted = true;
        mMonitor.start();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mStarted) onTouchEvent(rv, e);
        return mStarted;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!mStarted) return;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            int position = mDelegate.getItemUnder(e);
            if (position != RecyclerView.NO_POSITION) selectPosition(mTracker, position);
            mScroller.scroll(e.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
    }

    private static <K> void selectPosition(DefaultSelectionTracker<K> tracker, int position) {
        tracker.select(tracker.mKeyProvider.getKey(position));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean isResetRequired() {
        return mStarted;
    }

    @Override
    public void reset() {
        if (!mStarted) return;
        mStarted = false;
        mMonitor.stop();
    }

    /** Finds the adapter position of the row under an event. */
    public static final class RecyclerViewDelegate {
        private final RecyclerView mRecyclerView;

        public RecyclerViewDelegate(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        int getItemUnder(MotionEvent e) {
            android.view.View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            return child == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(child);
        }
    }
}
