/*
 * Turns a drag that begins on a source view into touches for a popup's list, so that a press can
 * slide straight into a menu. onTouch works in two modes, held in forwarding. Before forwarding,
 * it watches down, move and up events, and posts two delayed BlogArticleHolder callbacks on each
 * down. It starts forwarding once the pointer leaves the view plus touch slop and
 * onForwardingStart agrees. While forwarding, it remaps each event into the popup list's
 * coordinates until the list declines it or the gesture ends, then calls onForwardingStop.
 * Subclasses supply the popup and decide whether forwarding starts.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import menu.PopupMenu;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public BlogArticleHolder tapRunnable;
    /**
     * Reused buffer for getLocationOnScreen results, so mapping coordinates in onTouch allocates
     * no array per event.
     */
    public final int[] tmpLocation = new int[2];
    /**
     * Pointer id taken on ACTION_DOWN and reset to -1 on detach; move handling only acts when
     * findPointerIndex finds this id in the event.
     */
    public int activePointerId;
    public final int longPressTimeout;
    public final View src;
    public boolean forwarding;
    public BlogArticleHolder longPressRunnable;
    public final float scaledTouchSlop;
    public final int tapTimeout;

    public ForwardingTouchListener(View view) {
        this.src = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.scaledTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // The second callback's delay is the midpoint of the long-press and tap timeouts; for
        // example, with 500 ms and 100 ms it is posted after 300 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Cancels both delayed callbacks; each is null-checked because the runnables are only created
     * on the first ACTION_DOWN.
     */
    public final void clearCallbacks() {
        BlogArticleHolder longPress = this.longPressRunnable;
        if (longPress != null)
            this.src.removeCallbacks(longPress);
        BlogArticleHolder tap = this.tapRunnable;
        if (tap != null)
            this.src.removeCallbacks(tap);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching ends any forwarding, forgets the pointer and removes the pending tap callback,
        // so touches after a reattach start in the non-forwarding branch.
        this.forwarding = false;
        this.activePointerId = -1;
        BlogArticleHolder tap = this.tapRunnable;
        if (tap != null)
            this.src.removeCallbacks(tap);
    }

    public abstract PopupMenu getPopup();

    /**
     * The default stop handler dismisses the popup if it is showing and returns true, which
     * onTouch turns into forwarding = false.
     */
    public boolean onForwardingStop() {
        PopupMenu popup = getPopup();
        if (popup == null || !popup.isShowing())
            return true;
        popup.dismiss();
        return true;
    }

    public abstract boolean onForwardingStart();

    /**
     * While forwarding, every event is reported as consumed, including the one that ends
     * forwarding, because the result is shouldForward || wasForwarding.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasForwarding = this.forwarding;
        boolean shouldForward;
        if (wasForwarding) {
            PopupMenu popup = getPopup();
            if (popup != null && popup.isShowing()) {
                TargetSerializer targetSerializer = (TargetSerializer) popup.getListView();
                if (targetSerializer != null && targetSerializer.isShown()) {
                    // Translate the event from the source view's coordinates into the popup list's.
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.tmpLocation;
                    this.src.getLocationOnScreen(location);
                    // Adds the source's screen origin, then subtracts the list's: an event at (10,
                    // 10) in a source at (100, 200), over a list at (80, 400), becomes (30, -190).
                    obtainNoHistory.offsetLocation((float) location[0], (float) location[1]);
                    targetSerializer.getLocationOnScreen(location);
                    obtainNoHistory.offsetLocation((float) (-location[0]), (float) (-location[1]));
                    shouldForward = targetSerializer.onForwardedEvent(obtainNoHistory, this.activePointerId);
                    // Only the copy is recycled; the original event still belongs to the caller.
                    obtainNoHistory.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Forwarding continues only while the list accepts events and the action is
                    // neither ACTION_UP (1) nor ACTION_CANCEL (3); otherwise control falls through
                    // to the stop handler.
                    if (shouldForward && actionMasked != 1 && actionMasked != 3) {
                        this.forwarding = true;
                        return true;
                    }
                }
            }
            // Reached when the popup is missing or hidden, the list refused the event, or the
            // gesture ended; a true result from onForwardingStop clears forwarding.
            shouldForward = !onForwardingStop();
        } else {
            shouldForward = false;
            if (this.src.isEnabled()) {
                switch (motionEvent.getActionMasked()) {
                    case 0:
                        // ACTION_DOWN records the first pointer and schedules both callbacks; the
                        // runnables are created once and reposted on each press.
                        this.activePointerId = motionEvent.getPointerId(0);
                        if (this.tapRunnable == null)
                            this.tapRunnable = new BlogArticleHolder(this, 0);
                        this.src.postDelayed(this.tapRunnable, this.tapTimeout);
                        if (this.longPressRunnable == null)
                            this.longPressRunnable = new BlogArticleHolder(this, 1);
                        this.src.postDelayed(this.longPressRunnable, this.longPressTimeout);
                        break;
                    case 1:
                    case 3:
                        // An up or cancel that arrives before forwarding began drops the pending
                        // callbacks.
                        clearCallbacks();
                        break;
                    case 2:
                        // ACTION_MOVE; an index of -1 means the tracked pointer is not in this
                        // event, so nothing happens.
                        int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                        if (pointerIndex >= 0) {
                            float x = motionEvent.getX(pointerIndex);
                            float y = motionEvent.getY(pointerIndex);
                            // Bounds are in the view's own coordinates, from 0 to width or height,
                            // widened by slop on every side; with slop 8 and width 100, x = 107.9
                            // stays inside and x = 108 triggers forwarding.
                            float slop = this.scaledTouchSlop;
                            // Dragging outside the view (plus touch slop) starts forwarding.
                            if (!(x >= -slop && y >= -slop
                                    && x < (this.src.getRight() - this.src.getLeft()) + slop
                                    && y < (this.src.getBottom() - this.src.getTop()) + slop)) {
                                clearCallbacks();
                                // Stops the parent from intercepting the rest of the gesture once
                                // it has left the view.
                                this.src.getParent().requestDisallowInterceptTouchEvent(true);
                                if (onForwardingStart()) {
                                    shouldForward = true;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            if (shouldForward) {
                // Cancel the source view's own touch handling.
                long now = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                this.src.onTouchEvent(obtain);
                obtain.recycle();
            }
        }
        this.forwarding = shouldForward;
        return shouldForward || wasForwarding;
    }
}
