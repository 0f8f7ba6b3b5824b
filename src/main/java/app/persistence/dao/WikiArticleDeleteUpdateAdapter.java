/*
 * Room deletion-or-update adapter for wiki_articles rows. Variant 0 deletes a row by id, and any
 * other value rewrites the whole row. Room takes the SQL from createQuery and calls bind once per
 * entity, which forwards to bindArticle to fill the placeholders for that variant. The update
 * binds 26 parameters: the 25 SET columns and then the id again for the WHERE clause. Nested
 * values such as author, translations, likeCount and permissions go into text columns as JSON made
 * by the dao's converters.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Extends Room's EntityDeletionOrUpdateAdapter, so the same class serves both the delete and the
 * update path.
 */
public final class WikiArticleDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds a delete by id, any other value binds a full update
    public final int variant;
    /**
     * Read during binding for its converters.
     */
    public final WikiArticleDao dao;

    public WikiArticleDeleteUpdateAdapter(WikiArticleDao wikiArticleDao, RoomDatabase coyoMemoryDatabase, int i) {
        super(coyoMemoryDatabase);
        this.variant = i;
        this.dao = wikiArticleDao;
    }

    /**
     * Parameter indexes are 1-based and must follow the placeholder order in createQuery exactly;
     * shifting one column here silently writes values into the wrong columns.
     */
    public final void bindArticle(SupportSQLiteStatement sqlStatement, WikiArticle wikiArticle) {
        switch (this.variant) {
            case 0:
                // A null id binds NULL, and since id = NULL is never true in SQL, the delete then
                // matches no row.
                if (wikiArticle.getId() == null) {
                    sqlStatement.bindNull(1);
                    break;
                } else {
                    sqlStatement.bindString(1, wikiArticle.getId());
                    break;
                }
            default:
                // Parameter 1 is the id in the SET list; the same id is bound again at 26 for the
                // WHERE clause.
                if (wikiArticle.getId() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, wikiArticle.getId());
                }
                if (wikiArticle.getAppId() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, wikiArticle.getAppId());
                }
                if (wikiArticle.getSenderId() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, wikiArticle.getSenderId());
                }
                // A null JSON result from the converter is stored as NULL.
                String authorJson = this.dao.getConverters().senderItemToJson(wikiArticle.getAuthor());
                if (authorJson == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, authorJson);
                }
                if (wikiArticle.getTitle() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, wikiArticle.getTitle());
                }
                if (wikiArticle.getCreated() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    // The Long is unboxed only after the null check above, so a missing timestamp
                    // becomes NULL rather than an exception.
                    sqlStatement.bindLong(6, wikiArticle.getCreated());
                }
                if (wikiArticle.getModified() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindLong(7, wikiArticle.getModified());
                }
                if (wikiArticle.getDisplayName() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, wikiArticle.getDisplayName());
                }
                if (wikiArticle.getTypeName() == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, wikiArticle.getTypeName());
                }
                if (wikiArticle.getItemType() == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, wikiArticle.getItemType());
                }
                // A primitive boolean is stored as 1 or 0 and is never NULL.
                sqlStatement.bindLong(11, wikiArticle.getParentPublic() ? 1L : 0L);
                if (wikiArticle.getSortOrder() == null) {
                    sqlStatement.bindNull(12);
                } else {
                    // sortOrder is an Integer widened to long for binding; null stays NULL.
                    sqlStatement.bindLong(12, wikiArticle.getSortOrder().intValue());
                }
                if (wikiArticle.getWikiArticles() == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, wikiArticle.getWikiArticles().intValue());
                }
                if (wikiArticle.getParentId() == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, wikiArticle.getParentId());
                }
                // shareCount and revisionNumber are bound with no null check.
                sqlStatement.bindLong(15, wikiArticle.getShareCount());
                sqlStatement.bindLong(16, wikiArticle.getRevisionNumber());
                // The translations go through the converter as one text value; a null result
                // becomes NULL.
                String translationsJson = this.dao.getConverters().joinWikiArticleTranslations(wikiArticle.getTranslations());
                if (translationsJson == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, translationsJson);
                }
                if (wikiArticle.getDefaultLanguage() == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, wikiArticle.getDefaultLanguage());
                }
                if (wikiArticle.getSubscriptionToken() == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, wikiArticle.getSubscriptionToken());
                }
                // commentCount is bound with no null check.
                sqlStatement.bindLong(20, wikiArticle.getCommentCount());
                String likeCountJson = this.dao.getConverters().likeCountToJson(wikiArticle.getLikeCount());
                if (likeCountJson == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindString(21, likeCountJson);
                }
                String permissionsJson = this.dao.getConverters().permissionsToJson(wikiArticle.getPermissions());
                if (permissionsJson == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindString(22, permissionsJson);
                }
                sqlStatement.bindLong(23, wikiArticle.getSubscribedForNotifications() ? 1L : 0L);
                if (wikiArticle.getTeaserImageWideUrl() == null) {
                    sqlStatement.bindNull(24);
                } else {
                    sqlStatement.bindString(24, wikiArticle.getTeaserImageWideUrl());
                }
                // A nullable Boolean maps three ways: true gives 1, false gives 0, and null gives
                // NULL.
                Integer showTeaser = wikiArticle.getShowTeaserWithText() == null ? null : Integer.valueOf(wikiArticle.getShowTeaserWithText().booleanValue() ? 1 : 0);
                if (showTeaser == null) {
                    sqlStatement.bindNull(25);
                } else {
                    sqlStatement.bindLong(25, showTeaser.intValue());
                }
                // Parameter 26 feeds WHERE id = ?. Because both 1 and 26 come from the same
                // getter, the update finds the row by its id and writes that same id back.
                if (wikiArticle.getId() == null) {
                    sqlStatement.bindNull(26);
                } else {
                    sqlStatement.bindString(26, wikiArticle.getId());
                }
                break;
        }
    }

    @Override // orm.EntityWriter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // One placeholder, filled by the variant 0 branch of bindArticle.
                return "DELETE FROM `wiki_articles` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT makes a constraint violation abort this statement and undo its
                // changes. The 26 placeholders here must line up with the indexes in bindArticle.
                return "UPDATE OR ABORT `wiki_articles` SET `id` = ?,`appId` = ?,`senderId` = ?,`author` = ?,`title` = ?,`created` = ?,`modified` = ?,`displayName` = ?,`typeName` = ?,`itemType` = ?,`parentPublic` = ?,`sortOrder` = ?,`wikiArticles` = ?,`parentId` = ?,`shareCount` = ?,`revisionNumber` = ?,`translations` = ?,`defaultLanguage` = ?,`subscriptionToken` = ?,`commentCount` = ?,`likeCount` = ?,`permissions` = ?,`subscribedForNotifications` = ?,`teaserImageWideUrl` = ?,`showTeaserWithText` = ? WHERE `id` = ?";
        }
    }

    @Override // orm.EntityWriter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Both cases forward the same way; the delete-or-update difference lives in bindArticle. A
        // non-WikiArticle argument fails the cast.
        switch (this.variant) {
            case 0:
                bindArticle(sqlStatement, (WikiArticle) obj);
                break;
            default:
                bindArticle(sqlStatement, (WikiArticle) obj);
                break;
        }
    }
}
