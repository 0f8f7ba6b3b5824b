/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/** Feeds the list's touch events to a GestureDetector without consuming them. */
public final class GestureDetectorWrapper implements RecyclerView.OnItemTouchListener, Resettable {
    private final GestureDetector mDetector;
    private boolean mDisallowIntercept;

    public GestureDetectorWrapper(GestureDetector detector) {
        mDetector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mDisallowIntercept && e.getActionMasked() == MotionEvent.ACTION_DOWN) mDisallowIntercept = false;
        if (!mDisallowIntercept) mDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            mDisallowIntercept = true;
            reset();
        }
    }

    @Override
    public boolean isResetRequired() {
        return true;
    }

    @Override
    public void reset() {
        // a cancel ends any long press the detector is waiting for
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        mDetector.onTouchEvent(cancel);
        cancel.recycle();
    }
}
