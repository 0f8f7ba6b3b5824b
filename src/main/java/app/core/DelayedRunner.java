/*
 * Debounces a task on an Android Handler: each invoke ignores its argument, cancels the task's
 * pending post and posts it again after delayMillis, so rapid calls run the task once, delayMillis
 * after the last call.
 */
package app.core;

import android.os.Handler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.dispatch.DispatchRunnable;

public final class DelayedRunner implements Function1 {

    public final Handler handler;
    public final Runnable task;
    public final long delayMillis;

    public DelayedRunner(Handler handler, DispatchRunnable task, long j) {
        this.handler = handler;
        this.task = task;
        this.delayMillis = j;
    }

    @Override
    public final Object invoke(Object p0) {
        Handler handler = this.handler;
        Runnable task = this.task;
        handler.removeCallbacks(task);
        handler.postDelayed(task, this.delayMillis);
        return Unit.INSTANCE;
    }
}
