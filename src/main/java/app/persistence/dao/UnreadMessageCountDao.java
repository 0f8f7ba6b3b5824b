package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the unread_message_count table, built by CoyoDatabase_Impl; its statements run on [database].
 */
public final class UnreadMessageCountDao {
    public final RoomDatabase database;

    public UnreadMessageCountDao(RoomDatabase __db) {
        this.database = __db;
    }
}
