/*
 * Runs a bound Room query against the database of the given WikiArticleDao and maps the first
 * result row to a value when called. Modes 0 and 1 build a full WikiArticle from 25 named columns
 * and decode the author, translations, like count and permissions from stored JSON through the
 * DAO's MessengerJsonCodec. Every other mode reads only column 0 of the first row as like-count
 * JSON. A result with no rows gives null in each mode. No call releases the query; finalize does,
 * in every mode.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WikiArticleLoader implements Callable {
    // Selects which query variant this loader runs.
    public final int mode;
    /**
     * Supplies the database and the JSON codec; both are fetched from it again on each load rather
     * than cached in this loader.
     */
    public final WikiArticleDao dao;
    /**
     * Must be fully bound before call(); it stays held until finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public WikiArticleLoader(WikiArticleDao wikiArticleDao, RoomSQLiteQuery roomSqlQuery, int mode) {
        this.mode = mode;
        this.dao = wikiArticleDao;
        this.statement = roomSqlQuery;
    }

    /**
     * Maps only the first row; any further rows are ignored, and an empty result returns null.
     */
    public final WikiArticle loadWikiArticle() {
        // Case 0 and the default branch produce the same WikiArticle for the same row; case 0
        // spells out the last three fields with if/else blocks, and the default uses conditional
        // expressions.
        switch (this.mode) {
            case 0: {
                // Database and codec are read from the DAO at call time, so this branch sees
                // whatever instances the DAO holds when the load runs.
                RoomDatabase appDatabase = this.dao.getDatabase();
                MessengerJsonCodec messengerJsonCodec = this.dao.getConverters();
                // Passing false and null runs the query directly, with no copy of the cursor and
                // no cancellation signal.
                Cursor cursor = DBUtil.query(appDatabase, this.statement, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if its name is missing, so the
                    // query must return all 25 columns, even when only the first row is used.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int authorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int displayNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int typeNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int itemTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int parentPublicColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentPublic");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int wikiArticlesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wikiArticles");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int shareCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shareCount");
                    int revisionNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "revisionNumber");
                    int translationsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translations");
                    int defaultLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                    int subscriptionTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionToken");
                    int commentCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                    int likeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
                    int permissionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    int subscribedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications");
                    int teaserImageWideUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserImageWideUrl");
                    int showTeaserWithTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showTeaserWithText");
                    WikiArticle wikiArticle = null;
                    // moveToFirst returns false for an empty result, which leaves wikiArticle null
                    // and skips all decoding.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String appId = cursor.isNull(appIdColumn) ? null : cursor.getString(appIdColumn);
                        String senderId = cursor.isNull(senderIdColumn) ? null : cursor.getString(senderIdColumn);
                        // The author is stored as JSON text; the raw string, or null for SQL NULL,
                        // goes to the codec, which builds the SenderItemResponse.
                        String authorJson = cursor.isNull(authorColumn) ? null : cursor.getString(authorColumn);
                        SenderItemResponse author = messengerJsonCodec.parseSenderItem(authorJson);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        // created and modified stay nullable Longs, so a missing timestamp reaches
                        // the article as null rather than 0.
                        Long created = cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn));
                        Long modified = cursor.isNull(modifiedColumn) ? null : Long.valueOf(cursor.getLong(modifiedColumn));
                        String displayName = cursor.isNull(displayNameColumn) ? null : cursor.getString(displayNameColumn);
                        String typeName = cursor.isNull(typeNameColumn) ? null : cursor.getString(typeNameColumn);
                        String itemType = cursor.isNull(itemTypeColumn) ? null : cursor.getString(itemTypeColumn);
                        // parentPublic is read with no null check: 0 gives false and any other
                        // value gives true.
                        boolean parentPublic = cursor.getInt(parentPublicColumn) != 0;
                        Integer sortOrder = cursor.isNull(sortOrderColumn) ? null : Integer.valueOf(cursor.getInt(sortOrderColumn));
                        Integer wikiArticles = cursor.isNull(wikiArticlesColumn) ? null : Integer.valueOf(cursor.getInt(wikiArticlesColumn));
                        String parentId = cursor.isNull(parentIdColumn) ? null : cursor.getString(parentIdColumn);
                        // shareCount, revisionNumber and commentCount are primitives read with no
                        // null check, so these columns are treated as always holding numbers.
                        int shareCount = cursor.getInt(shareCountColumn);
                        int revisionNumber = cursor.getInt(revisionNumberColumn);
                        String translationsJson = cursor.isNull(translationsColumn) ? null : cursor.getString(translationsColumn);
                        // Translations are kept as one JSON text column and decoded into an
                        // ArrayList by the codec.
                        ArrayList translations = messengerJsonCodec.parseWikiArticleTranslations(translationsJson);
                        String defaultLanguage = cursor.isNull(defaultLanguageColumn) ? null : cursor.getString(defaultLanguageColumn);
                        String subscriptionToken = cursor.isNull(subscriptionTokenColumn) ? null : cursor.getString(subscriptionTokenColumn);
                        int commentCount = cursor.getInt(commentCountColumn);
                        String likeCountJson = cursor.isNull(likeCountColumn) ? null : cursor.getString(likeCountColumn);
                        // Like count and permissions are also stored as JSON text; each raw
                        // string, or null, is decoded by the codec.
                        LikeCountResponse likeCount = messengerJsonCodec.parseLikeCountResponse(likeCountJson);
                        String permissionsJson = cursor.isNull(permissionsColumn) ? null : cursor.getString(permissionsColumn);
                        PermissionsResponse permissions = messengerJsonCodec.parsePermissionsResponse(permissionsJson);
                        boolean subscribedForNotifications;
                        // Stored as an integer: for example, 1 gives true and 0 gives false.
                        if (cursor.getInt(subscribedColumn) != 0) {
                            subscribedForNotifications = true;
                        } else {
                            subscribedForNotifications = false;
                        }
                        String teaserImageWideUrl;
                        if (cursor.isNull(teaserImageWideUrlColumn)) {
                            teaserImageWideUrl = null;
                        } else {
                            teaserImageWideUrl = cursor.getString(teaserImageWideUrlColumn);
                        }
                        // showTeaserWithText has three states and is read in two steps: SQL NULL
                        // stays null, 0 becomes FALSE, and any other value, such as 1, becomes
                        // TRUE. This keeps "not set" apart from "false".
                        Integer showTeaserValue;
                        if (cursor.isNull(showTeaserWithTextColumn)) {
                            showTeaserValue = null;
                        } else {
                            showTeaserValue = Integer.valueOf(cursor.getInt(showTeaserWithTextColumn));
                        }
                        Boolean showTeaserWithText;
                        if (showTeaserValue == null) {
                            showTeaserWithText = null;
                        } else {
                            showTeaserWithText = Boolean.valueOf(showTeaserValue.intValue() != 0);
                        }
                        // The WikiArticle constructor takes its arguments by position, so both
                        // branches must list all 25 values in its parameter order.
                        wikiArticle = new WikiArticle(id, appId, senderId, author, title, created, modified, displayName, typeName, itemType, parentPublic, sortOrder, wikiArticles, parentId, shareCount, revisionNumber, translations, defaultLanguage, subscriptionToken, commentCount, likeCount, permissions, subscribedForNotifications, teaserImageWideUrl, showTeaserWithText);
                    }
                    return wikiArticle;
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or the codec
                    // throws; the query is not released here.
                    cursor.close();
                }
            }
            // call() reaches loadWikiArticle only in modes 0 and 1, so in practice only mode 1
            // runs this branch.
            default: {
                RoomDatabase appDatabase = this.dao.getDatabase();
                MessengerJsonCodec messengerJsonCodec = this.dao.getConverters();
                Cursor cursor = DBUtil.query(appDatabase, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int authorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int displayNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int typeNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int itemTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                    int parentPublicColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentPublic");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int wikiArticlesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wikiArticles");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int shareCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shareCount");
                    int revisionNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "revisionNumber");
                    int translationsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translations");
                    int defaultLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                    int subscriptionTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionToken");
                    int commentCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                    int likeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
                    int permissionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    int subscribedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications");
                    int teaserImageWideUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teaserImageWideUrl");
                    int showTeaserWithTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showTeaserWithText");
                    WikiArticle wikiArticle = null;
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String appId = cursor.isNull(appIdColumn) ? null : cursor.getString(appIdColumn);
                        String senderId = cursor.isNull(senderIdColumn) ? null : cursor.getString(senderIdColumn);
                        String authorJson = cursor.isNull(authorColumn) ? null : cursor.getString(authorColumn);
                        SenderItemResponse author = messengerJsonCodec.parseSenderItem(authorJson);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        Long created = cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn));
                        Long modified = cursor.isNull(modifiedColumn) ? null : Long.valueOf(cursor.getLong(modifiedColumn));
                        String displayName = cursor.isNull(displayNameColumn) ? null : cursor.getString(displayNameColumn);
                        String typeName = cursor.isNull(typeNameColumn) ? null : cursor.getString(typeNameColumn);
                        String itemType = cursor.isNull(itemTypeColumn) ? null : cursor.getString(itemTypeColumn);
                        boolean parentPublic = cursor.getInt(parentPublicColumn) != 0;
                        Integer sortOrder = cursor.isNull(sortOrderColumn) ? null : Integer.valueOf(cursor.getInt(sortOrderColumn));
                        Integer wikiArticles = cursor.isNull(wikiArticlesColumn) ? null : Integer.valueOf(cursor.getInt(wikiArticlesColumn));
                        String parentId = cursor.isNull(parentIdColumn) ? null : cursor.getString(parentIdColumn);
                        int shareCount = cursor.getInt(shareCountColumn);
                        int revisionNumber = cursor.getInt(revisionNumberColumn);
                        String translationsJson = cursor.isNull(translationsColumn) ? null : cursor.getString(translationsColumn);
                        ArrayList translations = messengerJsonCodec.parseWikiArticleTranslations(translationsJson);
                        String defaultLanguage = cursor.isNull(defaultLanguageColumn) ? null : cursor.getString(defaultLanguageColumn);
                        String subscriptionToken = cursor.isNull(subscriptionTokenColumn) ? null : cursor.getString(subscriptionTokenColumn);
                        int commentCount = cursor.getInt(commentCountColumn);
                        String likeCountJson = cursor.isNull(likeCountColumn) ? null : cursor.getString(likeCountColumn);
                        LikeCountResponse likeCount = messengerJsonCodec.parseLikeCountResponse(likeCountJson);
                        String permissionsJson = cursor.isNull(permissionsColumn) ? null : cursor.getString(permissionsColumn);
                        PermissionsResponse permissions = messengerJsonCodec.parsePermissionsResponse(permissionsJson);
                        // The same conversions as in case 0, written compactly: nonzero gives
                        // true, and NULL gives null for the nullable columns.
                        boolean subscribedForNotifications = cursor.getInt(subscribedColumn) != 0;
                        String teaserImageWideUrl = cursor.isNull(teaserImageWideUrlColumn) ? null : cursor.getString(teaserImageWideUrlColumn);
                        Integer showTeaserValue = cursor.isNull(showTeaserWithTextColumn) ? null : Integer.valueOf(cursor.getInt(showTeaserWithTextColumn));
                        // The last argument keeps the three-state rule: a null showTeaserValue
                        // gives null, 0 gives FALSE, and any other value gives TRUE.
                        wikiArticle = new WikiArticle(id, appId, senderId, author, title, created, modified, displayName, typeName, itemType, parentPublic, sortOrder, wikiArticles, parentId, shareCount, revisionNumber, translations, defaultLanguage, subscriptionToken, commentCount, likeCount, permissions, subscribedForNotifications, teaserImageWideUrl, showTeaserValue != null ? Boolean.valueOf(showTeaserValue.intValue() != 0) : null);
                    }
                    return wikiArticle;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Modes 0 and 1 return a WikiArticle or null; every other mode returns a LikeCountResponse or
     * null, so callers must cast according to the mode they built.
     */
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return loadWikiArticle();
            case 1:
                return loadWikiArticle();
            default:
                // Here the query is expected to return the like-count JSON in its first column; it
                // is read by index 0, not by name, so no name lookup can fail.
                RoomDatabase appDatabase = this.dao.getDatabase();
                MessengerJsonCodec messengerJsonCodec = this.dao.getConverters();
                Cursor cursor = DBUtil.query(appDatabase, this.statement, false, null);
                try {
                    // An empty result returns null at once without calling the codec; the return
                    // inside try still runs finally, which closes the cursor.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    // SQL NULL is passed to the codec as null, which then decides the result for a
                    // missing like count.
                    String likeCountJson = cursor.isNull(0) ? null : cursor.getString(0);
                    return messengerJsonCodec.parseLikeCountResponse(likeCountJson);
                } finally {
                    cursor.close();
                }
        }
    }

    /**
     * Every mode releases the query here, because no load path releases it itself; this runs only
     * when the garbage collector reclaims the loader.
     */
    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
