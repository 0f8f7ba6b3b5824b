/*
 * Bridges SharedPreferences change callbacks into an RxJava emitter, emitting the changed key for
 * every change reported.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.ObservableEmitter;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ObservableEmitter target;

    public PreferenceChangeListener(ObservableEmitter target) {
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        target.onNext(s);
    }

}
