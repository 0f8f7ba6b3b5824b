package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the analytics_data table, built by CoyoDatabase_Impl; its statements run on [database].
 */
public final class AnalyticsContextDao {
    public final RoomDatabase database;

    public AnalyticsContextDao(RoomDatabase __db) {
        this.database = __db;
    }
}
