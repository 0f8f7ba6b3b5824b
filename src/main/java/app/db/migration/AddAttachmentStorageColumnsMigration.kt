/*
 * Adds four nullable columns to attachment: fileId, storage, storageAvailable and webViewLink.
 * There is one ALTER TABLE for each because SQLite adds a single column per statement, and
 * existing rows read NULL in all four.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds file id, storage and web view link columns to attachments
 */
class AddAttachmentStorageColumnsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE attachment ADD COLUMN fileId TEXT")
        db.execSQL("ALTER TABLE attachment ADD COLUMN storage TEXT")
        db.execSQL("ALTER TABLE attachment ADD COLUMN storageAvailable INTEGER")
        db.execSQL("ALTER TABLE attachment ADD COLUMN webViewLink TEXT")
    }
}
