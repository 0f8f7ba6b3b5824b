package app.prefs;

import android.content.SharedPreferences;

import flow.PreferenceChangeNotifier;
import function.Subscriber;

/**
 * Passes the key of each changed preference on to the notifier given at construction.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Subscriber target;

    public PreferenceChangeListener(PreferenceChangeNotifier target) {
        // The field is typed Subscriber, but the constructor only accepts a
        // PreferenceChangeNotifier, so the cast below always succeeds.
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        ((PreferenceChangeNotifier) target).notifyChanged(s);
    }

}
