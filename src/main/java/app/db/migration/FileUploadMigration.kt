/*
 * Adds a NOT NULL sendOriginalFile column, 0 by default, to file_upload for whichever start and
 * end versions the caller passes.
 */
package app.db.migration

import androidx.room.migration.Migration as DatabaseMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class FileUploadMigration(start: Int, end: Int) : DatabaseMigration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE file_upload ADD COLUMN sendOriginalFile INTEGER NOT NULL DEFAULT 0")
    }
}
