package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the `event` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class EventDao {
    public final RoomDatabase database;

    public EventDao(RoomDatabase database) {
        this.database = database;
    }
}
