/*
 * Creates typed Preference objects over one SharedPreferences instance. Each one gets a key, a
 * default, the matching adapter singleton and a single stream of changed keys. The stream is built
 * once in the constructor and shared, so the same stream is handed to every preference. The long,
 * int, boolean and string-set builders reject a null default with NullPointerException, while
 * string preferences accept one. Most public methods are aliases that pass through to these few
 * builders, filling in the class defaults.
 */
package app.prefs;

import android.content.SharedPreferences;

import lambda.Observable;

import preference.Preference;

import java.util.Collections;
import java.util.Set;

public final class PreferenceFactory {

    public PreferenceFactory(SharedPreferences preferences) {
        this.preferences = preferences;

        // Observable.create is lazy: the source runs only when something subscribes.
        io.reactivex.Observable<String> changeSource = io.reactivex.Observable.create(new Observable(14, this, preferences));

        // Shared (publish + refCount), so all preferences listen through one registration.
        io.reactivex.Observable<String> wrapper = changeSource.share();
        this.pipeline = wrapper;
    }

    /**
     * Boxed defaults used when a caller gives none: 0 for int, false for boolean and 0L for long.
     */
    public static final Integer DEFAULT_INT = 0;

    public static final Boolean DEFAULT_BOOLEAN = false;

    /** The default of system_wide_push_activated and of plain flags, under the names the screens read. */
    public static final Boolean PUSH_ACTIVATED = DEFAULT_BOOLEAN;
    public static final Boolean BOOLEAN_DEFAULT = DEFAULT_BOOLEAN;

    public static final Long DEFAULT_LONG = 0L;

    public final SharedPreferences preferences;

    public final io.reactivex.Observable<String> pipeline;

    public Preference<Long> longPref(String key) {
        Long defValue = DEFAULT_LONG;
        if (defValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        // Takes no default parameter, so every long preference made here falls back to 0 when the
        // key is absent.
        return new Preference(preferences, key, defValue, LongAdapter.INSTANCE, pipeline);
    }

    public Preference<Integer> intPref(String key) {
        // For example, intPref("k") builds the same preference as intPref("k", 0).
        return intPref(key, DEFAULT_INT);
    }

    public Preference<Integer> intPref(String key, Integer defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        return new Preference(preferences, key, defaultValue, IntAdapter.INSTANCE, pipeline);
    }

    /**
     * No null check here: a null default reaches StringAdapter, and reading an absent key then
     * returns null.
     */
    public Preference<String> stringPref(String key, String defaultValue) {
        return new Preference(preferences, key, defaultValue, StringAdapter.INSTANCE, pipeline);
    }

    public Preference<Boolean> booleanPref(String key) {
        return booleanPref(key, DEFAULT_BOOLEAN);
    }

    /** booleanPref under the name the launchpad screen calls. */
    public Preference<Boolean> flag(String key, Boolean defaultValue) {
        return booleanPref(key, defaultValue);
    }

    public Preference<Boolean> booleanPref(String key, Boolean defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        return new Preference(preferences, key, defaultValue, BooleanAdapter.INSTANCE, pipeline);
    }

    public Preference<Set<String>> stringSetPref(String key, Set<String> defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        return new Preference(preferences, key, defaultValue, StringSetAdapter.INSTANCE, pipeline);
    }

    public Preference<Set<String>> emptyStringSetPref(String key) {
        // The default is an immutable empty set; reads return an unmodifiable set in any case.
        return stringSetPref(key, Collections.emptySet());
    }

    // rx-preferences' names (RxSharedPreferences.getBoolean/getInteger/getString), read by part of the
    // callers: the same preferences as above.
    public Preference<Boolean> getBoolean(String key) {
        return booleanPref(key);
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return booleanPref(key, defaultValue);
    }

    public Preference<Integer> getInteger(String key) {
        return intPref(key);
    }

    public Preference<Integer> getInteger(String key, Integer defaultValue) {
        return intPref(key, defaultValue);
    }

    /** As in rx-preferences, the default of a string preference without one is "". */
    public Preference<String> getString(String key) {
        return stringPref(key, "");
    }

    public Preference<String> getString(String key, String defaultValue) {
        return stringPref(key, defaultValue);
    }
}
