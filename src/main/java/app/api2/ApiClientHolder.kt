/*
 * Wraps an API interface supplied at construction and exposes it as coyoApi; only code in this
 * module can construct it.
 */
package app.api2

import android.webkit.CookieManager
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.api.CoyoApiInterface

class ApiClientHolder internal constructor(
  sharedPrefsStorage: SharedPrefsStorage,
  cookieManager: CookieManager,
  coyoApiInterface: CoyoApiInterface
) {
  val coyoApi: CoyoApiInterface = coyoApiInterface
}
