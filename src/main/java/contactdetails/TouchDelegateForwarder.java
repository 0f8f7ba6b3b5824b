/*
 * Touch listener that passes every non-move event to the view's touch delegate and reports what
 * the delegate returns.
 */
package contactdetails;

import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchDelegateForwarder implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = true;
        // Moves are always consumed without going to the delegate.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            TouchDelegate touchDelegate = view.getTouchDelegate();
            // A missing delegate counts as not handled; for example, ACTION_DOWN on a view without
            // one returns false.
            if (!(touchDelegate != null ? touchDelegate.onTouchEvent(motionEvent) : false)) {
                consumed = false;
            }
        }
        return consumed;
    }
}
