/*
 * Singleton PreferenceAdapter for Integer values; both value and default must be Integer, and a
 * null one fails when unboxed.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class IntAdapter implements PreferenceAdapter {

    public static final IntAdapter INSTANCE = new IntAdapter();

    @Override
    public void putValue(String key, Object preference, SharedPreferences.Editor editor) {
        editor.putInt(key, (Integer) preference);
    }

    @Override
    public Object getValue(String key, SharedPreferences preference, Object defValue) {
        return preference.getInt(key, (Integer) defValue);
    }

}
