/*
 * Lifecycle owner that always hands out the shared GlobalLifecycle.INSTANCE, never a new
 * lifecycle.
 */
package app.ui.state2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {

    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }

}
