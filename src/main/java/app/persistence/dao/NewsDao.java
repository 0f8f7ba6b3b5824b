package app.persistence.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.News;
import app.db.migration.MessengerJsonCodec;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the news table (CoyoMemoryDatabase): inserts ignore existing rows, updates go by key;
 * each write runs in its own transaction.
 */
public final class NewsDao extends BaseDao implements FlagChangeListener, app.api.CommentDao {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final MultiEntityInsertionAdapter insertAdapter;
    public final NewsDeleteUpdateAdapter updateAdapter;
    public final NewsStatement translationDisplayedStatement;
    public final NewsStatement contentTranslatableStatement;
    public final NewsStatement deleteForAppStatement;
    public final NewsStatement deletePersonalFeedStatement;
    public final NewsStatement likeCountStatement;
    public final NewsStatement subscribedStatement;

    public NewsDao(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, __db, 2);
        this.updateAdapter = new NewsDeleteUpdateAdapter(this, __db, 1);
        CoyoMemoryDatabase memoryDatabase = (CoyoMemoryDatabase) __db;
        this.translationDisplayedStatement = new NewsStatement(memoryDatabase, 6);
        this.contentTranslatableStatement = new NewsStatement(memoryDatabase, 7);
        this.deleteForAppStatement = new NewsStatement(memoryDatabase, 10);
        this.deletePersonalFeedStatement = new NewsStatement(memoryDatabase, 11);
        this.likeCountStatement = new NewsStatement(memoryDatabase, 13);
        this.subscribedStatement = new NewsStatement(memoryDatabase, 8);
    }

    @Override
    public final void update(Object item) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList items) {
        database.assertNotMainThread();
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
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List insert(List items) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            List ids = insertAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    /** Statement kind 13: the article's like counts. */
    public final int updateLikeCount(String id, LikeCountResponse likes) {
        SupportSQLiteStatement statement = this.likeCountStatement.acquire();
        String json = this.converters.likeCountToJson(likes);
        if (json == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, json);
        }
        statement.bindString(2, id);
        return run(this.likeCountStatement, statement);
    }

    /** Statement kind 7: whether the article's content can be translated, on its row of that feed kind. */
    public final void updateArticleContentTranslatableStatus(boolean translatable, String id, boolean personalFeedItem) {
        SupportSQLiteStatement statement = this.contentTranslatableStatement.acquire();
        statement.bindLong(1, translatable ? 1 : 0);
        statement.bindString(2, id);
        statement.bindLong(3, personalFeedItem ? 1 : 0);
        run(this.contentTranslatableStatement, statement);
    }

    /** Statement kind 10: the app's news that are not personal feed items. */
    public final void unsubscribeForApp(String appId) {
        SupportSQLiteStatement statement = this.deleteForAppStatement.acquire();
        statement.bindString(1, appId);
        run(this.deleteForAppStatement, statement);
    }

    /** Statement kind 11: the personal feed's news. */
    public final void unsubscribeAll() {
        run(this.deletePersonalFeedStatement, this.deletePersonalFeedStatement.acquire());
    }

    /** Statement kind 8: the article's subscription flag (every feed kind's row of the id). */
    @Override
    public final void onFlagChanged(String id, boolean flag) {
        SupportSQLiteStatement statement = this.subscribedStatement.acquire();
        statement.bindLong(1, flag ? 1 : 0);
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        run(this.subscribedStatement, statement);
    }

    /** Marks the listed articles subscribed (as the other memory DAOs' list forms do). */
    public final void subscribeForNotifications(List<String> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder("UPDATE news SET subscribedForNotifications = ? WHERE id IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        SupportSQLiteStatement statement = this.database.compileStatement(builder.append(")").toString());
        statement.bindLong(1, 1);
        int index = 2;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The stored article with that id (any feed kind), read like the feed's rows; null when none is stored. */
    public final News getById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE id = ? LIMIT 1", 1);
        query.bindString(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            List<?> rows = new NewsObserver(this, query, 0).createObservable().convertRows(cursor);
            return rows.isEmpty() ? null : (News) rows.get(0);
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The like counts stored with the article (any feed kind). */
    public final LikeCountResponse getLikeCount(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM news WHERE id = ? LIMIT 1", 1);
        query.bindString(1, id);
        return readLikeCount(query);
    }

    /** The like counts stored with the article's row of an app's feed (isLocalAppId) or of the personal feed. */
    public final LikeCountResponse getLikeCount(String id, boolean isLocalAppId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM news WHERE id = ? AND personalFeedItem = ? LIMIT 1", 2);
        query.bindString(1, id);
        query.bindLong(2, isLocalAppId ? 0 : 1);
        return readLikeCount(query);
    }

    /** The feed's news, newest first: an app's news (perApp) or the personal feed's, as the delete statements split them. */
    public final DataSource.Factory<Integer, News> getNews(String appId, boolean perApp) {
        RoomSQLiteQuery query;
        if (perApp) {
            query = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE appId = ? AND personalFeedItem = 0 ORDER BY publishDate DESC", 1);
            query.bindString(1, appId);
        } else {
            query = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE personalFeedItem = 1 ORDER BY publishDate DESC", 0);
        }
        return new NewsObserver(this, query, 0);
    }

    /** How many news of that feed are stored (the offset its next page starts at). */
    public final int countNews(String appId, boolean perApp) {
        RoomSQLiteQuery query;
        if (perApp) {
            query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM news WHERE appId = ? AND personalFeedItem = 0", 1);
            query.bindString(1, appId);
        } else {
            query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM news WHERE personalFeedItem = 1", 0);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private LikeCountResponse readLikeCount(RoomSQLiteQuery query) {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? this.converters.parseLikeCountResponse(cursor.isNull(0) ? null : cursor.getString(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    int run(NewsStatement shared, SupportSQLiteStatement statement) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            shared.release(statement);
        }
    }
}
