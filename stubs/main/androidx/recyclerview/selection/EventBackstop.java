/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/** Swallows the finger's lift after a long press, so the row under it does not also get a click. */
public final class EventBackstop implements RecyclerView.OnItemTouchListener, Resettable {
    private boolean mLongPressFired;

    public void onLongPress() {
        mLongPressFired = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) mLongPressFired = false;
        if (action == MotionEvent.ACTION_UP && mLongPressFired) {
            mLongPressFired = false;
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean isResetRequired() {
        return mLongPressFired;
    }

    @Override
    public void reset() {
        mLongPressFired = false;
    }
}
