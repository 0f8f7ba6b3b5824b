package app.dispatch;

import android.window.OnBackInvokedCallback;

import app.backgesture2.BackAnimationListener;

/**
 * The API 33 back callback that BackCallbackRegistrar registers: a finished back gesture goes to the
 * listener's onBackInvoked. API 33 reports no gesture progress, so nothing else is forwarded.
 */
public final class BackCallbackWrapper implements OnBackInvokedCallback {
    public final BackAnimationListener listener;
    public final int kind;

    public BackCallbackWrapper(BackAnimationListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        listener.onBackInvoked();
    }
}
