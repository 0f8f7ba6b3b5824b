package app.prefs;

import android.content.SharedPreferences;

import lambda.Observable;

/**
 * Holds a {@link SharedPreferences.OnSharedPreferenceChangeListener}
 * together with the object it belongs to.
 */
public final class ListenerRegistration {

    /**
     * Listener paired with the subscription it was registered for, so the two can be released
     * together.
     */
    public final Observable subscription;

    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public ListenerRegistration(Observable subscription, PreferenceChangeListener listener) {
        this.subscription = subscription;
        this.listener = listener;
    }

}
