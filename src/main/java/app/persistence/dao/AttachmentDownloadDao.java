package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the attachment_download table, built by CoyoDatabase_Impl; its statements run on [database].
 */
public final class AttachmentDownloadDao {
    public final RoomDatabase database;

    public AttachmentDownloadDao(RoomDatabase __db) {
        this.database = __db;
    }
}
