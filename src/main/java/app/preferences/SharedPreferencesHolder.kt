package app.preferences

import android.content.SharedPreferences

/**
 * Wraps a SharedPreferences instance so it can be passed around as one type.
 */
class SharedPreferencesHolder(val sharedPreferences: SharedPreferences)
