package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the `communities` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class CommunityDao {
    public final RoomDatabase database;
    public final app.db.migration.MessengerJsonCodec converters = new app.db.migration.MessengerJsonCodec();

    public CommunityDao(RoomDatabase database) {
        this.database = database;
    }
}
