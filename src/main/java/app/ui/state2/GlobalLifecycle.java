package app.ui.state2;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.y_2;

/**
 * A lifecycle that is always resumed and never destroyed.
 */
public final class GlobalLifecycle extends y_2 {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner observer = new GlobalLifecycleOwner();

    @Override
    public final void a(e0_2 observer) {
        // Observers must be l_2 instances because they are called directly rather than through
        // dispatched lifecycle events.
        if (!(observer instanceof l_2)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        l_2 lifecycleObserver = (l_2) observer;
        var lifecycleOwner = GlobalLifecycle.observer;
        // A new observer gets f, onStart and onResume at once, in that order, because this
        // lifecycle is already resumed.
        lifecycleObserver.f(lifecycleOwner);
        lifecycleObserver.onStart(lifecycleOwner);
        lifecycleObserver.onResume(lifecycleOwner);
    }

    @Override
    public final x_2 b() {
        // Always RESUMED, so observers never see a later state.
        return x_2.RESUMED;
    }

    @Override
    public final void c(e0_2 observer) {
        // NOOP.
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }

}
