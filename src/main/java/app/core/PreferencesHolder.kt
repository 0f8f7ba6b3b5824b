/*
 * Wraps one SharedPrefsStorage and exposes it as a read-only property.
 */
package app.core

import app.db.migration.SharedPrefsStorage

class PreferencesHolder(
  val sharedPrefsStorage: SharedPrefsStorage,
)
