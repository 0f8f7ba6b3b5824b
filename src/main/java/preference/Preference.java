package preference;

import android.content.SharedPreferences;

import app.prefs.PreferenceAdapter;

import io.reactivex.Observable;

/**
 * One typed value in SharedPreferences, made by app.prefs.PreferenceFactory: reads and writes go
 * through the type's adapter; asObservable emits the current value and again on each change of
 * this key, taken from the factory's shared stream of changed keys.
 */
public final class Preference<T> {

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final PreferenceAdapter adapter;
    private final Observable<T> values;

    public Preference(SharedPreferences preferences, String key, T defaultValue, PreferenceAdapter adapter,
                      Observable<String> keyChanges) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
        this.values = keyChanges.filter(key::equals).startWith("<init>").map(changed -> get());
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // A missing key reads as the default.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return (T) adapter.getValue(key, preferences, defaultValue);
    }

    public void set(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        SharedPreferences.Editor editor = preferences.edit();
        adapter.putValue(key, value, editor);
        editor.apply();
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }

    public Observable<T> asObservable() {
        return values;
    }
}
