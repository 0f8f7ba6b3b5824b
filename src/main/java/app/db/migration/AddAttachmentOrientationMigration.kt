/*
 * Room migration, with versions chosen by the caller, that adds an orientation column to
 * attachment.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddAttachmentOrientationMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // The column is nullable with no default, so existing rows read NULL.
        db.execSQL("ALTER TABLE attachment ADD COLUMN `orientation` INTEGER")
    }
}
