/*
 * Adds a nullable displayName TEXT column to attachment at the version step given to the
 * constructor; rows already stored keep NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Store display name of attachments
 */
class AddAttachmentDisplayNameMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE attachment ADD COLUMN displayName TEXT")
    }
}
