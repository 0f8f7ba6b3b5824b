package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the `homepage` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class HomepageDao {
    public final RoomDatabase database;

    public HomepageDao(RoomDatabase database) {
        this.database = database;
    }
}
