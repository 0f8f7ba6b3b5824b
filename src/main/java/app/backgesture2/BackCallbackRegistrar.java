/*
 * Registers one back-invoked callback for a BackAnimationListener with a view's
 * OnBackInvokedDispatcher and removes it again. registeredCallback holds the live callback and
 * makes repeated register calls no-ops, while createCallback is the hook a subclass overrides to
 * supply a different callback type.
 */
package app.backgesture2;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.dispatch.BackCallbackWrapper;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback registeredCallback;

    public OnBackInvokedCallback createCallback(BackAnimationListener listener) {
        Objects.requireNonNull(listener);
        return new BackCallbackWrapper(listener, 2);
    }

    public void register(BackAnimationListener listener, View view, boolean priority) {
        // A second register while a callback is held is ignored, even for a different listener or
        // view.
        if (registeredCallback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // The lookup can return null when the view has no dispatcher; nothing is registered and
        // registeredCallback stays null.
        if (dispatcher == null) {
            return;
        }
        int priority1;
        if (priority) {
            // 1_000_000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY and 0 is PRIORITY_DEFAULT.
            priority1 = 1_000_000;
        } else {
            priority1 = 0;
        }
        // Stored before registering, so an adapter checking this field sees it set as soon as
        // events arrive.
        registeredCallback = createCallback(listener);
        dispatcher.registerOnBackInvokedCallback(priority1, registeredCallback);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // With no dispatcher found, registeredCallback is kept and a later register still returns
        // early.
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(registeredCallback);
        registeredCallback = null;
    }


}
