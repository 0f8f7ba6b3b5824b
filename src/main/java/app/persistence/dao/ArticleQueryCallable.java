/*
 * Turns the rows of a bound latest_blog_article query into LatestBlogArticle objects, either all
 * of them as a list or only the first. Both branches run the query on the DAO's database, look
 * each column up by name, read every nullable column with an isNull check, and send the three
 * target columns through the DAO's converter. The query is released in a finally block, so each
 * instance serves one call and ArticleDao acquires a fresh query for every read.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget;
import androidx.room.RoomSQLiteQuery;
import app.content.LatestBlogArticle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArticleQueryCallable implements Callable {
    // 0 reads every row into a list, any other value reads only the first row
    public final int variant;
    /**
     * Supplies both the database the query runs on and the converter for the target columns.
     */
    public final ArticleDao dao;
    /**
     * Must have its parameters bound before call; it is released when call finishes, whether or
     * not it throws.
     */
    public final RoomSQLiteQuery query;

    /**
     * The variant is fixed at construction; ArticleDao passes 0 for the list read and 1 for the
     * single-row read.
     */
    public ArticleQueryCallable(ArticleDao articleDao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.variant = i;
        this.dao = articleDao;
        this.query = roomSqlQuery;
    }

    /**
     * Reads happen on the calling thread; ArticleDao calls this directly rather than through an
     * executor.
     */
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                String articleId;
                String widgetId;
                String title;
                RoomSQLiteQuery roomSqlQuery = this.query;
                ArticleDao articleDao = this.dao;
                // No cancellation signal is passed, so the read runs to completion once started.
                Cursor cursor = DBUtil.query(articleDao.database, roomSqlQuery, false, null);
                try {
                    // Lookups are by name, so a missing column throws here, before any row is
                    // read, while a reordered table still reads correctly.
                    int articleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                    int widgetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int senderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int publishDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publishDate");
                    int publishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "published");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int teaserImageWideFileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserImageWideFileId");
                    int teaserImageWideSenderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserImageWideSenderId");
                    int appDisplayNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appDisplayName");
                    int articleTargetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "articleTarget");
                    int appTargetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appTarget");
                    int senderTargetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderTarget");
                    int teaserTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserText");
                    // Sized from the row count; zero rows give an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and ends
                    // the loop after the last row.
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(articleIdColumn)) {
                            articleId = null;
                        } else {
                            articleId = cursor.getString(articleIdColumn);
                        }
                        if (cursor.isNull(widgetIdColumn)) {
                            widgetId = null;
                        } else {
                            widgetId = cursor.getString(widgetIdColumn);
                        }
                        if (cursor.isNull(titleColumn)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleColumn);
                        }
                        String senderName = cursor.isNull(senderNameColumn) ? null : cursor.getString(senderNameColumn);
                        // modified starts as null and is set only for a non-NULL column, which
                        // gives the same result as the ternaries around it.
                        Long modified = null;
                        // Without the isNull test a NULL timestamp would read as 0 from getLong;
                        // with it, publishDate stays null, so callers can tell an unset date from
                        // the epoch.
                        Long publishDate = cursor.isNull(publishDateColumn) ? null : Long.valueOf(cursor.getLong(publishDateColumn));
                        Long published = cursor.isNull(publishedColumn) ? null : Long.valueOf(cursor.getLong(publishedColumn));
                        Long created = cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn));
                        if (!cursor.isNull(modifiedColumn)) {
                            modified = Long.valueOf(cursor.getLong(modifiedColumn));
                        }
                        String teaserImageWideFileId = cursor.isNull(teaserImageWideFileIdColumn) ? null : cursor.getString(teaserImageWideFileIdColumn);
                        String teaserImageWideSenderId = cursor.isNull(teaserImageWideSenderIdColumn) ? null : cursor.getString(teaserImageWideSenderIdColumn);
                        String appDisplayName = cursor.isNull(appDisplayNameColumn) ? null : cursor.getString(appDisplayNameColumn);
                        // The converter receives null for a NULL column; all three target columns
                        // go through the same parse method.
                        ArticleTarget articleTarget = articleDao.converter.parseArticleTarget(cursor.isNull(articleTargetColumn) ? null : cursor.getString(articleTargetColumn));
                        ArticleTarget appTarget = articleDao.converter.parseArticleTarget(cursor.isNull(appTargetColumn) ? null : cursor.getString(appTargetColumn));
                        String senderTargetValue = cursor.isNull(senderTargetColumn) ? null : cursor.getString(senderTargetColumn);
                        ArticleTarget senderTarget = articleDao.converter.parseArticleTarget(senderTargetValue);
                        String teaserText = cursor.isNull(teaserTextColumn) ? null : cursor.getString(teaserTextColumn);
                        // Arguments follow LatestBlogArticle's constructor order, not the order of
                        // the column lookups; swapping two String arguments such as title and
                        // senderName would compile but store them in the wrong fields.
                        arrayList.add(new LatestBlogArticle(articleId, widgetId, title, senderName, publishDate, published, created, modified, teaserImageWideFileId, teaserImageWideSenderId, appDisplayName, articleTarget, appTarget, senderTarget, teaserText));
                    }
                    // The list holds one entry per matching row, in the order the cursor returns
                    // them.
                    return arrayList;
                } finally {
                    // Runs on every exit, including a failed column lookup, so the cursor is
                    // closed and the query is handed back to Room's pool.
                    cursor.close();
                    roomSqlQuery.release();
                }
            }
            default: {
                RoomSQLiteQuery roomSqlQuery = this.query;
                ArticleDao articleDao = this.dao;
                Cursor cursor = DBUtil.query(articleDao.database, roomSqlQuery, false, null);
                try {
                    int articleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                    int widgetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int senderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int publishDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publishDate");
                    int publishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "published");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int teaserImageWideFileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserImageWideFileId");
                    int teaserImageWideSenderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserImageWideSenderId");
                    int appDisplayNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appDisplayName");
                    int articleTargetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "articleTarget");
                    int appTargetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appTarget");
                    int senderTargetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderTarget");
                    int teaserTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserText");
                    // Stays null when the query returns no rows, which is what getArticle hands
                    // back.
                    LatestBlogArticle article = null;
                    // moveToFirst is false on an empty result; when several rows match, only the
                    // first is read and the rest are ignored.
                    if (cursor.moveToFirst()) {
                        String articleId = cursor.isNull(articleIdColumn) ? null : cursor.getString(articleIdColumn);
                        String widgetId = cursor.isNull(widgetIdColumn) ? null : cursor.getString(widgetIdColumn);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        String senderName = cursor.isNull(senderNameColumn) ? null : cursor.getString(senderNameColumn);
                        Long publishDate = cursor.isNull(publishDateColumn) ? null : Long.valueOf(cursor.getLong(publishDateColumn));
                        Long published = cursor.isNull(publishedColumn) ? null : Long.valueOf(cursor.getLong(publishedColumn));
                        Long created = cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn));
                        Long modified = cursor.isNull(modifiedColumn) ? null : Long.valueOf(cursor.getLong(modifiedColumn));
                        String teaserImageWideFileId = cursor.isNull(teaserImageWideFileIdColumn) ? null : cursor.getString(teaserImageWideFileIdColumn);
                        String teaserImageWideSenderId = cursor.isNull(teaserImageWideSenderIdColumn) ? null : cursor.getString(teaserImageWideSenderIdColumn);
                        String appDisplayName = cursor.isNull(appDisplayNameColumn) ? null : cursor.getString(appDisplayNameColumn);
                        ArticleTarget articleTarget = articleDao.converter.parseArticleTarget(cursor.isNull(articleTargetColumn) ? null : cursor.getString(articleTargetColumn));
                        ArticleTarget appTarget = articleDao.converter.parseArticleTarget(cursor.isNull(appTargetColumn) ? null : cursor.getString(appTargetColumn));
                        ArticleTarget senderTarget = articleDao.converter.parseArticleTarget(cursor.isNull(senderTargetColumn) ? null : cursor.getString(senderTargetColumn));
                        String teaserText = cursor.isNull(teaserTextColumn) ? null : cursor.getString(teaserTextColumn);
                        article = new LatestBlogArticle(articleId, widgetId, title, senderName, publishDate, published, created, modified, teaserImageWideFileId, teaserImageWideSenderId, appDisplayName, articleTarget, appTarget, senderTarget, teaserText);
                    }
                    // Returned after the finally block has closed the cursor; the built object
                    // holds only the values copied out of it.
                    return article;
                } finally {
                    // Cleanup matches the list branch: closed and released even when a lookup
                    // throws.
                    cursor.close();
                    roomSqlQuery.release();
                }
            }
        }
    }
}
