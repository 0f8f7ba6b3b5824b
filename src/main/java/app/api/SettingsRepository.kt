package app.api

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import app.db.migration.SharedPrefsStorage

/**
 * Groups the API client and shared-preferences storage for settings code.
 */
class SettingsRepository(
    val coyoApiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage
) {
    /** The languages the server offers (the language screen lists them). */
    suspend fun getLanguages() = coyoApiInterface.getLanguages()

    /** The content language the user chose (stored in the session preferences). */
    fun getContentLanguage(): String = sharedPrefsStorage.contentLanguage
}
