package app.timeline;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the `comment` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class CommentDaoImpl {
    public final RoomDatabase database;

    public CommentDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
