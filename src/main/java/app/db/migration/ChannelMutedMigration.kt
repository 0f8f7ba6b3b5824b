/*
 * Upgrades the database from version 16 to 17 by adding a muted column to channel, 0 by default,
 * then deletes the stored channel sync markers.
 */
package app.db.migration

import androidx.room.migration.Migration as DatabaseMigration
import androidx.sqlite.db.SupportSQLiteDatabase

/*
 * Migration to add muted property to channel
 */
class ChannelMutedMigration(private val sharedPrefsStorage: SharedPrefsStorage) : DatabaseMigration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE channel ADD COLUMN muted INTEGER DEFAULT 0")

        sharedPrefsStorage.clearChannelSyncMarkers()
    }
}
