/*
 * Carries one account preference store; only code in this module can construct it.
 */
package app.attachment2

import app.db.migration.SharedPrefsStorage

class SharedPrefsHolder internal constructor(val accountStorage: SharedPrefsStorage)
