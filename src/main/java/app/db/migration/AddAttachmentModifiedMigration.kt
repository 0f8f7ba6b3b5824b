/*
 * Adds a nullable modified INTEGER column to attachment at the version step given to the
 * constructor; rows stored before it hold NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Store last modified date of attachments
 */
class AddAttachmentModifiedMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE attachment ADD COLUMN modified INTEGER")
    }
}
