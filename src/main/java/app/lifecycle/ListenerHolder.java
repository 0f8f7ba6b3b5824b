/*
 * Pairs a non-null Callback with an integer type, stored as requestId; the constructor rejects a
 * null listener.
 */
package app.lifecycle;

import checks.Preconditions;
import common.Callback;

public final class ListenerHolder {

    public final int requestId;
    public final Callback listener;

    public ListenerHolder(Callback listener, int listenerType) {
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.requestId = listenerType;
    }

}
