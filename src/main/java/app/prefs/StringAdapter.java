/*
 * Singleton PreferenceAdapter for String values; unlike the boxed adapters, nothing is unboxed, so
 * a null value or default passes straight through.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class StringAdapter implements PreferenceAdapter {

    public static final StringAdapter INSTANCE = new StringAdapter();

    @Override
    public void putValue(String key, Object preference, SharedPreferences.Editor editor) {
        editor.putString(key, (String) preference);
    }

    @Override
    public Object getValue(String key, SharedPreferences preference, Object defValue) {
        return preference.getString(key, (String) defValue);
    }

}
