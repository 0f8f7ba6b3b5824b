/*
 * Abstract connection attempt tied to a ContactsHomeLaunchBlock client. dispatch moves the client
 * to state 1 and reports a Callback to onFailure, while unregister clears the held result and
 * removes the attempt from the client's pendingAttempts.
 */
package client.connect;

import android.app.PendingIntent;
import android.os.Bundle;

import common.Callback;

public abstract class ConnectionAttempt {
    public final int retryCount;
    public final ContactsHomeLaunchBlock client;
    public final ContactsHomeLaunchBlock clientCopy;
    public final Bundle extras;

    /**
     * result starts as Boolean.TRUE with resultReady false, and unregister sets it to null.
     */
    public Object result;
    public boolean resultReady;

    public ConnectionAttempt(ContactsHomeLaunchBlock client, int retryCount, Bundle bundle) {
        this.client = client;
        Boolean result = true;
        this.clientCopy = this.client;
        this.result = result;
        this.resultReady = false;
        this.retryCount = retryCount;
        this.extras = bundle;
    }

    public final void dispatch() {
        PendingIntent pendingIntent = null;
        int retryCount = this.retryCount;
        ContactsHomeLaunchBlock client = this.client;
        // A retryCount of 0 reports code 8 with no intent, and only when isCompleted is false; a
        // completed attempt leaves the client state untouched.
        if (retryCount == 0) {
            if (!this.isCompleted()) {
                client.updateState(1, null);
                this.onFailure(new Callback(8, null));
                return;
            }
            return;
        }
        client.updateState(1, null);
        Bundle bundle = this.extras;
        if (bundle != null) {
            pendingIntent = (PendingIntent)bundle.getParcelable("pendingIntent");
        }
        // A non-zero retryCount becomes the Callback code, so 6 with extras holding
        // "pendingIntent" gives Callback(6, thatIntent); without extras the intent is null.
        this.onFailure(new Callback(retryCount, pendingIntent));
    }

    public abstract void onFailure(Callback error);

    public abstract boolean isCompleted();

    public final void unregister() {
        // The two locks are taken one after the other and never nested.
        synchronized (this) {
            this.result = null;
        }
        synchronized (clientCopy.pendingAttempts) {
            clientCopy.pendingAttempts.remove(this);
            return;
        }
    }
}
