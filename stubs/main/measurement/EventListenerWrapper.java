package measurement;

import android.os.Bundle;

/** Stands in for the unserved analytics measurement SDK's wrapper that hands the service's events to an app listener. */
public final class EventListenerWrapper {
    public final OnEventListener listener;

    public EventListenerWrapper(OnEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
