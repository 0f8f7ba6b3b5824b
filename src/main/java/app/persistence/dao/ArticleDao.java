/*
 * Stores and reads LatestBlogArticle rows of the latest_blog_article table through Room. Each
 * write method runs one adapter or BaseDao call inside its own transaction, marks it successful
 * only after the call returns and ends it in a finally block, so a thrown exception rolls the
 * write back. The two read methods acquire the same widgetId query and differ only in the
 * ArticleQueryCallable variant they pass, which picks a list of all matching rows or just the
 * first; the callable also uses this DAO's converter and database and releases the query.
 */
package app.persistence.dao;

import androidx.room.RoomSQLiteQuery;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import adapter.EntityInsertionAdapter;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import app.content.LatestBlogArticle;

import java.util.ArrayList;
import java.util.List;

public final class ArticleDao extends BaseDao {
    /**
     * Shared with ArticleQueryCallable, which parses the three stored target columns with it.
     */
    public final MessengerJsonCodec converter = new MessengerJsonCodec();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Kind 1 of LatestBlogArticleUpdater; both update overloads run through it.
     */
    public final LatestBlogArticleUpdater updateAdapter;

    public ArticleDao(CoyoMemoryDatabase coyoMemoryDatabase) {
        this.database = coyoMemoryDatabase;
        this.insertAdapter = new EntityInsertionAdapter(this, coyoMemoryDatabase, 25);
        new LatestBlogArticleUpdater(this, coyoMemoryDatabase, 0);
        this.updateAdapter = new LatestBlogArticleUpdater(this, coyoMemoryDatabase, 1);
    }

    @Override
    public final void update(Object obj) {
        LatestBlogArticle latestBlogArticle = (LatestBlogArticle) obj;
        RoomDatabase appDatabase = this.database;
        // Room throws here when called on the main thread, before any transaction is opened.
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(latestBlogArticle);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final Object upsert(Object obj) {
        LatestBlogArticle latestBlogArticle = (LatestBlogArticle) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // Delegates to BaseDao's upsert; running it inside this transaction makes its writes
            // commit or roll back as one unit.
            super.upsert(latestBlogArticle);
            appDatabase.setTransactionSuccessful();
            // Returns the same instance it was given; the finally block still ends the transaction
            // after the return value is computed.
            return latestBlogArticle;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void upsert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            super.upsert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final long insert(Object obj) {
        LatestBlogArticle latestBlogArticle = (LatestBlogArticle) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // The id comes from the insertion adapter and is returned only after the transaction
            // is marked successful.
            long id = this.insertAdapter.insertAndReturnId(latestBlogArticle);
            appDatabase.setTransactionSuccessful();
            return id;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final List insert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            List ids = this.insertAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /** The widget's stored article, or null (ArticleQueryCallable single-row variant). */
    public final LatestBlogArticle getArticle(String widgetId) {
        // One bind slot is acquired for the single widgetId placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM latest_blog_article WHERE widgetId = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        // call runs synchronously on this thread, closes the cursor and releases the query; it
        // yields null when no row matches and only the first row when several do.
        return (LatestBlogArticle) new ArticleQueryCallable(this, query, 1).call();
    }

    /** The widget's stored articles (ArticleQueryCallable variant 0). */
    @SuppressWarnings("unchecked")
    public final List<LatestBlogArticle> getLatestArticles(String widgetId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM latest_blog_article WHERE widgetId = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        return (List<LatestBlogArticle>) new ArticleQueryCallable(this, query, 0).call();
    }
}
