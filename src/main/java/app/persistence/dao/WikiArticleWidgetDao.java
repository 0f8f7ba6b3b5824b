package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import app.db.migration.MessengerJsonCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the wiki_article_widget table (CoyoMemoryDatabase): inserts ignore existing rows, updates go by key;
 * each write runs in its own transaction.
 */
public final class WikiArticleWidgetDao extends BaseDao {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final MultiEntityInsertionAdapter insertAdapter;
    public final WikiArticleWidgetDeletionAdapter updateAdapter;

    public WikiArticleWidgetDao(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, __db, 16);
        this.updateAdapter = new WikiArticleWidgetDeletionAdapter(this, __db, 1);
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

    /** The widget's stored article, or null (WikiArticleWidgetQueryCallable kind 0). */
    public final WikiArticleWidget getSingleWikiArticle(String widgetId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wiki_article_widget WHERE widgetId = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        return (WikiArticleWidget) new WikiArticleWidgetQueryCallable(this, query, 0).call();
    }

    /** The widget's stored articles (WikiArticleWidgetQueryCallable list kind). */
    @SuppressWarnings("unchecked")
    public final List<WikiArticleWidget> getLatestWikiArticles(String widgetId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wiki_article_widget WHERE widgetId = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        return (List<WikiArticleWidget>) new WikiArticleWidgetQueryCallable(this, query, 1).call();
    }
}
