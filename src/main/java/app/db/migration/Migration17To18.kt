/*
 * Rebuilds seven tables at schema version 17 so they carry the foreign keys and indexes declared
 * here, then clears the channel sync markers. Each table goes through the same steps: create a
 * _temp copy with the new constraints, copy the rows across, drop the old table, rename the copy
 * into its place and recreate that table's indexes. The statements are handed to
 * CommonHelpers.writeFourStrings four at a time, so a group can end partway through one table's
 * sequence and the next group finishes it; the strings must keep the listed order across groups.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.CommonHelpers

/**
 * Recreates the attachment and channel related tables with their foreign keys and indexes
 */
class Migration17To18(private val sharedPrefsStorage: SharedPrefsStorage) : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The insert below uses SELECT *, which maps columns by position, so this copy must list
        // id and then downloadId in the same order as attachment_download.
        db.execSQL("CREATE TABLE IF NOT EXISTS attachment_download_temp (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // A row that breaks the new NOT NULL or primary key rules makes this insert fail, and the
        // migration stops before anything is dropped.
        db.execSQL("INSERT INTO attachment_download_temp SELECT * FROM attachment_download")
        // Dropping the table also drops its indexes, which is why
        // index_attachment_download_downloadId is created again after the rename.
        db.execSQL("DROP TABLE attachment_download")
        // Finishes attachment_download with the rename and then its index, so the index lands on
        // the final table name; the rest of the group starts attachment_upload.
        CommonHelpers.writeFourStrings(
            db,
            "ALTER TABLE attachment_download_temp RENAME TO attachment_download",
            "CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON attachment_download (`downloadId`)",
            "CREATE TABLE IF NOT EXISTS attachment_upload_temp (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )",
            "INSERT INTO attachment_upload_temp SELECT * FROM attachment_upload"
        )
        // Completes attachment_upload; both of its indexes come after the rename because the
        // dropped table took its old indexes with it.
        CommonHelpers.writeFourStrings(
            db,
            "DROP TABLE attachment_upload",
            "ALTER TABLE attachment_upload_temp RENAME TO attachment_upload",
            "CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON attachment_upload (`attachmentId`)",
            "CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON attachment_upload (`channelId`)"
        )
        // channel_contact goes through all four steps in this one group; active and deleted stay
        // nullable, so NULLs in old rows copy over unchanged.
        CommonHelpers.writeFourStrings(
            db,
            "CREATE TABLE IF NOT EXISTS channel_contact_temp (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `active` INTEGER, `deleted` INTEGER, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )",
            "INSERT INTO channel_contact_temp SELECT * FROM channel_contact",
            "DROP TABLE channel_contact",
            "ALTER TABLE channel_contact_temp RENAME TO channel_contact"
        )
        // The two channel_contact indexes must follow the rename in the group above; channel_draft
        // is then created and filled, and its drop and rename come in the next group.
        CommonHelpers.writeFourStrings(
            db,
            "CREATE INDEX IF NOT EXISTS `index_channel_contact_channelId` ON channel_contact (`channelId`)",
            "CREATE INDEX IF NOT EXISTS `index_channel_contact_contactId` ON channel_contact (`contactId`)",
            "CREATE TABLE IF NOT EXISTS channel_draft_temp (`channelId` TEXT NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )",
            "INSERT INTO channel_draft_temp SELECT * FROM channel_draft"
        )
        // channel_draft has no index to restore, so the rebuild of message_attachment starts right
        // after its rename. Because of the composite key, a duplicate pair of messageId and
        // attachmentId in the old rows would make the insert fail.
        CommonHelpers.writeFourStrings(
            db,
            "DROP TABLE channel_draft",
            "ALTER TABLE channel_draft_temp RENAME TO channel_draft",
            "CREATE TABLE IF NOT EXISTS message_attachment_temp (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "INSERT INTO message_attachment_temp SELECT * FROM message_attachment"
        )
        // Restores both message_attachment indexes once the renamed table exists.
        CommonHelpers.writeFourStrings(
            db,
            "DROP TABLE message_attachment",
            "ALTER TABLE message_attachment_temp RENAME TO message_attachment",
            "CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON message_attachment (`messageId`)",
            "CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON message_attachment (`attachmentId`)"
        )
        // send_channel_read is rebuilt whole in this group, with a composite key on channelId and
        // contactId.
        CommonHelpers.writeFourStrings(
            db,
            "CREATE TABLE IF NOT EXISTS send_channel_read_temp (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )",
            "INSERT INTO send_channel_read_temp SELECT * FROM send_channel_read",
            "DROP TABLE send_channel_read",
            "ALTER TABLE send_channel_read_temp RENAME TO send_channel_read"
        )
        // Gives send_channel_read its indexes, then creates and fills unread_message_count_temp;
        // the drop and rename for that table run as direct calls below.
        CommonHelpers.writeFourStrings(
            db,
            "CREATE INDEX IF NOT EXISTS `index_send_channel_read_channelId` ON send_channel_read (`channelId`)",
            "CREATE INDEX IF NOT EXISTS `index_send_channel_read_contactId` ON send_channel_read (`contactId`)",
            "CREATE TABLE IF NOT EXISTS unread_message_count_temp (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )",
            "INSERT INTO unread_message_count_temp SELECT * FROM unread_message_count"
        )
        // No indexes are recreated for unread_message_count in this step;
        // AddUnreadCountIndexesMigration creates them with IF NOT EXISTS.
        db.execSQL("DROP TABLE unread_message_count")
        db.execSQL("ALTER TABLE unread_message_count_temp RENAME TO unread_message_count")
        // Reached only if every schema statement above returned without throwing.
        sharedPrefsStorage.clearChannelSyncMarkers()
    }
}
