/*
 * Singleton PreferenceAdapter for Boolean values; both value and default must be Boolean, and a
 * null one fails when unboxed.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class BooleanAdapter implements PreferenceAdapter {

    public static final BooleanAdapter INSTANCE = new BooleanAdapter();

    @Override
    public void putValue(String key, Object preference, SharedPreferences.Editor editor) {
        editor.putBoolean(key, (Boolean) preference);
    }

    @Override
    public Object getValue(String key, SharedPreferences preference, Object defValue) {
        return preference.getBoolean(key, (Boolean) defValue);
    }

}
