/*
 * Creates indexes on channelId and contactId of unread_message_count. IF NOT EXISTS makes each
 * statement a no-op when an index of that name is already present, so running it again does not
 * fail.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds indexes on the unread_message_count table
 */
class AddUnreadCountIndexesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_unread_message_count_channelId` ON unread_message_count (`channelId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_unread_message_count_contactId` ON unread_message_count (`contactId`)")
    }
}
