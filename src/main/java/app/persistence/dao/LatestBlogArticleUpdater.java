package app.persistence.dao;

import app.content.LatestBlogArticle;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import j9.i_2;

/**
 * Delete or update for one latest_blog_article row, keyed on widgetId and articleId together;
 * every kind other than 0 gives the update.
 */
public final class LatestBlogArticleUpdater extends EntityDeletionOrUpdateAdapter {
  public LatestBlogArticleUpdater(ArticleDao converters, CoyoMemoryDatabase database, int kind) {
    super(database);
    this.kind = kind;
    this.converters = converters;
  }
  public final int kind;
  public final ArticleDao converters;

  @Override
  public final String d() {
	switch (kind) {
	// Bind order is widgetId and then articleId, the opposite of the update's SET order.
	case 0: return "DELETE FROM `latest_blog_article` WHERE `widgetId` = ? AND `articleId` = ?";
    default: return "UPDATE OR ABORT `latest_blog_article` SET `articleId` = ?,`widgetId` = ?,`title` = ?,`senderName` = ?,`publishDate` = ?,`published` = ?,`created` = ?,`modified` = ?,`teaserImageWideFileId` = ?,`teaserImageWideSenderId` = ?,`appDisplayName` = ?,`articleTarget` = ?,`appTarget` = ?,`senderTarget` = ?,`teaserText` = ? WHERE `widgetId` = ? AND `articleId` = ?";
	}
  }

  @Override
  public final void g(final i_2 statement, final Object entity) {
	switch (kind) {
	case 0: bind(statement, (LatestBlogArticle) entity); break;
	default: bind(statement, (LatestBlogArticle) entity); break;
	}
  }
  /**
   * The parameter indexes must follow the placeholder order in the SQL from d(): 2 for the delete
   * and 17 for the update.
   */
  public final void bind(final i_2 statement, final LatestBlogArticle entity) {
	switch (kind) {
	case 0: {
		if (entity.widgetId == null) {
          statement.a0(1);
        } else {
          statement.n(1, entity.widgetId);
        }
        if (entity.articleId == null) {
          statement.a0(2);
        } else {
          statement.n(2, entity.articleId);
        }
      break;
      }
	default: {
		if (entity.articleId == null) {
          statement.a0(1);
        } else {
          statement.n(1, entity.articleId);
        }
        if (entity.widgetId == null) {
          statement.a0(2);
        } else {
          statement.n(2, entity.widgetId);
        }
        if (entity.title == null) {
          statement.a0(3);
        } else {
          statement.n(3, entity.title);
        }
        if (entity.senderName == null) {
          statement.a0(4);
        } else {
          statement.n(4, entity.senderName);
        }
        // The date fields are bound with D as long values, while the text fields use n.
        if (entity.publishDate == null) {
          statement.a0(5);
        } else {
          statement.D(5, entity.publishDate);
        }
        if (entity.published == null) {
          statement.a0(6);
        } else {
          statement.D(6, entity.published);
        }
        if (entity.created == null) {
          statement.a0(7);
        } else {
          statement.D(7, entity.created);
        }
        if (entity.modified == null) {
          statement.a0(8);
        } else {
          statement.D(8, entity.modified);
        }
        if (entity.teaserImageWideFileId == null) {
          statement.a0(9);
        } else {
          statement.n(9, entity.teaserImageWideFileId);
        }
        if (entity.teaserImageWideSenderId == null) {
          statement.a0(10);
        } else {
          statement.n(10, entity.teaserImageWideSenderId);
        }
        if (entity.appDisplayName == null) {
          statement.a0(11);
        } else {
          statement.n(11, entity.appDisplayName);
        }
        // The three targets are always bound through the JSON converter, with no null check here,
        // so a null target is left to the converter.
        statement.n(12, converters.converter.articleTargetToJson(entity.articleTarget));
        statement.n(13, converters.converter.articleTargetToJson(entity.appTarget));
        statement.n(14, converters.converter.articleTargetToJson(entity.senderTarget));
        if (entity.teaserText == null) {
          statement.a0(15);
        } else {
          statement.n(15, entity.teaserText);
        }
        // Parameters 16 and 17 are the WHERE key and reuse the new values, so the key columns are
        // rewritten with themselves.
        if (entity.widgetId == null) {
          statement.a0(16);
        } else {
          statement.n(16, entity.widgetId);
        }
        if (entity.articleId == null) {
          statement.a0(17);
        } else {
          statement.n(17, entity.articleId);
        }
      break;
	  }
	}
  }
}
