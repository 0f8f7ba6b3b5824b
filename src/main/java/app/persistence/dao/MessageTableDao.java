package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the send_channel_read table, built by CoyoDatabase_Impl; its statements run on [database].
 */
public final class MessageTableDao {
    public final RoomDatabase database;

    public MessageTableDao(RoomDatabase __db) {
        this.database = __db;
    }
}
