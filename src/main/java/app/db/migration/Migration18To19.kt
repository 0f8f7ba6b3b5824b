/*
 * Rebuilds attachment_upload, attachment_download and message_attachment with most foreign keys
 * marked DEFERRABLE INITIALLY DEFERRED, so SQLite checks those references at commit rather than
 * after each statement. Each table is created as a _temp copy, filled by position with SELECT *,
 * and the old table is dropped. The copy is then renamed into place and its indexes are recreated.
 * The channel sync markers are cleared once all three tables are done.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.CommonHelpers

/**
 * Recreate attachment_upload, attachment_download, message_attachment tables and indexes
 */
class Migration18To19(private val sharedPrefsStorage: SharedPrefsStorage) : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The channelId reference has no DEFERRABLE clause, so it is still checked statement by
        // statement, while the file_upload and attachment references wait for commit.
        db.execSQL("CREATE TABLE IF NOT EXISTS attachment_upload_temp (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION)")
        db.execSQL("INSERT INTO attachment_upload_temp SELECT * FROM attachment_upload")
        db.execSQL("DROP TABLE attachment_upload")
        // Indexes follow the rename because dropping attachment_upload removed the old ones; the
        // last string starts attachment_download, which the next group finishes.
        CommonHelpers.writeFourStrings(
            db,
            "ALTER TABLE attachment_upload_temp RENAME TO attachment_upload",
            "CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON attachment_upload (`attachmentId`)",
            "CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON attachment_upload (`channelId`)",
            "CREATE TABLE IF NOT EXISTS attachment_download_temp (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )
        CommonHelpers.writeFourStrings(
            db,
            "INSERT INTO attachment_download_temp SELECT * FROM attachment_download",
            "DROP TABLE attachment_download",
            "ALTER TABLE attachment_download_temp RENAME TO attachment_download",
            "CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON attachment_download (`downloadId`)"
        )
        // attachment_download has to be complete before this group runs, because
        // message_attachment is rebuilt with all four of its steps here.
        CommonHelpers.writeFourStrings(
            db,
            "CREATE TABLE IF NOT EXISTS message_attachment_temp (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "INSERT INTO message_attachment_temp SELECT * FROM message_attachment",
            "DROP TABLE message_attachment",
            "ALTER TABLE message_attachment_temp RENAME TO message_attachment"
        )
        // Restores both message_attachment indexes only after the rename above has given the table
        // its final name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON message_attachment (`messageId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON message_attachment (`attachmentId`)")
        // Reached only after all three rebuilds succeed.
        sharedPrefsStorage.clearChannelSyncMarkers()
    }
}
