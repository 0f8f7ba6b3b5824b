package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the channel table, built by CoyoDatabase_Impl; its statements run on [database].
 */
public final class ChannelDao {
    public final RoomDatabase database;

    public ChannelDao(RoomDatabase __db) {
        this.database = __db;
    }
}
