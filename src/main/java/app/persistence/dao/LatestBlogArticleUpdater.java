/*
 * Room adapter that deletes or updates one latest_blog_article row, keyed by widgetId together
 * with articleId. kind picks the query. The Object bind casts the entity and passes it to the
 * typed bind, whose branch for the same kind fills that query's placeholders. converters supplies
 * the JSON conversion for the three target fields written by the update.
 */
package app.persistence.dao;

import app.content.LatestBlogArticle;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LatestBlogArticleUpdater extends EntityDeletionOrUpdateAdapter {
  public LatestBlogArticleUpdater(ArticleDao converters, CoyoMemoryDatabase database, int kind) {
    super(database);
    this.kind = kind;
    this.converters = converters;
  }
  public final int kind;
  /**
   * Holds the converter that turns articleTarget, appTarget and senderTarget into JSON text for
   * parameters 12 to 14.
   */
  public final ArticleDao converters;

  @Override
  public final String createQuery() {
	switch (kind) {
	case 0: return "DELETE FROM `latest_blog_article` WHERE `widgetId` = ? AND `articleId` = ?";
    default: return "UPDATE OR ABORT `latest_blog_article` SET `articleId` = ?,`widgetId` = ?,`title` = ?,`senderName` = ?,`publishDate` = ?,`published` = ?,`created` = ?,`modified` = ?,`teaserImageWideFileId` = ?,`teaserImageWideSenderId` = ?,`appDisplayName` = ?,`articleTarget` = ?,`appTarget` = ?,`senderTarget` = ?,`teaserText` = ? WHERE `widgetId` = ? AND `articleId` = ?";
	}
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
	switch (kind) {
	case 0: bind(statement, (LatestBlogArticle) entity); break;
	// Both branches do the same cast, so an entity that is not a LatestBlogArticle throws
	// ClassCastException here.
	default: bind(statement, (LatestBlogArticle) entity); break;
	}
  }
  public final void bind(final SupportSQLiteStatement statement, final LatestBlogArticle entity) {
	switch (kind) {
	case 0: {
		// The delete query names widgetId first, so widgetId takes parameter 1 and articleId takes
		// 2, the reverse of the update's SET order.
		if (entity.widgetId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.widgetId);
        }
        if (entity.articleId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.articleId);
        }
      break;
      }
	default: {
		if (entity.articleId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.articleId);
        }
        if (entity.widgetId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.widgetId);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.title);
        }
        if (entity.senderName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.senderName);
        }
        if (entity.publishDate == null) {
          statement.bindNull(5);
        } else {
          // The boxed Long is unboxed for bindLong only after the null test, so a null date is
          // stored as NULL and does not fail.
          statement.bindLong(5, entity.publishDate);
        }
        if (entity.published == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.published);
        }
        if (entity.created == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.created);
        }
        if (entity.modified == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.modified);
        }
        if (entity.teaserImageWideFileId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.teaserImageWideFileId);
        }
        if (entity.teaserImageWideSenderId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.teaserImageWideSenderId);
        }
        if (entity.appDisplayName == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.appDisplayName);
        }
        // The three targets skip the null test and go through the converter, so the row stores
        // whatever string it returns.
        statement.bindString(12, converters.converter.articleTargetToJson(entity.articleTarget));
        statement.bindString(13, converters.converter.articleTargetToJson(entity.appTarget));
        statement.bindString(14, converters.converter.articleTargetToJson(entity.senderTarget));
        if (entity.teaserText == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.teaserText);
        }
        // Parameters 16 and 17 repeat widgetId and articleId for the WHERE clause. Because SET
        // writes the same values, the key is kept and only the other columns change. Under UPDATE
        // OR ABORT, a constraint failure stops this statement.
        if (entity.widgetId == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.widgetId);
        }
        if (entity.articleId == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.articleId);
        }
      break;
	  }
	}
  }
}
