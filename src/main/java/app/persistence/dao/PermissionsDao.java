package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the `permissions` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class PermissionsDao {
    public final RoomDatabase database;

    public PermissionsDao(RoomDatabase database) {
        this.database = database;
    }
}
