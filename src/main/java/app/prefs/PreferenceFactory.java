package app.prefs;

import android.content.SharedPreferences;

import channel.Failure;

import flow.DispatchPipeline;
import flow.ObserverWrapper;
import flow.ReferenceHolder;
import flow.Transformer;

import lambda.Observable;

import preference.Preference;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates typed preferences that share one SharedPreferences and one change pipeline.
 */
public final class PreferenceFactory {

    public PreferenceFactory(SharedPreferences preferences) {
        this.preferences = preferences;

        // Change source built over these preferences; every Preference created here receives the
        // pipeline built on it.
        Failure changeSource = new Failure(new Observable(14, this, preferences), 1);

        // The reference is shared by the holder and the dispatch so they track the same current
        // value.
        AtomicReference reference = new AtomicReference<>();
        ReferenceHolder holder = new ReferenceHolder(reference);
        DispatchPipeline dispatch = new DispatchPipeline(holder, changeSource, reference);

        Transformer transformer = new Transformer(dispatch.source);

        ObserverWrapper wrapper = new ObserverWrapper(transformer);
        // One pipeline for the whole factory, so each preference adds no listener of its own.
        this.pipeline = wrapper;
    }

    public static final Integer DEFAULT_INT = 0;

    public static final Boolean DEFAULT_BOOLEAN = false;

    public static final Long DEFAULT_LONG = 0L;

    public final SharedPreferences preferences;

    public final ObserverWrapper pipeline;

    public Preference longPref(String key) {
        Long defValue = DEFAULT_LONG;
        // This check never fires because DEFAULT_LONG is a non-null constant.
        if (defValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        return new Preference(preferences, key, defValue, LongAdapter.INSTANCE, pipeline);
    }

    public Preference intPref(String key, Integer defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        return new Preference(preferences, key, defaultValue, IntAdapter.INSTANCE, pipeline);
    }

    /**
     * Only this factory method accepts a null default without checking.
     */
    public Preference stringPref(String key, String defaultValue) {
        return new Preference(preferences, key, defaultValue, StringAdapter.INSTANCE, pipeline);
    }

    public Preference booleanPref(String key, Boolean defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        return new Preference(preferences, key, defaultValue, BooleanAdapter.INSTANCE, pipeline);
    }

    /**
     * Rejects a null default; use emptyStringSetPref when no values are wanted.
     */
    public Preference stringSetPref(String key, Set defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue == null");
        }
        return new Preference(preferences, key, defaultValue, StringSetAdapter.INSTANCE, pipeline);
    }

    public Preference emptyStringSetPref(String key) {
        return stringSetPref(key, Collections.emptySet());
    }

}
