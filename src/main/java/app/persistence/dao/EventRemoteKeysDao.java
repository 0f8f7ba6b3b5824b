package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the `eventRemoteKeys` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class EventRemoteKeysDao {
    public final RoomDatabase database;

    public EventRemoteKeysDao(RoomDatabase database) {
        this.database = database;
    }
}
