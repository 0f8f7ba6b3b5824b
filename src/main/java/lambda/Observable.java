package lambda;

import android.content.SharedPreferences;

import app.prefs.ListenerRegistration;
import app.prefs.PreferenceChangeListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The subscribe body that app.prefs.PreferenceFactory (kind 14) hands to Observable.create: each
 * subscription registers a listener on the preferences, emits the key of every change, and
 * unregisters the listener when the subscription is disposed.
 */
public final class Observable implements ObservableOnSubscribe<String> {

    public final int kind;
    public final Object owner;
    public final SharedPreferences preferences;

    public Observable(int kind, Object owner, SharedPreferences preferences) {
        this.kind = kind;
        this.owner = owner;
        this.preferences = preferences;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        ListenerRegistration registration = new ListenerRegistration(this, new PreferenceChangeListener(emitter));
        emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(registration.listener));
        preferences.registerOnSharedPreferenceChangeListener(registration.listener);
    }
}
