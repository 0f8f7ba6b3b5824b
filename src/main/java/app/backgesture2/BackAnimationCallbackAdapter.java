/*
 * Bridges the platform OnBackAnimationCallback to a BackAnimationListener for a
 * BackCallbackRegistrarApi34 owner. Start, progress and cancel reach the listener only while the
 * owner's registeredCallback is non-null, with platform BackEvents wrapped in BackEventCompat;
 * invoke is forwarded without that check.
 */
package app.backgesture2;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final BackAnimationListener listener;
    public final BackCallbackRegistrarApi34 owner;

    public BackAnimationCallbackAdapter(BackCallbackRegistrarApi34 owner, BackAnimationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackCancelled() {
        // Once the owner's unregister clears registeredCallback, later cancel events are dropped.
        if (this.owner.registeredCallback != null) {
            this.listener.onBackCancelled();
        }
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Not gated on registration, so the listener can receive invoke even after unregister has
        // cleared the owner's field.
        this.listener.onBackInvoked();
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            // Each BackEvent is wrapped in a new BackEventCompat per call.
            this.listener.onBackProgressed(new BackEventCompat(backEvent));
        }
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            this.listener.onBackStarted(new BackEventCompat(backEvent));
        }
    }
}
