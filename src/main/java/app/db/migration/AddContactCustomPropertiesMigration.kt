/*
 * Room migration from version 14 to 15 that adds a nullable customProperties text column to
 * contact, then clears the contact sync markers in sharedPrefsStorage.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddContactCustomPropertiesMigration(
    private val sharedPrefsStorage: SharedPrefsStorage
) : Migration(14, 15) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE contact ADD COLUMN customProperties TEXT")
        sharedPrefsStorage.clearContactSyncMarkers()
    }
}
