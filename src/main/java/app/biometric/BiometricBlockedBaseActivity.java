/*
 * Base activity for the biometric-blocked screen that inflates its layout through the
 * AppCompatActivity constructor and supplies the Hilt activity component and view-model factory. A
 * context-available listener is registered during construction, and the component manager is
 * created lazily on the first generatedComponent call.
 */
package app.biometric;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quaranix.geiger.engage.android.R;

import app.notifications.ActionDispatcher;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BiometricBlockedBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public BiometricBlockedBaseActivity() {
        super(R.layout.activity_biometric_blocked);
        // The listener is added before the activity has a context, so it runs once the context
        // becomes available, ahead of the subclass's onCreate work.
        this.addOnContextAvailableListener(new ActionDispatcher(this, 16));
    }

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean componentInjected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked volatile read skips the lock once the manager exists, and the second check
        // under the lock ensures racing threads create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with Hilt injection can be created for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
