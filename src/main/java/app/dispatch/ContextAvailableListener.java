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
            default:
                ((InjectedActivityBase) this.activity).injectDependencies();
                return;
        }
    }
}
