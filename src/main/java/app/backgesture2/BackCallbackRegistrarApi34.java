/*
 * Variant of the registrar whose callbacks also deliver back-animation start, progress and cancel,
 * by wrapping the listener in an adapter that checks this registrar's state.
 */
package app.backgesture2;

import android.window.OnBackInvokedCallback;

public final class BackCallbackRegistrarApi34 extends BackCallbackRegistrar {
    @Override // app.backgesture2.BackCallbackRegistrar
    public final OnBackInvokedCallback createCallback(BackAnimationListener listener) {
        return new BackAnimationCallbackAdapter(this, listener);
    }
}
