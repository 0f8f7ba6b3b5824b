package app.prefs;

import android.content.SharedPreferences;

/**
 * Reads and writes preference values of one type.
 */
public interface PreferenceAdapter {

    /**
     * Writes the value through the editor; committing the edit is the caller's job.
     */
    void putValue(String key, Object preference, SharedPreferences.Editor editor);

    Object getValue(String key, SharedPreferences preference, Object defValue);

}
