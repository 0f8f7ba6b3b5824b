/*
 * Runnable that performs one deferred action on a stored target; the mode chooses both the action
 * and the type the target is cast to. A target of the wrong type for its mode fails with
 * ClassCastException when run. Modes 0, 1 and 3 to 7 have their own branches, while 2 and any
 * other value take the default branch.
 */
package app.views;

import android.content.SharedPreferences;
import android.util.Log;

import app.executors.SerialExecutor;
import app.refresh.RefreshController;
import app.tasks.TaskRunnable;
import app.work.WorkScheduler;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayDeque;

import app.observe.x1_2;

public final class DeferredRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((TimeoutTracker) obj).timedOut.set(true);
                return;
            case 1:
                {
                    WorkScheduler scheduler = (WorkScheduler) obj;
                    // Mode 1 hands a TaskRunnable built with mode 11 to the scheduler's executor,
                    // which must be a SerialExecutor.
                    TaskRunnable task = new TaskRunnable(scheduler, 11);
                    ((SerialExecutor) scheduler.executor).post(task);
                    return;
                }
            case 3:
                {
                    v.d1_2 tracker = (v.d1_2) obj;
                    tracker.I = false;
                    // In mode 3 the tracker's S must be a SideSheetBehavior; which call follows
                    // depends on its drag helper and its h value.
                    r5.d_2 dragHelper = ((SideSheetBehavior) tracker.S).i;
                    if (dragHelper != null && dragHelper.f()) {
                        tracker.a(tracker.L);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) tracker.S;
                        if (behavior.h == 2) {
                            behavior.x(tracker.L);
                        }
                    }
                    return;
                }
            case 4:
                ((xj.d_2) obj).t(true);
                return;
            case 5:
                {
                    xj.j_2 delegate = (xj.j_2) obj;
                    // The popup state is read once, so the value passed to t and the one stored in
                    // m are the same.
                    boolean isPopupShowing = delegate.h.isPopupShowing();
                    delegate.t(isPopupShowing);
                    delegate.m = isPopupShowing;
                    return;
                }
            case 6:
                {
                    RefreshController controller = (RefreshController) obj;
                    Object lock = RefreshController.LOCK;
                    controller.update(false);
                    return;
                }
            case 7:
                {
                    x1_2 queue = (x1_2) obj;
                    // Other threads that lock the deque cannot change it while it is joined. Each
                    // entry is followed by the separator, so entries a and b with separator ; give
                    // a;b; with a trailing separator.
                    synchronized ((ArrayDeque) queue.X) {
                        StringBuilder sb = new StringBuilder();
                        for (String str : (ArrayDeque<String>) queue.X) {
                            sb.append(str);
                            sb.append((String) queue.S);
                        }
                        ((SharedPreferences) queue.I).edit().putString((String) queue.L, sb.toString()).commit();
                        return;
                    }
                }
            default:
                {
                    pl.e0_2 request = (pl.e0_2) obj;
                    Log.w("FirebaseMessaging",
                            "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                    // After the warning naming the intent's action, b.d is called with null.
                    request.b.d(null);
                    return;
                }
        }
    }
}
