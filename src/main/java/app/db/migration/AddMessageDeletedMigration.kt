/*
 * Adds deleted to message as a NOT NULL INTEGER, so every message stored before this step starts
 * with the default 0.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Store deleted flag for messages
 */
class AddMessageDeletedMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE message ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0")
    }
}
