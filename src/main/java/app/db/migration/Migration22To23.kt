/*
 * Adds a nullable cover TEXT column to contact, leaving existing rows NULL there, and then clears
 * the contact sync markers.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Store contact cover
 */
class Migration22To23(private val sharedPrefsStorage: SharedPrefsStorage) : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE contact ADD COLUMN cover TEXT")
        sharedPrefsStorage.clearContactSyncMarkers()
    }
}
