/*
 * Base ComponentActivity that gives subclasses the Hilt activity component and a Hilt-aware
 * default view-model factory. It registers a context-available listener during construction and
 * creates the component manager lazily on the first request, with double-checked locking.
 */
package app.ui.common;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.ContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ManagedComponentActivity extends ComponentActivity implements GeneratedComponentManager {
    public ManagedComponentActivity() {
        // Registered before any context exists, so the listener runs when the context becomes
        // available, before the subclass's onCreate work.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 16));
    }

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean componentInjected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock, and the recheck inside the lock
        // ensures only one manager is ever built.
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
        // Wraps the default factory so view models with Hilt injection can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
