/*
 * Lets Room delete or fully rewrite rows of the news table from News objects, keyed by the pair id
 * and personalFeedItem. Room asks createQuery for the SQL, then calls bind once per entity; bind
 * passes straight to bindNews, where the variant picks how many placeholders are filled: 2 for the
 * delete, 41 for the update. In the update, the 39 SET values are bound by position in the same
 * order as the column list, followed by the same two keys, and nested objects are turned into JSON
 * text by the NewsDao's converters.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.content.News;
import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse;
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a news row, any other value updates it
    public final int variant;
    /**
     * Only its converters are used, to turn nested fields into JSON strings.
     */
    public final NewsDao dao;

    /**
     * The database goes to Room's base adapter; the variant is fixed for the adapter's lifetime.
     */
    public NewsDeleteUpdateAdapter(NewsDao newsDao, RoomDatabase coyoMemoryDatabase, int i) {
        super(coyoMemoryDatabase);
        this.variant = i;
        this.dao = newsDao;
    }

    /**
     * Room builds the statement from this text and reuses it across entities, so only the variant
     * may choose the text.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Both key columns must match, so a row with the same id but the other
                // personalFeedItem value is left untouched.
                return "DELETE FROM `news` WHERE `id` = ? AND `personalFeedItem` = ?";
            default:
                // OR ABORT makes a constraint violation abort this statement and undo its change
                // to the row. The 39 SET placeholders are followed by the two WHERE keys at
                // positions 40 and 41.
                return "UPDATE OR ABORT `news` SET `id` = ?,`appId` = ?,`senderId` = ?,`title` = ?,`teaserText` = ?,`teaserImageUrl` = ?,`teaserImageWideUrl` = ?,`showTeaserWithText` = ?,`senderName` = ?,`senderType` = ?,`typeName` = ?,`created` = ?,`updated` = ?,`publishDate` = ?,`author` = ?,`originalAuthor` = ?,`senderAvatarImageUrl` = ?,`publishAsAuthor` = ?,`translations` = ?,`defaultLanguage` = ?,`published` = ?,`commentsEnabled` = ?,`commentsFrozen` = ?,`permissions` = ?,`likeCountResponse` = ?,`commentCount` = ?,`subscriptionToken` = ?,`personalFeedItem` = ?,`subscribedForNotifications` = ?,`usedLanguage` = ?,`isContentTranslatable` = ?,`isTitleTranslatable` = ?,`isTeaserTranslatable` = ?,`isTranslationDisplayed` = ?,`titleTranslation` = ?,`teaserTranslation` = ?,`teaserImageWideFileId` = ?,`teaserImageWideSenderId` = ?,`podcastLanguages` = ? WHERE `id` = ? AND `personalFeedItem` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches make the same call; the real choice between the two bindings is made
        // inside bindNews.
        switch (this.variant) {
            case 0:
                bindNews(statement, (News) obj);
                return;
            default:
                bindNews(statement, (News) obj);
                return;
        }
    }

    /**
     * Placeholder positions must match createQuery for the same variant; adding a column means
     * adding it to the SET list, binding it at its new position and moving the two key positions
     * after it.
     */
    public final void bindNews(SupportSQLiteStatement statement, News news) {
        switch (this.variant) {
            case 0: {
                // For a news with id n1 and personalFeedItem true, the delete binds n1 at 1 and 1
                // at 2; a null id is bound as SQL NULL, which never equals anything in SQL, so no
                // row is deleted.
                String id = news.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // Bound as 1 or 0, the same encoding this adapter's update writes at position 28.
                statement.bindLong(2, news.getPersonalFeedItem() ? 1L : 0L);
                return;
            }
            default: {
                String id = news.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String appId = news.getAppId();
                if (appId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, appId);
                }
                String senderId = news.getSenderId();
                if (senderId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, senderId);
                }
                String title = news.getTitle();
                if (title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, title);
                }
                String teaserText = news.getTeaserText();
                if (teaserText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, teaserText);
                }
                String teaserImageUrl = news.getTeaserImageUrl();
                if (teaserImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, teaserImageUrl);
                }
                String teaserImageWideUrl = news.getTeaserImageWideUrl();
                if (teaserImageWideUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, teaserImageWideUrl);
                }
                // Nullable Booleans keep three states: true becomes 1, false 0, and null stays SQL
                // NULL rather than turning into 0.
                Boolean showTeaserWithText = news.getShowTeaserWithText();
                Integer showTeaserWithTextFlag;
                if (showTeaserWithText == null) {
                    showTeaserWithTextFlag = null;
                } else {
                    showTeaserWithTextFlag = Integer.valueOf(showTeaserWithText.booleanValue() ? 1 : 0);
                }
                if (showTeaserWithTextFlag == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) showTeaserWithTextFlag.intValue());
                }
                String senderName = news.getSenderName();
                if (senderName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, senderName);
                }
                String senderType = news.getSenderType();
                if (senderType == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, senderType);
                }
                String typeName = news.getTypeName();
                if (typeName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, typeName);
                }
                // Timestamps are bound as their long value, null as SQL NULL.
                Long created = news.getCreated();
                if (created == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, created.longValue());
                }
                Long updated = news.getUpdated();
                if (updated == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, updated.longValue());
                }
                Long publishDate = news.getPublishDate();
                if (publishDate == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, publishDate.longValue());
                }
                // The converter's result is bound as text; when it returns null the column is set
                // to NULL.
                String senderItemToJson = this.dao.converters.senderItemToJson(news.getAuthor());
                if (senderItemToJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, senderItemToJson);
                }
                NewsOriginalAuthor newsOriginalAuthor = news.getOriginalAuthor();
                // A missing original author skips the adapter and stores NULL; otherwise the
                // author is written as JSON.
                String originalAuthorJson = newsOriginalAuthor != null ? this.dao.converters.getNewsOriginalAuthorAdapter().toJson(newsOriginalAuthor) : null;
                if (originalAuthorJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, originalAuthorJson);
                }
                String senderAvatarImageUrl = news.getSenderAvatarImageUrl();
                if (senderAvatarImageUrl == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, senderAvatarImageUrl);
                }
                // Primitive booleans have no null case and are always stored as 1 or 0.
                statement.bindLong(18, news.getPublishAsAuthor() ? 1L : 0L);
                // The translations list goes through the converter as
                // BlogArticleTranslationResponse items and is stored as one string.
                String translationsJson = this.dao.converters.joinBlogArticleTranslations((List<BlogArticleTranslationResponse>) news.getTranslations());
                if (translationsJson == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, translationsJson);
                }
                String defaultLanguage = news.getDefaultLanguage();
                if (defaultLanguage == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, defaultLanguage);
                }
                statement.bindLong(21, news.getPublished() ? 1L : 0L);
                Boolean commentsEnabled = news.getCommentsEnabled();
                Integer commentsEnabledFlag;
                if (commentsEnabled == null) {
                    commentsEnabledFlag = null;
                } else {
                    commentsEnabledFlag = Integer.valueOf(commentsEnabled.booleanValue() ? 1 : 0);
                }
                if (commentsEnabledFlag == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) commentsEnabledFlag.intValue());
                }
                Boolean commentsFrozen = news.getCommentsFrozen();
                Integer commentsFrozenFlag = null;
                if (commentsFrozen != null) {
                    commentsFrozenFlag = Integer.valueOf(commentsFrozen.booleanValue() ? 1 : 0);
                }
                if (commentsFrozenFlag == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, (long) commentsFrozenFlag.intValue());
                }
                String permissionsToJson = this.dao.converters.permissionsToJson(news.getPermissions());
                if (permissionsToJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, permissionsToJson);
                }
                String likeCountToJson = this.dao.converters.likeCountToJson(news.getLikeCountResponse());
                if (likeCountToJson == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, likeCountToJson);
                }
                // The comment count is bound directly, with no null check.
                statement.bindLong(26, news.getCommentCount());
                String subscriptionToken = news.getSubscriptionToken();
                if (subscriptionToken == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, subscriptionToken);
                }
                // Computed once and bound at both 28 and 41, so the SET value and the WHERE key
                // always agree; with the id likewise bound at 1 and 40, the key columns are
                // rewritten with the values they were matched by.
                long personalFeedItemFlag = news.getPersonalFeedItem() ? 1L : 0L;
                statement.bindLong(28, personalFeedItemFlag);
                statement.bindLong(29, news.getSubscribedForNotifications() ? 1L : 0L);
                String usedLanguage = news.getUsedLanguage();
                if (usedLanguage == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, usedLanguage);
                }
                // The four translation flags at 31 to 34 follow the same 1 or 0 encoding.
                statement.bindLong(31, news.isContentTranslatable() ? 1L : 0L);
                statement.bindLong(32, news.isTitleTranslatable() ? 1L : 0L);
                statement.bindLong(33, news.isTeaserTranslatable() ? 1L : 0L);
                statement.bindLong(34, news.isTranslationDisplayed() ? 1L : 0L);
                String titleTranslation = news.getTitleTranslation();
                if (titleTranslation == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, titleTranslation);
                }
                String teaserTranslation = news.getTeaserTranslation();
                if (teaserTranslation == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, teaserTranslation);
                }
                String teaserImageWideFileId = news.getTeaserImageWideFileId();
                if (teaserImageWideFileId == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, teaserImageWideFileId);
                }
                String teaserImageWideSenderId = news.getTeaserImageWideSenderId();
                if (teaserImageWideSenderId == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, teaserImageWideSenderId);
                }
                // Podcast languages are joined into one string by the converter, NULL when it
                // returns null.
                String podcastLanguagesJson = this.dao.converters.joinPodcastLanguages(news.getPodcastLanguages());
                if (podcastLanguagesJson == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, podcastLanguagesJson);
                }
                // WHERE clause keys
                String whereId = news.getId();
                if (whereId == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, whereId);
                }
                // For a news with personalFeedItem false, 0 is bound here and at 28, so only the
                // non-personal row with that id is rewritten.
                statement.bindLong(41, personalFeedItemFlag);
                return;
            }
        }
    }
}
