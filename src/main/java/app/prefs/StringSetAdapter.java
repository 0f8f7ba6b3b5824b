/*
 * Singleton PreferenceAdapter for string sets, returning read-only views.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

public final class StringSetAdapter implements PreferenceAdapter {

    public static final StringSetAdapter INSTANCE = new StringSetAdapter();

    @Override
    public void putValue(String key, Object preference, SharedPreferences.Editor editor) {
        editor.putStringSet(key, (Set) preference);
    }

    @Override
    public Object getValue(String key, SharedPreferences preference, Object defValue) {
        // The platform says the set from getStringSet must not be modified, so callers get a
        // read-only view; a null default with no stored set makes the wrapper throw.
        return Collections.unmodifiableSet(preference.getStringSet(key, (Set) defValue));
    }

}
