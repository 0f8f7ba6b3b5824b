/*
 * Runs a Room query on the database held by a NewsDao and maps the first result row to an object,
 * with kind picking the mapping. Kind 0 reads every news column by name and builds a News, using
 * holder.converters to turn stored JSON text back into objects. Any other kind reads one column
 * and parses it as a LikeCountResponse. Both return null when the query yields no row. This object
 * owns the query: call may run any number of times, and the query is released only in finalize.
 */
package app.persistence.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.content.News;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NewsItemLoader implements Callable {
  /**
   * Selects the branch in call and in finalize. 0 maps a whole News row, and any other value reads
   * a like count, so callers must know which result type their kind returns.
   */
  public final int kind;

  /**
   * Kept for the life of this object and released in finalize, not after each call, so every call
   * reruns the same bound query.
   */
  public final RoomSQLiteQuery query;

  /**
   * Source of both the database the query runs on and the converters that parse the JSON columns.
   */
  public final NewsDao holder;

  /**
   * The query reference is stored as given, so the arguments already bound on it are the ones each
   * call uses.
   */
  public NewsItemLoader(NewsDao holder, RoomSQLiteQuery _query, int kind) {
    this.kind = kind;
    this.holder = holder;
    query = _query;
  }

  @Override
  public final void finalize() {
    // Both branches release the query when the garbage collector finalizes this object; nothing
    // else in this class releases it.
    switch (kind) {
      case 0:
        query.release();
        return;
      default:
        query.release();
        return;
    }
  }

  @Override
  public final Object call() throws Exception {
    switch (kind) {
      case 0: {
        // The false and null arguments ask DBUtil for the cursor as is, without a copy and with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(holder.database, query, false, null);
        try {
          // Each index is looked up by column name, so the query's column order does not matter. A
          // missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTeaserText = CursorUtil.getColumnIndexOrThrow(_cursor, "teaserText");
          final int _cursorIndexOfTeaserImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "teaserImageUrl");
          final int _cursorIndexOfTeaserImageWideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "teaserImageWideUrl");
          final int _cursorIndexOfShowTeaserWithText = CursorUtil.getColumnIndexOrThrow(_cursor, "showTeaserWithText");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfOriginalAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAuthor");
          final int _cursorIndexOfSenderAvatarImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAvatarImageUrl");
          final int _cursorIndexOfPublishAsAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAsAuthor");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfCommentsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsFrozen");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfLikeCountResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCountResponse");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfSubscriptionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionToken");
          final int _cursorIndexOfPersonalFeedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "personalFeedItem");
          final int _cursorIndexOfSubscribedForNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedForNotifications");
          final int _cursorIndexOfUsedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "usedLanguage");
          final int _cursorIndexOfIsContentTranslatable = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentTranslatable");
          final int _cursorIndexOfIsTitleTranslatable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleTranslatable");
          final int _cursorIndexOfIsTeaserTranslatable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeaserTranslatable");
          final int _cursorIndexOfIsTranslationDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslationDisplayed");
          final int _cursorIndexOfTitleTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTranslation");
          final int _cursorIndexOfTeaserTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "teaserTranslation");
          final int _cursorIndexOfTeaserImageWideFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "teaserImageWideFileId");
          final int _cursorIndexOfTeaserImageWideSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "teaserImageWideSenderId");
          final int _cursorIndexOfPodcastLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastLanguages");
          final News _result;
          // Only the first row is mapped and any further rows are ignored. An empty result skips
          // the mapping and gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each nullable text column is tested with isNull first, so a NULL column becomes a
            // Java null and getString is called only on a present value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTeaserText;
            if (_cursor.isNull(_cursorIndexOfTeaserText)) {
              _tmpTeaserText = null;
            } else {
              _tmpTeaserText = _cursor.getString(_cursorIndexOfTeaserText);
            }
            final String _tmpTeaserImageUrl;
            if (_cursor.isNull(_cursorIndexOfTeaserImageUrl)) {
              _tmpTeaserImageUrl = null;
            } else {
              _tmpTeaserImageUrl = _cursor.getString(_cursorIndexOfTeaserImageUrl);
            }
            final String _tmpTeaserImageWideUrl;
            if (_cursor.isNull(_cursorIndexOfTeaserImageWideUrl)) {
              _tmpTeaserImageWideUrl = null;
            } else {
              _tmpTeaserImageWideUrl = _cursor.getString(_cursorIndexOfTeaserImageWideUrl);
            }
            final Boolean _tmpShowTeaserWithText;
            // A nullable boolean is read as Integer first so that NULL survives as null. Otherwise
            // any nonzero value is true: a stored 1 or 2 gives true and 0 gives false.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShowTeaserWithText)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowTeaserWithText);
            }
            if (_tmp == null) {
              _tmpShowTeaserWithText = null;
            } else {
              _tmpShowTeaserWithText = _tmp != 0;
            }
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpSenderType;
            if (_cursor.isNull(_cursorIndexOfSenderType)) {
              _tmpSenderType = null;
            } else {
              _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
            }
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            // Timestamps are boxed Long, so a NULL column stays null and a present value is read
            // with getLong.
            final Long _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            }
            final Long _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            }
            final Long _tmpPublishDate;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmpPublishDate = null;
            } else {
              _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final SenderItemResponse _tmpAuthor_1;
            // The author text goes to parseSenderItem even when the column is NULL, so that
            // converter decides what a missing author becomes.
            _tmpAuthor_1 = holder.converters.parseSenderItem(_tmpAuthor);
            final String _tmpOriginalAuthor;
            if (_cursor.isNull(_cursorIndexOfOriginalAuthor)) {
              _tmpOriginalAuthor = null;
            } else {
              _tmpOriginalAuthor = _cursor.getString(_cursorIndexOfOriginalAuthor);
            }
            final NewsOriginalAuthor _tmpOriginalAuthor_1;
            // Unlike the other JSON columns, originalAuthor is parsed only when present. A NULL
            // column gives a null NewsOriginalAuthor without calling the adapter.
            if (_tmpOriginalAuthor != null) {
              _tmpOriginalAuthor_1 = holder.converters.getNewsOriginalAuthorAdapter().fromJson(_tmpOriginalAuthor);
            } else {
              _tmpOriginalAuthor_1 = null;
            }
            final String _tmpSenderAvatarImageUrl;
            if (_cursor.isNull(_cursorIndexOfSenderAvatarImageUrl)) {
              _tmpSenderAvatarImageUrl = null;
            } else {
              _tmpSenderAvatarImageUrl = _cursor.getString(_cursorIndexOfSenderAvatarImageUrl);
            }
            final boolean _tmpPublishAsAuthor;
            // publishAsAuthor is a primitive boolean read with no NULL test, so any nonzero
            // integer gives true and 0 gives false.
            _tmpPublishAsAuthor = _cursor.getInt(_cursorIndexOfPublishAsAuthor) != 0;
            final ArrayList _tmpTranslations;
            final String _tmpTranslations_1;
            if (_cursor.isNull(_cursorIndexOfTranslations)) {
              _tmpTranslations_1 = null;
            } else {
              _tmpTranslations_1 = _cursor.getString(_cursorIndexOfTranslations);
            }
            // The translations text is passed on even when it is null, and
            // parseBlogArticleTranslations supplies the resulting list.
            _tmpTranslations = holder.converters.parseBlogArticleTranslations(_tmpTranslations_1);
            final String _tmpDefaultLanguage;
            if (_cursor.isNull(_cursorIndexOfDefaultLanguage)) {
              _tmpDefaultLanguage = null;
            } else {
              _tmpDefaultLanguage = _cursor.getString(_cursorIndexOfDefaultLanguage);
            }
            final boolean _tmpPublished;
            // Like publishAsAuthor, the published, personalFeedItem and subscribedForNotifications
            // flags and the four translation flags below are primitive booleans read without a
            // NULL test.
            _tmpPublished = _cursor.getInt(_cursorIndexOfPublished) != 0;
            final Boolean _tmpCommentsEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCommentsEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCommentsEnabled);
            }
            if (_tmp_1 == null) {
              _tmpCommentsEnabled = null;
            } else {
              _tmpCommentsEnabled = _tmp_1 != 0;
            }
            final Boolean _tmpCommentsFrozen;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCommentsFrozen)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCommentsFrozen);
            }
            if (_tmp_2 == null) {
              _tmpCommentsFrozen = null;
            } else {
              _tmpCommentsFrozen = _tmp_2 != 0;
            }
            final PermissionsResponse _tmpPermissions;
            final String _tmpPermissions_1;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions_1 = null;
            } else {
              _tmpPermissions_1 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // Permissions and like counts are parsed from their JSON text by the converters on
            // holder, and a NULL column reaches them as null.
            _tmpPermissions = holder.converters.parsePermissionsResponse(_tmpPermissions_1);
            final LikeCountResponse _tmpLikeCountResponse;
            final String _tmpLikeCountResponse_1;
            if (_cursor.isNull(_cursorIndexOfLikeCountResponse)) {
              _tmpLikeCountResponse_1 = null;
            } else {
              _tmpLikeCountResponse_1 = _cursor.getString(_cursorIndexOfLikeCountResponse);
            }
            _tmpLikeCountResponse = holder.converters.parseLikeCountResponse(_tmpLikeCountResponse_1);
            final int _tmpCommentCount;
            // commentCount is a primitive int read directly, with no NULL test.
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final String _tmpSubscriptionToken;
            if (_cursor.isNull(_cursorIndexOfSubscriptionToken)) {
              _tmpSubscriptionToken = null;
            } else {
              _tmpSubscriptionToken = _cursor.getString(_cursorIndexOfSubscriptionToken);
            }
            final boolean _tmpPersonalFeedItem;
            _tmpPersonalFeedItem = _cursor.getInt(_cursorIndexOfPersonalFeedItem) != 0;
            final boolean _tmpSubscribedForNotifications;
            _tmpSubscribedForNotifications = _cursor.getInt(_cursorIndexOfSubscribedForNotifications) != 0;
            final String _tmpUsedLanguage;
            if (_cursor.isNull(_cursorIndexOfUsedLanguage)) {
              _tmpUsedLanguage = null;
            } else {
              _tmpUsedLanguage = _cursor.getString(_cursorIndexOfUsedLanguage);
            }
            final boolean _tmpIsContentTranslatable;
            // The three translatable flags and isTranslationDisplayed are separate columns. Each
            // becomes true only when its stored integer is nonzero.
            _tmpIsContentTranslatable = _cursor.getInt(_cursorIndexOfIsContentTranslatable) != 0;
            final boolean _tmpIsTitleTranslatable;
            _tmpIsTitleTranslatable = _cursor.getInt(_cursorIndexOfIsTitleTranslatable) != 0;
            final boolean _tmpIsTeaserTranslatable;
            _tmpIsTeaserTranslatable = _cursor.getInt(_cursorIndexOfIsTeaserTranslatable) != 0;
            final boolean _tmpIsTranslationDisplayed;
            _tmpIsTranslationDisplayed = _cursor.getInt(_cursorIndexOfIsTranslationDisplayed) != 0;
            final String _tmpTitleTranslation;
            if (_cursor.isNull(_cursorIndexOfTitleTranslation)) {
              _tmpTitleTranslation = null;
            } else {
              _tmpTitleTranslation = _cursor.getString(_cursorIndexOfTitleTranslation);
            }
            final String _tmpTeaserTranslation;
            if (_cursor.isNull(_cursorIndexOfTeaserTranslation)) {
              _tmpTeaserTranslation = null;
            } else {
              _tmpTeaserTranslation = _cursor.getString(_cursorIndexOfTeaserTranslation);
            }
            final String _tmpTeaserImageWideFileId;
            if (_cursor.isNull(_cursorIndexOfTeaserImageWideFileId)) {
              _tmpTeaserImageWideFileId = null;
            } else {
              _tmpTeaserImageWideFileId = _cursor.getString(_cursorIndexOfTeaserImageWideFileId);
            }
            final String _tmpTeaserImageWideSenderId;
            if (_cursor.isNull(_cursorIndexOfTeaserImageWideSenderId)) {
              _tmpTeaserImageWideSenderId = null;
            } else {
              _tmpTeaserImageWideSenderId = _cursor.getString(_cursorIndexOfTeaserImageWideSenderId);
            }
            final ArrayList _tmpPodcastLanguages;
            final String _tmpPodcastLanguages_1;
            if (_cursor.isNull(_cursorIndexOfPodcastLanguages)) {
              _tmpPodcastLanguages_1 = null;
            } else {
              _tmpPodcastLanguages_1 = _cursor.getString(_cursorIndexOfPodcastLanguages);
            }
            // Podcast languages come back as a list from parsePodcastLanguages, which also
            // receives null for a NULL column.
            _tmpPodcastLanguages = holder.converters.parsePodcastLanguages(_tmpPodcastLanguages_1);
            // The News constructor takes the values by position in exactly this order. Adding or
            // moving a column means changing both the index lookups above and this argument list,
            // or values land in the wrong fields.
            _result = new News(_tmpId,_tmpAppId,_tmpSenderId,_tmpTitle,_tmpTeaserText,_tmpTeaserImageUrl,_tmpTeaserImageWideUrl,_tmpShowTeaserWithText,_tmpSenderName,_tmpSenderType,_tmpTypeName,_tmpCreated,_tmpUpdated,_tmpPublishDate,_tmpAuthor_1,_tmpOriginalAuthor_1,_tmpSenderAvatarImageUrl,_tmpPublishAsAuthor,_tmpTranslations,_tmpDefaultLanguage,_tmpPublished,_tmpCommentsEnabled,_tmpCommentsFrozen,_tmpPermissions,_tmpLikeCountResponse,_tmpCommentCount,_tmpSubscriptionToken,_tmpPersonalFeedItem,_tmpSubscribedForNotifications,_tmpUsedLanguage,_tmpIsContentTranslatable,_tmpIsTitleTranslatable,_tmpIsTeaserTranslatable,_tmpIsTranslationDisplayed,_tmpTitleTranslation,_tmpTeaserTranslation,_tmpTeaserImageWideFileId,_tmpTeaserImageWideSenderId,_tmpPodcastLanguages);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup or a
          // converter throws.
          _cursor.close();
        }
      }
      default: {
        // Reads the like counts from the first column of the first row
        final Cursor _cursor = DBUtil.query(holder.database, query, false, null);
        try {
          final LikeCountResponse _result;
          // An empty result gives null without calling the parser. A NULL value in column 0 still
          // reaches parseLikeCountResponse as null, so that converter decides its result.
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = holder.converters.parseLikeCountResponse(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, as in the News branch, whether or not parsing throws.
          _cursor.close();
        }
      }
    }
  }
}
