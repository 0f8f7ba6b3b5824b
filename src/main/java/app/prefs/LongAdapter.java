/*
 * Singleton PreferenceAdapter for Long values; both value and default must be Long, and a null one
 * fails when unboxed.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class LongAdapter implements PreferenceAdapter {

    public static final LongAdapter INSTANCE = new LongAdapter();

    @Override
    public void putValue(String key, Object preference, SharedPreferences.Editor editor) {
        editor.putLong(key, (Long) preference);
    }

    @Override
    public Object getValue(String key, SharedPreferences preference, Object defValue) {
        return preference.getLong(key, (Long) defValue);
    }

}
