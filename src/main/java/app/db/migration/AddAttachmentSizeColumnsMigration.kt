/*
 * Adds nullable width and height INTEGER columns to attachment in two statements; rows that
 * already exist get NULL in both.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Store width and height for attachments
 */
class AddAttachmentSizeColumnsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE attachment ADD COLUMN width INTEGER")
        db.execSQL("ALTER TABLE attachment ADD COLUMN height INTEGER")
    }
}
