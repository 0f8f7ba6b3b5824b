package app.api

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import app.db.migration.SharedPrefsStorage

/**
 * Groups the API client and shared-preferences storage for settings code.
 */
class SettingsRepository(
    val coyoApiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage
)
