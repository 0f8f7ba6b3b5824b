package app.dispatch;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.GeneratedComponentActivity;
import app.activity.InjectedActivityBase;
import app.ui.common.CommonUiInjector;
import app.ui.common.ManagedComponentActivity;

/**
 * Runs the member injection of the activity that registered it once a context is available; the
 * code, given by the activity's base, picks the base it is cast to.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int code;
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.code) {
            case 8:
            case 10:
                ((GeneratedComponentActivity) this.activity).injectDependencies();
                return;
            case 16:
                // The report screen has no injected fields: its component is only created.
                ManagedComponentActivity managedActivity = (ManagedComponentActivity) this.activity;
                if (!managedActivity.componentInjected) {
                    managedActivity.componentInjected = true;
                    CommonUiInjector injector = (CommonUiInjector) managedActivity.generatedComponent();
                }
                return;
            case 1: case 2: case 3: case 4: case 5: case 11: case 12: case 13: case 14: case 15: case 18:
            case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
                // The codes GeneratedActivityBase registers (its componentType remapped).
                ((allapps.GeneratedActivityBase) this.activity).injectMembers();
                return;
            default:
                ((InjectedActivityBase) this.activity).injectDependencies();
                return;
        }
    }
}
