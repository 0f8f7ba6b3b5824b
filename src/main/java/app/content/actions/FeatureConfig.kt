package app.content.actions

import app.db.migration.SharedPrefsStorage

/**
 * The settings the article screen reads through FeatureManager.config: stored switches by name (values), and read
 * tracking, which the analytics licence allows.
 */
class FeatureConfig(private val sharedPrefsStorage: SharedPrefsStorage) {
    val values get() = this
    val preferences get() = this // the feeds' tabs' name (AppTabsFunction)

    fun get(key: String, default: Boolean): Boolean = sharedPrefsStorage.rxPreferences.booleanPref(key, default).get()

    fun isReadTrackingEnabled(): Boolean = sharedPrefsStorage.isCoyoAnalyticsLicenseAvailable()
}
