package app.ui.state2;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

/**
 * A lifecycle that is always resumed and never destroyed.
 */
public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner observer = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Observers must be l_2 instances because they are called directly rather than through
        // dispatched lifecycle events.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver) observer;
        var lifecycleOwner = GlobalLifecycle.observer;
        // A new observer gets onCreate, onStart and onResume at once, in that order, because this
        // lifecycle is already resumed.
        lifecycleObserver.onCreate(lifecycleOwner);
        lifecycleObserver.onStart(lifecycleOwner);
        lifecycleObserver.onResume(lifecycleOwner);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        // Always RESUMED, so observers never see a later state.
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
        // NOOP.
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }

}
