package app.preferences

import android.content.SharedPreferences

/**
 * Wraps a SharedPreferences instance so it can be passed around as one type.
 */
class SharedPreferencesHolder(val preferences: SharedPreferences) {

    /** The marker stored under the two keys; null while neither holds a value (Long.MIN_VALUE marks a missing key). */
    fun readSyncMarker(minKey: String, maxKey: String): SyncMarker? {
        val min = preferences.getLong(minKey, Long.MIN_VALUE)
        val max = preferences.getLong(maxKey, Long.MIN_VALUE)
        return if (min < 0L && max < 0L) null else SyncMarker(min, max)
    }

    fun writeSyncMarker(minKey: String, maxKey: String, marker: SyncMarker) {
        preferences.edit().putLong(minKey, marker.min).putLong(maxKey, marker.max).apply()
    }
}
