package app.ui.state2;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.y_2;

/**
 * Owner handed to GlobalLifecycle observers; it always reports that same single lifecycle.
 */
public final class GlobalLifecycleOwner implements f0_2 {

    @Override
    public final y_2 getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }

}
