/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Hands each gesture to the handler registered for the event's tool type. */
public final class GestureRouter<T extends GestureDetector.SimpleOnGestureListener>
        implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public final ToolHandlerRegistry<T> mDelegates = new ToolHandlerRegistry<>();

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        T handler = mDelegates.get(e);
        return handler != null && handler.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        T handler = mDelegates.get(e);
        if (handler != null) handler.onLongPress(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
