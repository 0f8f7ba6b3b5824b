/*
 * Room migration, with versions chosen by the caller, that adds a hasMessagingPermission flag
 * column to contact.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddContactMessagingPermissionMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // A NOT NULL column needs this default, so existing rows read 0.
        db.execSQL("ALTER TABLE contact ADD COLUMN hasMessagingPermission INTEGER NOT NULL DEFAULT 0")
    }
}
