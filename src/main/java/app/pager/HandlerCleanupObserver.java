/*
 * Drops a pending handler callback when its lifecycle owner is destroyed, so the runnable never
 * runs afterwards, then unregisters itself so the lifecycle no longer holds it.
 */
package app.pager;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.DispatchRunnable;

public final class HandlerCleanupObserver implements LifecycleEventObserver {

    public final Handler handler;
    public final Runnable callback;

    public HandlerCleanupObserver(Handler handler, DispatchRunnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // removeCallbacks clears every pending post of this exact runnable instance.
            handler.removeCallbacks(callback);
            source.getLifecycle().removeObserver(this);
        }
    }
}
