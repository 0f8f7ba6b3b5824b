package app.persistence.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the `video_preview_data` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class VideoPreviewDataDao {
    public final RoomDatabase database;

    public VideoPreviewDataDao(RoomDatabase database) {
        this.database = database;
    }
}
