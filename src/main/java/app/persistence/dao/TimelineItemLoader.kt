/*
 * Runs a prepared Room query and turns its result into either one timeline item with its
 * attachments and permissions, or a single like-count value, depending on queryType. call() is the
 * entry point: types 0 and 1 go to loadItem, and every other value goes to loadLikeCount. loadItem
 * works inside a database transaction in two passes over one cursor. The first pass gathers each
 * row's id as a key for the dao's attachment and permission lookups, and the second maps only the
 * first row into a TimelineItem. Who releases the query depends on queryType: the loaders release
 * it right away except for type 1 (loadItem) or type 2 (loadLikeCount), which are released in
 * finalize().
 */
package app.persistence.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import app.content.Permissions
import app.content.TimelineItem
import app.content.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * queryType controls two things, which loader call() runs and whether the query is released right
 * after reading or later in finalize(); dao supplies the database, the type converters and the
 * relation fetchers.
 */
class TimelineItemLoader(
    val dao: TimelineItemDaoImpl,
    val query: RoomSQLiteQuery,
    val queryType: Int,
) : Callable<Any> {
    /**
     * Returns null when the query yields no rows. Otherwise it builds the result from the first
     * row only, although the attachment and permission maps are filled for the ids of every row
     * the query returned.
     */
    fun loadItem(): TimelineItemWithAttachment? {
        val _inputQuery = query
        // The query, both dao fetches and the row mapping all run between beginTransaction and the
        // outer finally's endTransaction. setTransactionSuccessful is only reached when nothing
        // threw.
        this.dao.database.beginTransaction()

        var result: TimelineItemWithAttachment?
        try {
            val _cursor: Cursor = dbQuery(this.dao.database, _inputQuery, true, null)

            try {
                // Each listed column must exist in the query's result set, or
                // getColumnIndexOrThrow throws before any row is read. The finally blocks still
                // close the cursor, release the query where due and end the transaction.
                val _cursorIndexOfInternalId = getColumnIndexOrThrow(_cursor, "internalId")
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfData = getColumnIndexOrThrow(_cursor, "data")
                val _cursorIndexOfTimelineSenderId = getColumnIndexOrThrow(
                    _cursor,
                    "timelineSenderId"
                )
                val _cursorIndexOfAuthor = getColumnIndexOrThrow(_cursor, "author")
                val _cursorIndexOfRecipient = getColumnIndexOrThrow(_cursor, "recipient")
                val _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType")
                val _cursorIndexOfCreated = getColumnIndexOrThrow(_cursor, "created")
                val _cursorIndexOfStickyExpiry = getColumnIndexOrThrow(
                    _cursor,
                    "stickyExpiry"
                )
                val _cursorIndexOfRestricted = getColumnIndexOrThrow(_cursor, "restricted")
                val _cursorIndexOfUnread = getColumnIndexOrThrow(_cursor, "unread")
                val _cursorIndexOfParentPublic = getColumnIndexOrThrow(
                    _cursor,
                    "parentPublic"
                )
                val _cursorIndexOfRemoteReference = getColumnIndexOrThrow(
                    _cursor,
                    "remoteReference"
                )
                val _cursorIndexOfReportThresholdExceeded = getColumnIndexOrThrow(
                    _cursor,
                    "reportThresholdExceeded"
                )
                val _cursorIndexOfLikeCountResponse = getColumnIndexOrThrow(
                    _cursor,
                    "likeCountResponse"
                )
                val _cursorIndexOfRelevantShareResponse = getColumnIndexOrThrow(
                    _cursor,
                    "relevantShareResponse"
                )
                val _cursorIndexOfCommentCount = getColumnIndexOrThrow(
                    _cursor,
                    "commentCount"
                )
                val _cursorIndexOfLinkPreviews = getColumnIndexOrThrow(
                    _cursor,
                    "linkPreviews"
                )
                val _cursorIndexOfVideoPreviews = getColumnIndexOrThrow(
                    _cursor,
                    "videoPreviews"
                )
                val _cursorIndexOfPermissions = getColumnIndexOrThrow(_cursor, "permissions")
                val _cursorIndexOfSubscriptionToken = getColumnIndexOrThrow(
                    _cursor,
                    "subscriptionToken"
                )
                val _cursorIndexOfArticleId = getColumnIndexOrThrow(_cursor, "articleId")
                val _cursorIndexOfSavedBookmark = getColumnIndexOrThrow(
                    _cursor,
                    "savedBookmark"
                )
                val _cursorIndexOfBookMarkId = getColumnIndexOrThrow(
                    _cursor,
                    "bookMarkId"
                )
                val _cursorIndexOfIsPostConfirmed = getColumnIndexOrThrow(
                    _cursor,
                    "isPostConfirmed"
                )
                val _cursorIndexOfStoryTarget = getColumnIndexOrThrow(
                    _cursor,
                    "storyTarget"
                )
                val _cursorIndexOfSubscribedForNotifications = getColumnIndexOrThrow(
                    _cursor,
                    "subscribedForNotifications"
                )
                val _cursorIndexOfIsTranslatable = getColumnIndexOrThrow(
                    _cursor,
                    "isTranslatable"
                )
                val _cursorIndexOfPraisedSenders = getColumnIndexOrThrow(
                    _cursor,
                    "praisedSenders"
                )
                // Keyed by item id. Values are typed as ArrayList<Any> here and cast to the
                // Attachment element type only when handed to dao.fetchAttachments.
                val _collectionAttachments =
                    ArrayMap<String, ArrayList<Any>>()
                // Keyed by item id with null values, which dao.fetchPermissions is given to fill.
                // Any key it leaves unset stays null.
                val _collectionPermissions = ArrayMap<String, Permissions?>()

                var _tmpKey: String?
                var _tmpKey_1: String?
                while (_cursor.moveToNext()) {
                    _tmpKey_1 = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(
                        _cursorIndexOfId
                    )
                    if (_tmpKey_1 != null) {
                        // The containsKey check keeps an existing list in place for a repeated id
                        // instead of swapping in a fresh one.
                        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
                            _collectionAttachments.put(
                                _tmpKey_1,
                                ArrayList<Any>()
                            )
                        }
                    }

                    _tmpKey = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(
                        _cursorIndexOfId
                    )
                    if (_tmpKey != null) {
                        // No containsKey check is needed here, because putting null over an
                        // existing null value for a repeated id changes nothing.
                        _collectionPermissions.put(_tmpKey, null)
                    }
                }

                // Rewinds the cursor after the first pass so it can be read again once the
                // relation maps are filled.
                _cursor.moveToPosition(-1)
                // Fills the attachment lists in place, matched by id, before any item is built.
                // The mapping below reads these lists back with the same keys.
                this.dao.fetchAttachments(
                    _collectionAttachments as ArrayMap<String, ArrayList<Attachment>>
                )
                this.dao.fetchPermissions(
                    _collectionPermissions
                )
                // Second pass maps only the first row. With an empty cursor the result is null,
                // and the transaction is still marked successful below.
                if (_cursor.moveToFirst()) {
                    var _tmpInternalId: Int?
                    if (_cursor.isNull(_cursorIndexOfInternalId)) {
                        _tmpInternalId = null
                    } else {
                        _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId)
                    }

                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                    val _tmpData: TimelineData?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfData)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfData)
                    }

                    // The data column is JSON decoded by the converters' adapter only when the
                    // text is non-null; a NULL column gives a null data value.
                    _tmpData = if (_tmp != null) this.dao.converters.timelineDataAdapter.fromJson(_tmp) else null
                    var _tmpTimelineSenderId: String?
                    _tmpTimelineSenderId = _cursor.getString(_cursorIndexOfTimelineSenderId)
                    var _tmpAuthor: SenderItemResponse?
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfAuthor)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfAuthor)
                    }

                    _tmpAuthor = this.dao.converters.parseSenderItem(_tmp_1)
                    var _tmpRecipient: SenderItemResponse?
                    val _tmp_2: String?
                    if (_cursor.isNull(_cursorIndexOfRecipient)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfRecipient)
                    }

                    _tmpRecipient = this.dao.converters.parseSenderItem(_tmp_2)
                    var _tmpItemType: TimelineItemType
                    val _tmpCreated: String
                    // _tmpCreated holds the itemType column text. valueOf throws
                    // IllegalArgumentException if the stored text matches no TimelineItemType
                    // constant, which aborts the whole load.
                    _tmpCreated = _cursor.getString(_cursorIndexOfItemType)
                    _tmpItemType = TimelineItemType.valueOf(_tmpCreated)
                    val _tmpPermissions: Long
                    // _tmpPermissions holds the created column as a Long, read without a null
                    // check, and is later assigned to item.created.
                    _tmpPermissions = _cursor.getLong(_cursorIndexOfCreated)
                    var _tmpStickyExpiry: Long?
                    if (_cursor.isNull(_cursorIndexOfStickyExpiry)) {
                        _tmpStickyExpiry = null
                    } else {
                        _tmpStickyExpiry = _cursor.getLong(_cursorIndexOfStickyExpiry)
                    }

                    // Nullable integer flags map in three ways: a NULL column stays null, 0
                    // becomes false, and any other value becomes true, so 2 yields true. unread,
                    // parentPublic and reportThresholdExceeded below follow the same pattern.
                    var _tmpRestricted: Boolean?
                    val _tmp_3: Int?
                    if (_cursor.isNull(_cursorIndexOfRestricted)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRestricted)
                    }

                    val flag: Boolean?
                    if (_tmp_3 == null) {
                        flag = null
                    } else {
                        flag = _tmp_3 != 0
                    }
                    _tmpRestricted = flag

                    var _tmpUnread: Boolean?
                    val _tmp_4: Int?
                    if (_cursor.isNull(_cursorIndexOfUnread)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfUnread)
                    }

                    val flag_1: Boolean?
                    if (_tmp_4 == null) {
                        flag_1 = null
                    } else {
                        flag_1 = _tmp_4 != 0
                    }
                    _tmpUnread = flag_1

                    var _tmpParentPublic: Boolean?
                    val _tmp_5: Int?
                    if (_cursor.isNull(_cursorIndexOfParentPublic)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfParentPublic)
                    }

                    val flag_2: Boolean?
                    if (_tmp_5 == null) {
                        flag_2 = null
                    } else {
                        flag_2 = _tmp_5 != 0
                    }
                    _tmpParentPublic = flag_2

                    var _tmpRemoteReference: String?
                    if (_cursor.isNull(_cursorIndexOfRemoteReference)) {
                        _tmpRemoteReference = null
                    } else {
                        _tmpRemoteReference = _cursor.getString(_cursorIndexOfRemoteReference)
                    }

                    var _tmpReportThresholdExceeded: Boolean?
                    val _tmp_6: Int?
                    if (_cursor.isNull(_cursorIndexOfReportThresholdExceeded)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfReportThresholdExceeded)
                    }

                    val flag_3: Boolean?
                    if (_tmp_6 == null) {
                        flag_3 = null
                    } else {
                        flag_3 = _tmp_6 != 0
                    }
                    _tmpReportThresholdExceeded = flag_3



                    var _tmpLikeCountResponse: LikeCountResponse?
                    val _tmp_7: String?
                    if (_cursor.isNull(_cursorIndexOfLikeCountResponse)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfLikeCountResponse)
                    }

                    // The like-count text goes to the converter even when null, whereas
                    // relevantShareResponse below is only JSON decoded when its text is present.
                    _tmpLikeCountResponse = this.dao.converters.parseLikeCountResponse(_tmp_7)
                    var _tmpRelevantShareResponse: RelevantShareResponse?
                    val _tmp_8: String?
                    if (_cursor.isNull(_cursorIndexOfRelevantShareResponse)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfRelevantShareResponse)
                    }

                    _tmpRelevantShareResponse =
                        if (_tmp_8 != null) this.dao.converters.relevantShareResponseAdapter
                            .fromJson(_tmp_8) else null
                    // commentCount keeps NULL as null rather than defaulting to zero, so readers
                    // can tell "unknown" apart from "none".
                    var _tmpCommentCount: Int?
                    if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                        _tmpCommentCount = null
                    } else {
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount)
                    }

                    val _tmp_9: String?
                    if (_cursor.isNull(_cursorIndexOfLinkPreviews)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfLinkPreviews)
                    }

                    // The link, video, permission, story target and praised sender columns are all
                    // handed to converter parse methods with null passed through for NULL columns.
                    // What they return for null is decided by the converters.
                    val _tmpLinkPreviews = this.dao.converters.parseLinkPreviews(_tmp_9)
                    val _tmp_10: String?
                    if (_cursor.isNull(_cursorIndexOfVideoPreviews)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _cursor.getString(_cursorIndexOfVideoPreviews)
                    }

                    val _tmpVideoPreviews = this.dao.converters.parseVideoPreviews(_tmp_10)
                    val _tmp_11: String?
                    if (_cursor.isNull(_cursorIndexOfPermissions)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getString(_cursorIndexOfPermissions)
                    }

                    val _tmpPermissions_1 = this.dao.converters.parsePermissionsResponse(_tmp_11)
                    var _tmpSubscriptionToken: String?
                    if (_cursor.isNull(_cursorIndexOfSubscriptionToken)) {
                        _tmpSubscriptionToken = null
                    } else {
                        _tmpSubscriptionToken = _cursor.getString(_cursorIndexOfSubscriptionToken)
                    }

                    var _tmpArticleId: String?
                    if (_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId)
                    }

                    // savedBookmark, isPostConfirmed, subscribedForNotifications and
                    // isTranslatable are non-null Booleans read without an isNull check: 0 becomes
                    // false and any other integer becomes true.
                    var _tmpSavedBookmark: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _cursor.getInt(_cursorIndexOfSavedBookmark)
                    _tmpSavedBookmark = _tmp_12 != 0
                    var _tmpBookMarkId: String?
                    if (_cursor.isNull(_cursorIndexOfBookMarkId)) {
                        _tmpBookMarkId = null
                    } else {
                        _tmpBookMarkId = _cursor.getString(_cursorIndexOfBookMarkId)
                    }

                    var _tmpIsPostConfirmed: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsPostConfirmed)
                    _tmpIsPostConfirmed = _tmp_13 != 0
                    val _tmp_14: String?
                    if (_cursor.isNull(_cursorIndexOfStoryTarget)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _cursor.getString(_cursorIndexOfStoryTarget)
                    }

                    val _tmpStoryTarget = this.dao.converters.parseStoryTargetItem(_tmp_14)
                    var _tmpSubscribedForNotifications: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _cursor.getInt(_cursorIndexOfSubscribedForNotifications)
                    _tmpSubscribedForNotifications = _tmp_15 != 0
                    var _tmpIsTranslatable: Boolean
                    val _tmp_16: Int
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsTranslatable)
                    _tmpIsTranslatable = _tmp_16 != 0
                    val _tmp_17: String?
                    if (_cursor.isNull(_cursorIndexOfPraisedSenders)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getString(_cursorIndexOfPraisedSenders)
                    }

                    val _tmpPraisedSenders = this.dao.converters.parseSenderItems(_tmp_17)
                    // Fields are assigned one by one. The !! on id, timelineSenderId and author
                    // throws NullPointerException when the value is null, which skips
                    // setTransactionSuccessful and leaves the result unset.
                    val _item = TimelineItem()
                    _item.internalId = _tmpInternalId

                    _item.id = _tmpKey_1!!

                    _item.data = _tmpData

                    _item.timelineSenderId = _tmpTimelineSenderId!!

                    _item.author = _tmpAuthor!!

                    _item.recipient = _tmpRecipient

                    _item.itemType = _tmpItemType

                    _item.created = _tmpPermissions

                    _item.stickyExpiry = _tmpStickyExpiry

                    _item.restricted = _tmpRestricted

                    _item.unread = _tmpUnread

                    _item.parentPublic = _tmpParentPublic

                    _item.remoteReference = _tmpRemoteReference

                    _item.reportThresholdExceeded = _tmpReportThresholdExceeded

                    _item.likeCountResponse = _tmpLikeCountResponse

                    _item.relevantShareResponse = _tmpRelevantShareResponse

                    _item.commentCount = _tmpCommentCount

                    _item.linkPreviews = _tmpLinkPreviews

                    _item.videoPreviews = _tmpVideoPreviews

                    _item.permissions = _tmpPermissions_1

                    _item.subscriptionToken = _tmpSubscriptionToken

                    _item.articleId = _tmpArticleId

                    _item.savedBookmark = _tmpSavedBookmark

                    _item.bookMarkId = _tmpBookMarkId

                    _item.isPostConfirmed = _tmpIsPostConfirmed

                    _item.storyTarget = _tmpStoryTarget

                    _item.subscribedForNotifications = _tmpSubscribedForNotifications

                    _item.isTranslatable = _tmpIsTranslatable

                    _item.praisedSenders = _tmpPraisedSenders

                    // The id is read again, null-checked this time, to look up this row's
                    // prefetched relations in the maps filled by the dao.
                    var _tmpKey_2: String?

                    _tmpKey_2 = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(
                        _cursorIndexOfId
                    )

                    // The attachment list is never null: a null id, or an id with no entry, gets a
                    // new empty list instead.
                    var _tmpAttachment: ArrayList<Any>?
                    if (_tmpKey_2 != null) {
                        _tmpAttachment = _collectionAttachments.get(_tmpKey_2)
                        if (_tmpAttachment == null) {
                            _tmpAttachment = ArrayList<Any>()
                        }
                    } else {
                        _tmpAttachment = ArrayList<Any>()
                    }

                    var _tmpKey_3: String?
                    _tmpKey_3 = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(
                        _cursorIndexOfId
                    )

                    // The permissions value can be null, either because the id is null or because
                    // the dao left that key's value null.
                    val _tmpPermissions_2: Permissions?
                    if (_tmpKey_3 != null) {
                        _tmpPermissions_2 = _collectionPermissions.get(_tmpKey_3)
                    } else {
                        _tmpPermissions_2 = null
                    }

                    // Wraps the mapped item together with its attachments and the dao-fetched
                    // permissions. This wrapper becomes loadItem's return value.
                    var itemWithAttachment = TimelineItemWithAttachment(_item, _tmpAttachment, _tmpPermissions_2)
                    result = itemWithAttachment
                } else {
                    result = null
                }
                // Reached only after mapping finished, or after the no-row branch, so any
                // exception above leaves the transaction unmarked.
                this.dao.database.setTransactionSuccessful()
            } finally {
                // The cursor is closed on every path, including when an index lookup, a converter
                // or a !! throws.
                _cursor.close()
                // Query type 1 releases its statement in finalize() instead
                if (queryType != 1) {
                    _inputQuery.release()
                }
            }
        } finally {
            // endTransaction runs even when the query itself throws. The work is committed only if
            // setTransactionSuccessful was called, and rolled back otherwise.
            this.dao.database.endTransaction()
        }

        return result
    }

    /**
     * Runs the query outside any transaction and reads only column 0 of the first row. It returns
     * null when there are no rows, and any further rows are ignored.
     */
    fun loadLikeCount(): LikeCountResponse? {
        val _sql = query
        val _cursor: Cursor = dbQuery(this.dao.database, _sql, false, null)

        var _tmp: String?
        var likeCount: LikeCountResponse? = null
        try {
            if (_cursor.moveToFirst()) {
                val _result: String?
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getString(0)
                }

                _tmp = _result
                // A NULL column passes null to parseLikeCountResponse. Whatever it returns for
                // that case becomes the result.
                likeCount = this.dao.converters.parseLikeCountResponse(_tmp)
            }
        } finally {
            // The cursor is always closed here. The query is released unless queryType is 2, in
            // which case finalize() releases it, so any value other than 2 that reaches this
            // method releases immediately.
            _cursor.close()
            // Query type 2 releases its statement in finalize() instead
            if (queryType != 2) {
                _sql.release()
            }
        }

        return likeCount
    }

    /**
     * Dispatches on queryType. Types 0 and 1 both load an item and differ only in when the query
     * is released; 2 and any other value load a like count. For example, queryType 3 runs
     * loadLikeCount and releases at once, because 3 is not 2.
     */
    override fun call(): Any? {
        val result: Any?
        when (queryType) {
            0 -> {
                result = loadItem()
            }

            1 -> {
                result = loadItem()
            }

            2 -> {
                result = loadLikeCount()
            }

            else -> {
                result = loadLikeCount()
            }
        }

        return result
    }

    /**
     * Releases the query for types 1 and 2, the two cases where the loaders skip their own
     * release. For type 0 and other values the loaders have already released it, so nothing is
     * done here. When this runs depends on garbage collection.
     */
    protected fun finalize() {
        when (queryType) {
            1 -> {
                query.release()
            }

            2 -> {
                query.release()
            }

            else -> {}
        }
    }
}
