package app.persistence.dao;

import app.worker.TaskCallable;
import app.content.VideoPreviewData;
import androidx.room.RoomSQLiteQuery;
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

    /** The widget's stored video preview, or null (TaskCallable kind 18). */
    public final VideoPreviewData getVideoWidget(String widgetId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video_preview_data WHERE id = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        return (VideoPreviewData) new TaskCallable(18, this, query).call();
    }
}
