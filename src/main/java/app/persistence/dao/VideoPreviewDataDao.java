package app.persistence.dao;

import app.worker.TaskCallable;
import app.content.VideoPreviewData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the `video_preview_data` table (CoyoMemoryDatabase); its queries run through the callables that
 * read {@link #database}.
 */
public final class VideoPreviewDataDao extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<VideoPreviewData> updateAdapter;

    public VideoPreviewDataDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 13);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoPreviewData>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `video_preview_data` SET `id` = ?,`thumbnailUrl` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, VideoPreviewData entity) {
                if (entity.id == null) statement.bindNull(1); else statement.bindString(1, entity.id);
                if (entity.thumbnailUrl == null) statement.bindNull(2); else statement.bindString(2, entity.thumbnailUrl);
                if (entity.id == null) statement.bindNull(3); else statement.bindString(3, entity.id);
            }
        };
    }

    @Override
    public final void update(Object item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle((VideoPreviewData) item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insert(Object item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List insert(List items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List ids = insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    /** The widget's stored video preview, or null (TaskCallable kind 18). */
    public final VideoPreviewData getVideoWidget(String widgetId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video_preview_data WHERE id = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        return (VideoPreviewData) new TaskCallable(18, this, query).call();
    }
}
