/*
 * Turns the rows of a paged Room query into domain objects, with the kind value fixed at
 * construction choosing one row layout per instance. The paging base class hands each page's
 * cursor to convertRows, which dispatches on kind to one reader. Readers that load related rows in
 * bulk walk the cursor twice, with a rewind between the passes. Converters and bulk loaders are
 * reached through owner, cast to whatever session, dao or observer type that reader expects, so
 * owner and kind must be chosen together. Columns are found by name, either strictly or tolerating
 * absence, or read by fixed position, which ties each reader to its query's select list.
 */
package app.persistence.dao

import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.ArticleTimelineData
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import com.quaranix.messenger.android.io.persistence.data.SharedEventData
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia
import com.quaranix.messenger.android.io.persistence.data.TimelinePage
import app.content.Channel
import app.content.ChannelMemberItem
import app.content.Contact
import app.core.JsonMapParser
import app.data.DatabaseSession
import android.database.Cursor
import com.quaranix.messenger.android.io.model.NotificationTypeParser
import app.db.migration.MessengerJsonCodec
import app.content.ChannelPinned
import app.content.Message
import app.content.SyncingState
import app.content.UnreadMessageCount
import app.attachment2.ChannelWithDetails
import app.content.Sender
import app.timeline.CommentAttachmentSender
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment
import java.util.ArrayList
import app.content.LikeEntity
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.content.MessageContactAttachment
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import app.content.News
import app.content.Notification2
import app.content.TimelineItem
import app.content.Permissions
import app.content.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.model.receive.NotificationAuthorResponse
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndex as v
import androidx.room.util.getColumnIndexOrThrow as w
import androidx.sqlite.db.SupportSQLiteQuery

// Maps cursor rows into bookmark lists and channel item lists, and builds the reader from a query.
class ChannelCursorReader(
    val owner: Any,
    db: RoomDatabase,
    query: RoomSQLiteQuery,
    debug: Boolean,
    tables: Array<String>,
    val kind: Int,
) : LimitOffsetDataSource<Any?>(db, query, debug, *tables) {
    // Copies the SQL and the bound arguments of the given query into a new statement.
    constructor(
        owner: Any,
        db: RoomDatabase,
        query: SupportSQLiteQuery,
        tables: Array<String>,
        kind: Int,
    ) : this(owner, db, RoomSQLiteQuery.acquire(query.sql, query.argCount).also { statementBinder ->
        query.bindTo(statementBinder)
    }, false, tables, kind)

    /**
     * Builds one SavedBookMarkItem per row for kind 0. Every column is resolved through
     * getColumnIndexOrThrow (imported as w), so the query must select all 33 names below; if any
     * is absent, the page fails with IllegalArgumentException before a single row is read. The
     * order of the columns in the select list does not matter. owner must be a DatabaseSession
     * whose dao is a BookmarkDao, because the JSON converters are reached through that cast.
     */
    private fun readBookmarks(cursor: Cursor): ArrayList<SavedBookMarkItem> {
        val idBookmarkIndex = w(cursor, "idBookmark")
        val createdIndex = w(cursor, "created")
        val authorIndex = w(cursor, "author")
        val recipientIndex = w(cursor, "recipient")
        val targetIdIndex = w(cursor, "targetId")
        val targetTypeIndex = w(cursor, "targetType")
        val contentIndex = w(cursor, "content")
        val messageIndex = w(cursor, "message")
        val readConfirmationIndex = w(cursor, "readConfirmation")
        val wasDeletedIndex = w(cursor, "wasDeleted")
        val totalElementsIndex = w(cursor, "totalElements")
        val lastIndex = w(cursor, "last")
        val pageableIndex = w(cursor, "pageable")
        val itemTypeIndex = w(cursor, "itemType")
        val eventIndex = w(cursor, "event")
        val articleIndex = w(cursor, "article")
        val pageIndex = w(cursor, "page")
        val workspaceIndex = w(cursor, "workspace")
        val relevantSharedDataIndex = w(cursor, "relevantSharedData")
        val targetItemIdIndex = w(cursor, "targetItemId")
        val attachmentIndex = w(cursor, "attachment")
        val linkPreviewsIndex = w(cursor, "linkPreviews")
        val videoPreviewsIndex = w(cursor, "videoPreviews")
        val storyTargetIndex = w(cursor, "storyTarget")
        val isReadConfirmedIndex = w(cursor, "isReadConfirmed")
        val teaserTitleIndex = w(cursor, "teaserTitle")
        val teaserContentIndex = w(cursor, "teaserContent")
        val teaserMediaIndex = w(cursor, "teaserMedia")
        val surveyLinkIndex = w(cursor, "surveyLink")
        val surveyButtonTextIndex = w(cursor, "surveyButtonText")
        val titleIndex = w(cursor, "title")
        val surveyTypeIndex = w(cursor, "surveyType")
        val isTimelinePollIndex = w(cursor, "isTimelinePoll")
        // Sized from cursor.count, which for a limit/offset page is the number of rows in the
        // current window, not the whole table. An empty cursor skips the loop and returns an empty
        // list.
        val result = ArrayList<SavedBookMarkItem>(cursor.count)
        // moveToNext starts from the position before the first row, so the first call lands on row
        // 0 and the loop stops after the last row without reading past it.
        while (cursor.moveToNext()) {
            val _tmpIdBookmark: String?
            if (cursor.isNull(idBookmarkIndex)) {
                _tmpIdBookmark = null
            } else {
                _tmpIdBookmark = cursor.getString(idBookmarkIndex)
            }
            val _tmpCreated: Long?
            if (cursor.isNull(createdIndex)) {
                _tmpCreated = null
            } else {
                _tmpCreated = cursor.getLong(createdIndex)
            }
            val _tmpAuthor: com.quaranix.messenger.android.io.model.receive.SenderItemResponse?
            val _tmp: String?
            if (cursor.isNull(authorIndex)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(authorIndex)
            }
            // The owner cast runs inside the loop, once per row, so a mismatched owner only throws
            // ClassCastException when the page has at least one row. An empty page returns
            // normally whatever owner holds.
            val session = this@ChannelCursorReader.owner as DatabaseSession
            // The raw author text, null included, goes straight to parseSenderItem. Whatever that
            // converter returns is asserted non-null when the item is built, so an author it turns
            // into null aborts the whole page.
            _tmpAuthor = (session.dao as BookmarkDao).converters.parseSenderItem(_tmp)
            val _tmpRecipient: com.quaranix.messenger.android.io.model.receive.SenderItemResponse?
            val _tmp_1: String?
            if (cursor.isNull(recipientIndex)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(recipientIndex)
            }
            // Recipient uses the same converter as author but stays nullable in the item, so a
            // missing recipient is accepted where a missing author is not.
            _tmpRecipient = (session.dao as BookmarkDao).converters.parseSenderItem(_tmp_1)
            val _tmpTargetId: String?
            if (cursor.isNull(targetIdIndex)) {
                _tmpTargetId = null
            } else {
                _tmpTargetId = cursor.getString(targetIdIndex)
            }
            val _tmpTargetType: String?
            if (cursor.isNull(targetTypeIndex)) {
                _tmpTargetType = null
            } else {
                _tmpTargetType = cursor.getString(targetTypeIndex)
            }
            val _tmpContent: String?
            if (cursor.isNull(contentIndex)) {
                _tmpContent = null
            } else {
                _tmpContent = cursor.getString(contentIndex)
            }
            val _tmpMessage: String?
            if (cursor.isNull(messageIndex)) {
                _tmpMessage = null
            } else {
                _tmpMessage = cursor.getString(messageIndex)
            }
            val _tmpReadConfirmation: Boolean?
            val _tmp_2: Int?
            if (cursor.isNull(readConfirmationIndex)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(readConfirmationIndex)
            }
            // Maps the stored integer to a three-state flag: NULL stays null, 0 gives false, and
            // any other value gives true, for example 1 or 2.
            _tmpReadConfirmation = _tmp_2?.let { it != 0 }
            val _tmpWasDeleted: Boolean
            val _tmp_3: Int
            // wasDeleted is read without a NULL check. On Android's SQLite cursors a NULL reads
            // back as 0, so a missing value becomes false rather than null.
            _tmp_3 = cursor.getInt(wasDeletedIndex)
            _tmpWasDeleted = _tmp_3 != 0
            val _tmpTotalElements: Long
            // totalElements, and pageable further down, are read the same unchecked way, so a NULL
            // in either yields 0 rather than null.
            _tmpTotalElements = cursor.getLong(totalElementsIndex)
            val _tmpLast: Boolean?
            val _tmp_4: Int?
            if (cursor.isNull(lastIndex)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getInt(lastIndex)
            }
            _tmpLast = _tmp_4?.let { it != 0 }
            val _tmpPageable: Long
            _tmpPageable = cursor.getLong(pageableIndex)
            val _tmpItemType: TimelineItemType
            val _tmp_5: String?
            if (cursor.isNull(itemTypeIndex)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(itemTypeIndex)
            }
            // The item type is mandatory. A NULL column fails the non-null assertion with
            // NullPointerException, and a name that is not a TimelineItemType constant makes
            // valueOf throw IllegalArgumentException. Either one ends the whole page, not just
            // this row.
            _tmpItemType = TimelineItemType.valueOf(_tmp_5!!)
            val _tmpEvent: SharedEventData?
            val _tmp_6: String?
            if (cursor.isNull(eventIndex)) {
                _tmp_6 = null
            } else {
                _tmp_6 = cursor.getString(eventIndex)
            }
            // Only non-NULL text reaches the adapter, and the result is cast to the nullable type,
            // so an adapter returning null is accepted. Unlike the attachment and teaser lists
            // further down, anything fromJson throws is not caught here and propagates out of
            // convertRows.
            _tmpEvent = _tmp_6?.let { (session.dao as BookmarkDao).converters.sharedEventDataAdapter.fromJson(it) as SharedEventData? }
            val _tmpArticle: ArticleTimelineData?
            val _tmp_7: String?
            if (cursor.isNull(articleIndex)) {
                _tmp_7 = null
            } else {
                _tmp_7 = cursor.getString(articleIndex)
            }
            // Article JSON follows the same rule as the event column: NULL gives null, and the
            // adapter result is cast to the nullable type, so a null result is also accepted.
            _tmpArticle = _tmp_7?.let { (session.dao as BookmarkDao).converters.articleTimelineDataAdapter.fromJson(it) as ArticleTimelineData? }
            val _tmpPage: TimelinePage?
            val _tmp_8: String?
            if (cursor.isNull(pageIndex)) {
                _tmp_8 = null
            } else {
                _tmp_8 = cursor.getString(pageIndex)
            }
            // page and the workspace column in the next block are decoded by the same
            // timelinePageAdapter, so both columns must hold the same JSON shape.
            _tmpPage = _tmp_8?.let { (session.dao as BookmarkDao).converters.timelinePageAdapter.fromJson(it) as TimelinePage? }
            val _tmpWorkspace: TimelinePage?
            val _tmp_9: String?
            if (cursor.isNull(workspaceIndex)) {
                _tmp_9 = null
            } else {
                _tmp_9 = cursor.getString(workspaceIndex)
            }
            _tmpWorkspace = _tmp_9?.let { (session.dao as BookmarkDao).converters.timelinePageAdapter.fromJson(it) as TimelinePage? }
            val _tmpRelevantSharedData: SharedTargetDataResponse?
            val _tmp_10: String?
            if (cursor.isNull(relevantSharedDataIndex)) {
                _tmp_10 = null
            } else {
                _tmp_10 = cursor.getString(relevantSharedDataIndex)
            }
            // Shared-target data is decoded like the event and article columns: it is skipped on
            // NULL, and an adapter failure is not caught.
            _tmpRelevantSharedData = _tmp_10?.let { (session.dao as BookmarkDao).converters.sharedTargetDataResponseAdapter.fromJson(it) as SharedTargetDataResponse? }
            // targetItemId is read as nullable here but is asserted non-null when the item is
            // built, so a NULL in this column fails the page.
            val _tmpTargetItemId: String?
            if (cursor.isNull(targetItemIdIndex)) {
                _tmpTargetItemId = null
            } else {
                _tmpTargetItemId = cursor.getString(targetItemIdIndex)
            }
            val _tmpAttachment: List<Attachment>?
            val _tmp_11: String?
            if (cursor.isNull(attachmentIndex)) {
                _tmp_11 = null
            } else {
                _tmp_11 = cursor.getString(attachmentIndex)
            }
            // The converters are fetched once per row, outside the lambda, so every split entry of
            // this row is decoded by the same adapter instance.
            val attachmentConverters = (session.dao as BookmarkDao).converters
            // Entries are joined by '\u00b1'; an unreadable entry becomes the empty attachment.
            _tmpAttachment = _tmp_11?.split("\u00b1")?.map { part ->
                val attachment = try {
                    // Worked example: a column holding two JSON objects joined by the separator
                    // splits into two parts and gives a list of two. If the second part cannot be
                    // read, the list still has two entries, with Attachment.EMPTY second. The
                    // entry count is always the separator count plus one, so no stored JSON entry
                    // may itself contain the separator.
                    attachmentConverters.attachmentAdapter.fromJson(part) as Attachment?
                } catch (e: Exception) {
                    Attachment.EMPTY
                }
                // A part that the adapter decodes to null is also replaced, so the list never
                // holds null entries. A NULL column, by contrast, leaves the whole list null
                // rather than empty.
                attachment ?: Attachment.EMPTY
            }
            val _tmp_12: String?
            if (cursor.isNull(linkPreviewsIndex)) {
                _tmp_12 = null
            } else {
                _tmp_12 = cursor.getString(linkPreviewsIndex)
            }
            // Link previews, and video previews below, pass the raw text, null included, straight
            // to their converters. Those converters decide how NULL and malformed text are
            // handled.
            val _tmpLinkPreviews = (session.dao as BookmarkDao).converters.parseLinkPreviews(_tmp_12)
            val _tmpVideoPreviews: String?
            if (cursor.isNull(videoPreviewsIndex)) {
                _tmpVideoPreviews = null
            } else {
                _tmpVideoPreviews = cursor.getString(videoPreviewsIndex)
            }
            val _tmpVideoPreviews_1 = (session.dao as BookmarkDao).converters.parseVideoPreviews(_tmpVideoPreviews)
            val _tmpStoryTarget: StoryTargetItemResponse?
            val _tmp_13: String?
            if (cursor.isNull(storyTargetIndex)) {
                _tmp_13 = null
            } else {
                _tmp_13 = cursor.getString(storyTargetIndex)
            }
            // The story target is handed to parseStoryTargetItem with null for a NULL column, and
            // the result stays nullable in the item.
            _tmpStoryTarget = (session.dao as BookmarkDao).converters.parseStoryTargetItem(_tmp_13)
            val _tmpIsReadConfirmed: Boolean?
            val _tmp_14: Int?
            if (cursor.isNull(isReadConfirmedIndex)) {
                _tmp_14 = null
            } else {
                _tmp_14 = cursor.getInt(isReadConfirmedIndex)
            }
            // isReadConfirmed is a separate column from readConfirmation above. Both are decoded
            // to nullable flags by the same rule: NULL gives null, 0 gives false, anything else
            // gives true.
            _tmpIsReadConfirmed = _tmp_14?.let { it != 0 }
            val _tmpTeaserTitle: String?
            if (cursor.isNull(teaserTitleIndex)) {
                _tmpTeaserTitle = null
            } else {
                _tmpTeaserTitle = cursor.getString(teaserTitleIndex)
            }
            val _tmpTeaserContent: String?
            if (cursor.isNull(teaserContentIndex)) {
                _tmpTeaserContent = null
            } else {
                _tmpTeaserContent = cursor.getString(teaserContentIndex)
            }
            val _tmpTeaserMedia: List<TeaserMedia>?
            val _tmp_15: String?
            if (cursor.isNull(teaserMediaIndex)) {
                _tmp_15 = null
            } else {
                _tmp_15 = cursor.getString(teaserMediaIndex)
            }
            val teaserConverters = (session.dao as BookmarkDao).converters
            // Entries are joined by '\u00b1'; an unreadable entry becomes an empty teaser media.
            _tmpTeaserMedia = _tmp_15?.split("\u00b1")?.map { part ->
                val media = try {
                    // Teaser media follows the attachment scheme: split on the same separator, one
                    // entry per part. A part that throws or decodes to null becomes a placeholder
                    // TeaserMedia whose remaining fields are null, so the list length again equals
                    // the separator count plus one.
                    teaserConverters.teaserMediaAdapter.fromJson(part) as TeaserMedia?
                } catch (e: Exception) {
                    TeaserMedia("", null, null, null, null)
                }
                media ?: TeaserMedia("", null, null, null, null)
            }
            val _tmpSurveyLink: String?
            if (cursor.isNull(surveyLinkIndex)) {
                _tmpSurveyLink = null
            } else {
                _tmpSurveyLink = cursor.getString(surveyLinkIndex)
            }
            val _tmpSurveyButtonText: String?
            if (cursor.isNull(surveyButtonTextIndex)) {
                _tmpSurveyButtonText = null
            } else {
                _tmpSurveyButtonText = cursor.getString(surveyButtonTextIndex)
            }
            val _tmpTitle: String?
            if (cursor.isNull(titleIndex)) {
                _tmpTitle = null
            } else {
                _tmpTitle = cursor.getString(titleIndex)
            }
            val _tmpSurveyType: String?
            if (cursor.isNull(surveyTypeIndex)) {
                _tmpSurveyType = null
            } else {
                _tmpSurveyType = cursor.getString(surveyTypeIndex)
            }
            val _tmpIsTimelinePoll: Boolean?
            val _tmp_16: Int?
            if (cursor.isNull(isTimelinePollIndex)) {
                _tmp_16 = null
            } else {
                _tmp_16 = cursor.getInt(isTimelinePollIndex)
            }
            // isTimelinePoll keeps NULL distinct from false, unlike wasDeleted, which collapses
            // NULL to false.
            _tmpIsTimelinePoll = _tmp_16?.let { it != 0 }
            val _item: SavedBookMarkItem
            // Arguments are positional and must follow the SavedBookMarkItem constructor order
            // exactly. Five values are asserted non-null: idBookmark, author, targetId, targetType
            // and targetItemId. A NULL in any of them throws NullPointerException, and no part of
            // the page is returned.
            _item = SavedBookMarkItem(_tmpIdBookmark!!,_tmpCreated,_tmpAuthor!!,_tmpRecipient,_tmpTargetId!!,_tmpTargetType!!,_tmpContent,_tmpMessage,_tmpReadConfirmation,_tmpWasDeleted,_tmpTotalElements,_tmpLast,_tmpPageable,_tmpItemType,_tmpEvent,_tmpArticle,_tmpPage,_tmpWorkspace,_tmpRelevantSharedData,_tmpTargetItemId!!,_tmpAttachment,_tmpLinkPreviews,_tmpVideoPreviews_1,_tmpStoryTarget,_tmpIsReadConfirmed,_tmpTeaserTitle,_tmpTeaserContent,_tmpTeaserMedia,_tmpSurveyLink,_tmpSurveyButtonText,_tmpTitle,_tmpSurveyType,_tmpIsTimelinePoll)
            result.add(_item)
        }
        // Rows come back in cursor order, one item per row, with no de-duplication.
        return result
    }

    /**
     * Reads columns by fixed position, not by name, so the query must select exactly this order:
     * columns 0 to 8 build the Channel and 9 to 49 build the Contact. Adding, removing or
     * reordering a selected column shifts every later index and silently fills the wrong fields.
     */
    private fun readChannelItems(cursor: Cursor): ArrayList<ChannelMemberItem> {
        // Indices 0 to 49 are used directly, with no name lookup. A cursor with fewer than 50
        // columns therefore fails on the first out-of-range read rather than before the loop, and
        // an empty page never checks the layout at all. This reader does not touch owner.
        val result = ArrayList<ChannelMemberItem>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpChannel: Channel
            val _tmpId: String?
            if (cursor.isNull(0)) {
                _tmpId = null
            } else {
                _tmpId = cursor.getString(0)
            }
            val _tmpType: ChannelType?
            val _tmp: String?
            if (cursor.isNull(1)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(1)
            }
            // ChannelType is stored by constant name. NULL gives a null type, while a name not
            // among the constants makes valueOf throw IllegalArgumentException.
            _tmpType = _tmp?.let { ChannelType.valueOf(it) }
            val _tmpTitle: String?
            if (cursor.isNull(2)) {
                _tmpTitle = null
            } else {
                _tmpTitle = cursor.getString(2)
            }
            val _tmpCreated: Long?
            if (cursor.isNull(3)) {
                _tmpCreated = null
            } else {
                _tmpCreated = cursor.getLong(3)
            }
            val _tmpUpdated: Long
            // Column 4 has no NULL check, so a NULL update time reads as 0 on SQLite cursors.
            _tmpUpdated = cursor.getLong(4)
            val _tmpMessage: String?
            if (cursor.isNull(5)) {
                _tmpMessage = null
            } else {
                _tmpMessage = cursor.getString(5)
            }
            val _tmp_1: String?
            if (cursor.isNull(6)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(6)
            }
            // Column 6 is passed as raw text, null included, to MessengerJsonCodec.parseStringList
            // to build the admin list.
            val _tmpAdmins = MessengerJsonCodec.parseStringList(_tmp_1)
            val _tmpDeleted: Boolean?
            val _tmp_2: Int?
            if (cursor.isNull(7)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(7)
            }
            // Columns 7 and 8 are three-state: NULL stays null, 0 is false and anything else is
            // true.
            _tmpDeleted = _tmp_2?.let { it != 0 }
            val _tmpMuted: Boolean?
            val _tmp_3: Int?
            if (cursor.isNull(8)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getInt(8)
            }
            _tmpMuted = _tmp_3?.let { it != 0 }
            // Only the channel id, column 0, is asserted non-null; every other channel field
            // tolerates NULL. Arguments are positional in constructor order.
            _tmpChannel = Channel(_tmpId!!,_tmpType,_tmpTitle,_tmpCreated,_tmpUpdated,_tmpMessage,_tmpAdmins,_tmpDeleted,_tmpMuted)
            val _tmpContact: Contact
            val _tmpId_1: String?
            if (cursor.isNull(9)) {
                _tmpId_1 = null
            } else {
                _tmpId_1 = cursor.getString(9)
            }
            val _tmpCreated_1: Long
            // Column 10, the second Contact value, is a plain long read without a NULL check, so
            // NULL becomes 0.
            _tmpCreated_1 = cursor.getLong(10)
            val _tmpFirstName: String?
            if (cursor.isNull(11)) {
                _tmpFirstName = null
            } else {
                _tmpFirstName = cursor.getString(11)
            }
            val _tmpLastName: String?
            if (cursor.isNull(12)) {
                _tmpLastName = null
            } else {
                _tmpLastName = cursor.getString(12)
            }
            val _tmpDisplayName: String?
            if (cursor.isNull(13)) {
                _tmpDisplayName = null
            } else {
                _tmpDisplayName = cursor.getString(13)
            }
            val _tmpActive: Boolean
            val _tmp_4: Int
            _tmp_4 = cursor.getInt(14)
            // Columns 14, 15, 42 and 49 are plain booleans, so NULL and 0 both read as false.
            _tmpActive = _tmp_4 != 0
            val _tmpFollow: Boolean
            val _tmp_5: Int
            _tmp_5 = cursor.getInt(15)
            _tmpFollow = _tmp_5 != 0
            val _tmpPhone: String?
            if (cursor.isNull(16)) {
                _tmpPhone = null
            } else {
                _tmpPhone = cursor.getString(16)
            }
            val _tmpMobile: String?
            if (cursor.isNull(17)) {
                _tmpMobile = null
            } else {
                _tmpMobile = cursor.getString(17)
            }
            val _tmpFax: String?
            if (cursor.isNull(18)) {
                _tmpFax = null
            } else {
                _tmpFax = cursor.getString(18)
            }
            val _tmpStreet: String?
            if (cursor.isNull(19)) {
                _tmpStreet = null
            } else {
                _tmpStreet = cursor.getString(19)
            }
            val _tmpZip: String?
            if (cursor.isNull(20)) {
                _tmpZip = null
            } else {
                _tmpZip = cursor.getString(20)
            }
            val _tmpCity: String?
            if (cursor.isNull(21)) {
                _tmpCity = null
            } else {
                _tmpCity = cursor.getString(21)
            }
            val _tmpCountry: String?
            if (cursor.isNull(22)) {
                _tmpCountry = null
            } else {
                _tmpCountry = cursor.getString(22)
            }
            val _tmpWebsite: String?
            if (cursor.isNull(23)) {
                _tmpWebsite = null
            } else {
                _tmpWebsite = cursor.getString(23)
            }
            val _tmpTwitter: String?
            if (cursor.isNull(24)) {
                _tmpTwitter = null
            } else {
                _tmpTwitter = cursor.getString(24)
            }
            val _tmpFacebook: String?
            if (cursor.isNull(25)) {
                _tmpFacebook = null
            } else {
                _tmpFacebook = cursor.getString(25)
            }
            val _tmpXing: String?
            if (cursor.isNull(26)) {
                _tmpXing = null
            } else {
                _tmpXing = cursor.getString(26)
            }
            val _tmpLinkedIn: String?
            if (cursor.isNull(27)) {
                _tmpLinkedIn = null
            } else {
                _tmpLinkedIn = cursor.getString(27)
            }
            val _tmpInstagram: String?
            if (cursor.isNull(28)) {
                _tmpInstagram = null
            } else {
                _tmpInstagram = cursor.getString(28)
            }
            val _tmpSkype: String?
            if (cursor.isNull(29)) {
                _tmpSkype = null
            } else {
                _tmpSkype = cursor.getString(29)
            }
            val _tmpDepartment: String?
            if (cursor.isNull(30)) {
                _tmpDepartment = null
            } else {
                _tmpDepartment = cursor.getString(30)
            }
            val _tmpPosition: String?
            if (cursor.isNull(31)) {
                _tmpPosition = null
            } else {
                _tmpPosition = cursor.getString(31)
            }
            val _tmpCompany: String?
            if (cursor.isNull(32)) {
                _tmpCompany = null
            } else {
                _tmpCompany = cursor.getString(32)
            }
            val _tmpNote: String?
            if (cursor.isNull(33)) {
                _tmpNote = null
            } else {
                _tmpNote = cursor.getString(33)
            }
            val _tmpBirthday: String?
            if (cursor.isNull(34)) {
                _tmpBirthday = null
            } else {
                _tmpBirthday = cursor.getString(34)
            }
            val _tmpTimezone: String?
            if (cursor.isNull(35)) {
                _tmpTimezone = null
            } else {
                _tmpTimezone = cursor.getString(35)
            }
            val _tmpHobbies: String?
            if (cursor.isNull(36)) {
                _tmpHobbies = null
            } else {
                _tmpHobbies = cursor.getString(36)
            }
            val _tmpInterests: String?
            if (cursor.isNull(37)) {
                _tmpInterests = null
            } else {
                _tmpInterests = cursor.getString(37)
            }
            val _tmpLanguageCode: String?
            if (cursor.isNull(38)) {
                _tmpLanguageCode = null
            } else {
                _tmpLanguageCode = cursor.getString(38)
            }
            val _tmpNickname: String?
            if (cursor.isNull(39)) {
                _tmpNickname = null
            } else {
                _tmpNickname = cursor.getString(39)
            }
            val _tmpSalutation: String?
            if (cursor.isNull(40)) {
                _tmpSalutation = null
            } else {
                _tmpSalutation = cursor.getString(40)
            }
            val _tmpPronouns: String?
            if (cursor.isNull(41)) {
                _tmpPronouns = null
            } else {
                _tmpPronouns = cursor.getString(41)
            }
            val _tmpVerified: Boolean
            val _tmp_8: Int
            _tmp_8 = cursor.getInt(42)
            _tmpVerified = _tmp_8 != 0
            val _tmpStatus: String?
            if (cursor.isNull(43)) {
                _tmpStatus = null
            } else {
                _tmpStatus = cursor.getString(43)
            }
            val _tmpModified: Long
            _tmpModified = cursor.getLong(44)
            val _tmp_9: String?
            if (cursor.isNull(45)) {
                _tmp_9 = null
            } else {
                _tmp_9 = cursor.getString(45)
            }
            // Column 45 is decoded with JsonMapParser.parse. readChannels decodes its custom
            // properties with MessengerJsonCodec.parseStringMap instead, and readProfiles uses
            // JsonMapParser.parseMap.
            val _tmpCustomFields = JsonMapParser.parse(_tmp_9)
            val _tmpAvatarUrl: String?
            if (cursor.isNull(46)) {
                _tmpAvatarUrl = null
            } else {
                _tmpAvatarUrl = cursor.getString(46)
            }
            val _tmpAvatarThumbnailUrl: String?
            if (cursor.isNull(47)) {
                _tmpAvatarThumbnailUrl = null
            } else {
                _tmpAvatarThumbnailUrl = cursor.getString(47)
            }
            val _tmpStatusMessage: String?
            if (cursor.isNull(48)) {
                _tmpStatusMessage = null
            } else {
                _tmpStatusMessage = cursor.getString(48)
            }
            val _tmpMuted_1: Boolean
            val _tmp_10: Int
            _tmp_10 = cursor.getInt(49)
            _tmpMuted_1 = _tmp_10 != 0
            // Contact arguments are positional, so the constructor parameter each local lands in
            // is fixed by the constructor's order, not by the local's name. Three values are
            // asserted non-null: columns 9, 13 and 38. A NULL in any of them throws
            // NullPointerException.
            _tmpContact = Contact(_tmpId_1!!,_tmpCreated_1,_tmpFirstName,_tmpLastName,_tmpDisplayName!!,_tmpActive,_tmpFollow,_tmpPhone,_tmpMobile,_tmpFax,_tmpStreet,_tmpZip,_tmpCity,_tmpCountry,_tmpWebsite,_tmpTwitter,_tmpFacebook,_tmpXing,_tmpLinkedIn,_tmpInstagram,_tmpSkype,_tmpDepartment,_tmpPosition,_tmpCompany,_tmpNote,_tmpBirthday,_tmpTimezone,_tmpHobbies,_tmpInterests,_tmpLanguageCode!!,_tmpNickname,_tmpSalutation,_tmpPronouns,_tmpVerified,_tmpStatus,_tmpModified,_tmpCustomFields,_tmpAvatarUrl,_tmpAvatarThumbnailUrl,_tmpStatusMessage,_tmpMuted_1)
            val _item: ChannelMemberItem
            // Each row yields exactly one pair. A channel joined to several contacts produces
            // several items, each with its own separately built but equal Channel.
            _item = ChannelMemberItem(_tmpChannel,_tmpContact)
            result.add(_item)
        }
        return result
    }

    /**
     * Builds a channel with two joined contacts, a joined message, an unread count and a pin state
     * for kind 2. Columns are resolved with getColumnIndex (imported as v), which returns -1
     * instead of throwing, so any column may be absent from the select list. Every read below
     * checks for -1 first and falls back to null, 0, 0L or false. owner is never used, so this
     * kind works with any owner.
     */
    private fun readChannels(cursor: Cursor): ArrayList<ChannelWithDetails> {
        // Lookups run once per page, before the loop, so a -1 applies to every row of the page.
        val channel_id = v(cursor, "channel_id")
        val channel_type = v(cursor, "channel_type")
        val channel_name = v(cursor, "channel_name")
        val channel_updated = v(cursor, "channel_updated")
        val channel_updatedId = v(cursor, "channel_updatedId")
        val channel_message = v(cursor, "channel_message")
        val channel_admins = v(cursor, "channel_admins")
        val channel_deleted = v(cursor, "channel_deleted")
        val channel_muted = v(cursor, "channel_muted")
        val message_id = v(cursor, "message_id")
        val message_serverId = v(cursor, "message_serverId")
        val message_channelId = v(cursor, "message_channelId")
        val message_message = v(cursor, "message_message")
        val message_notificationType = v(cursor, "message_notificationType")
        val message_notificationArg1 = v(cursor, "message_notificationArg1")
        val message_notificationArg2 = v(cursor, "message_notificationArg2")
        val message_created = v(cursor, "message_created")
        val message_contact = v(cursor, "message_contact")
        val message_updatedId = v(cursor, "message_updatedId")
        val message_syncingState = v(cursor, "message_syncingState")
        val message_hasAttachments = v(cursor, "message_hasAttachments")
        val message_deleted = v(cursor, "message_deleted")
        val unread_message_count_channelId = v(cursor, "unread_message_count_channelId")
        val unread_message_count_contactId = v(cursor, "unread_message_count_contactId")
        val unread_message_count_count = v(cursor, "unread_message_count_count")
        val contact_id = v(cursor, "contact_id")
        val contact_updatedId = v(cursor, "contact_updatedId")
        val contact_firstName = v(cursor, "contact_firstName")
        val contact_lastName = v(cursor, "contact_lastName")
        val contact_displayName = v(cursor, "contact_displayName")
        val contact_active = v(cursor, "contact_active")
        val contact_follow = v(cursor, "contact_follow")
        val contact_email = v(cursor, "contact_email")
        val contact_status = v(cursor, "contact_status")
        val contact_company = v(cursor, "contact_company")
        val contact_jobTitle = v(cursor, "contact_jobTitle")
        val contact_department = v(cursor, "contact_department")
        val contact_mobile = v(cursor, "contact_mobile")
        val contact_phone = v(cursor, "contact_phone")
        val contact_location = v(cursor, "contact_location")
        val contact_website = v(cursor, "contact_website")
        val contact_languages = v(cursor, "contact_languages")
        val contact_homeTown = v(cursor, "contact_homeTown")
        val contact_skype = v(cursor, "contact_skype")
        val contact_xing = v(cursor, "contact_xing")
        val contact_linkedin = v(cursor, "contact_linkedin")
        val contact_twitter = v(cursor, "contact_twitter")
        val contact_facebook = v(cursor, "contact_facebook")
        val contact_office = v(cursor, "contact_office")
        val contact_education = v(cursor, "contact_education")
        val contact_interests = v(cursor, "contact_interests")
        val contact_projects = v(cursor, "contact_projects")
        val contact_expertise = v(cursor, "contact_expertise")
        val contact_about = v(cursor, "contact_about")
        val contact_displayNameInitials = v(cursor, "contact_displayNameInitials")
        val contact_color = v(cursor, "contact_color")
        val contact_avatar = v(cursor, "contact_avatar")
        val contact_birthday = v(cursor, "contact_birthday")
        val contact_externalWorkspaceMember = v(cursor, "contact_externalWorkspaceMember")
        val contact_slug = v(cursor, "contact_slug")
        val contact_interactions = v(cursor, "contact_interactions")
        val contact_customProperties = v(cursor, "contact_customProperties")
        val contact_cover = v(cursor, "contact_cover")
        val contact_room = v(cursor, "contact_room")
        val contact_haiiloPronouns = v(cursor, "contact_haiiloPronouns")
        val contact_hasMessagingPermission = v(cursor, "contact_hasMessagingPermission")
        val message_contact_id = v(cursor, "message_contact_id")
        val message_contact_updatedId = v(cursor, "message_contact_updatedId")
        val message_contact_firstName = v(cursor, "message_contact_firstName")
        val message_contact_lastName = v(cursor, "message_contact_lastName")
        val message_contact_displayName = v(cursor, "message_contact_displayName")
        val message_contact_active = v(cursor, "message_contact_active")
        val message_contact_follow = v(cursor, "message_contact_follow")
        val message_contact_email = v(cursor, "message_contact_email")
        val message_contact_status = v(cursor, "message_contact_status")
        val message_contact_company = v(cursor, "message_contact_company")
        val message_contact_jobTitle = v(cursor, "message_contact_jobTitle")
        val message_contact_department = v(cursor, "message_contact_department")
        val message_contact_mobile = v(cursor, "message_contact_mobile")
        val message_contact_phone = v(cursor, "message_contact_phone")
        val message_contact_location = v(cursor, "message_contact_location")
        val message_contact_website = v(cursor, "message_contact_website")
        val message_contact_languages = v(cursor, "message_contact_languages")
        val message_contact_homeTown = v(cursor, "message_contact_homeTown")
        val message_contact_skype = v(cursor, "message_contact_skype")
        val message_contact_xing = v(cursor, "message_contact_xing")
        val message_contact_linkedin = v(cursor, "message_contact_linkedin")
        val message_contact_twitter = v(cursor, "message_contact_twitter")
        val message_contact_facebook = v(cursor, "message_contact_facebook")
        val message_contact_office = v(cursor, "message_contact_office")
        val message_contact_education = v(cursor, "message_contact_education")
        val message_contact_interests = v(cursor, "message_contact_interests")
        val message_contact_projects = v(cursor, "message_contact_projects")
        val message_contact_expertise = v(cursor, "message_contact_expertise")
        val message_contact_about = v(cursor, "message_contact_about")
        val message_contact_displayNameInitials = v(cursor, "message_contact_displayNameInitials")
        val message_contact_color = v(cursor, "message_contact_color")
        val message_contact_avatar = v(cursor, "message_contact_avatar")
        val message_contact_birthday = v(cursor, "message_contact_birthday")
        val message_contact_externalWorkspaceMember = v(cursor, "message_contact_externalWorkspaceMember")
        val message_contact_slug = v(cursor, "message_contact_slug")
        val message_contact_interactions = v(cursor, "message_contact_interactions")
        val message_contact_customProperties = v(cursor, "message_contact_customProperties")
        val message_contact_cover = v(cursor, "message_contact_cover")
        val message_contact_room = v(cursor, "message_contact_room")
        val message_contact_haiiloPronouns = v(cursor, "message_contact_haiiloPronouns")
        val message_contact_hasMessagingPermission = v(cursor, "message_contact_hasMessagingPermission")
        val channel_pin_channelId = v(cursor, "channel_pin_channelId")
        val channel_pin_pinned = v(cursor, "channel_pin_pinned")
        // Capacity is the page's row count; rows are appended in cursor order.
        val producedList = ArrayList<ChannelWithDetails>(cursor.count)
        while (cursor.moveToNext()) {
            // The channel is always built, even if every channel column is missing or NULL. Unlike
            // the joined parts it has no all-null check, so each row in the result carries a
            // non-null Channel.
            val messageFirst: Channel = Channel(
                id = (if (channel_id == -1 || (cursor.isNull(channel_id))) null else cursor.getString(channel_id))!!,
                type = if (channel_type == -1) null else (if (cursor.isNull(channel_type)) null else cursor.getString(channel_type)).let { value -> if (value != null) ChannelType.valueOf(value) else null },
                name = if (channel_name == -1 || (cursor.isNull(channel_name))) null else cursor.getString(channel_name),
                updated = if (channel_updated == -1 || (cursor.isNull(channel_updated))) null else cursor.getLong(channel_updated),
                updatedId = if (channel_updatedId == -1) 0L else cursor.getLong(channel_updatedId),
                message = if (channel_message == -1 || (cursor.isNull(channel_message))) null else cursor.getString(channel_message),
                admins = if (channel_admins == -1) null else (if (cursor.isNull(channel_admins)) null else cursor.getString(channel_admins)).let { value -> MessengerJsonCodec.parseStringList(value) },
                deleted = if (channel_deleted == -1) null else (if (cursor.isNull(channel_deleted)) null else cursor.getInt(channel_deleted)).let { value -> (value)?.let { it != 0 } },
                muted = if (channel_muted == -1) null else (if (cursor.isNull(channel_muted)) null else cursor.getInt(channel_muted)).let { value -> (value)?.let { it != 0 } }
            )
            // The joined message is null only when every message column is missing or SQL NULL,
            // which is the shape a LEFT JOIN with no matching row produces; if even one column
            // holds a value, a Message is built and the remaining missing fields take their
            // defaults.
            val messageSecond: Message? = if ((message_id == -1 || (cursor.isNull(message_id))) && (message_serverId == -1 || (cursor.isNull(message_serverId))) && (message_channelId == -1 || (cursor.isNull(message_channelId))) && (message_message == -1 || (cursor.isNull(message_message))) && (message_notificationType == -1 || (cursor.isNull(message_notificationType))) && (message_notificationArg1 == -1 || (cursor.isNull(message_notificationArg1))) && (message_notificationArg2 == -1 || (cursor.isNull(message_notificationArg2))) && (message_created == -1 || (cursor.isNull(message_created))) && (message_contact == -1 || (cursor.isNull(message_contact))) && (message_updatedId == -1 || (cursor.isNull(message_updatedId))) && (message_syncingState == -1 || (cursor.isNull(message_syncingState))) && (message_hasAttachments == -1 || (cursor.isNull(message_hasAttachments))) && (message_deleted == -1 || (cursor.isNull(message_deleted)))) {
                // Example: under a LEFT JOIN, a channel with no messages has all 13 message_
                // columns NULL, so messageSecond is null. If only message_created held a value, a
                // Message would still be built, and it would then fail on its required id.
                null
            } else {
                // Three message values are required: id, channelId and syncingState are asserted
                // non-null. A present message lacking any of them, or a select list without one of
                // those columns, throws NullPointerException. syncingState is looked up by
                // SyncingState constant name, and notificationType goes through
                // NotificationTypeParser.parse only for non-NULL text.
                Message(
                    id = (if (message_id == -1 || (cursor.isNull(message_id))) null else cursor.getString(message_id))!!,
                    serverId = if (message_serverId == -1 || (cursor.isNull(message_serverId))) null else cursor.getString(message_serverId),
                    channelId = (if (message_channelId == -1 || (cursor.isNull(message_channelId))) null else cursor.getString(message_channelId))!!,
                    message = if (message_message == -1 || (cursor.isNull(message_message))) null else cursor.getString(message_message),
                    notificationType = if (message_notificationType == -1) null else (if (cursor.isNull(message_notificationType)) null else cursor.getString(message_notificationType)).let { value -> if (value != null) NotificationTypeParser.parse(value) else null },
                    notificationArg1 = if (message_notificationArg1 == -1 || (cursor.isNull(message_notificationArg1))) null else cursor.getString(message_notificationArg1),
                    notificationArg2 = if (message_notificationArg2 == -1 || (cursor.isNull(message_notificationArg2))) null else cursor.getString(message_notificationArg2),
                    created = if (message_created == -1) 0L else cursor.getLong(message_created),
                    contact = if (message_contact == -1 || (cursor.isNull(message_contact))) null else cursor.getString(message_contact),
                    updatedId = if (message_updatedId == -1) 0L else cursor.getLong(message_updatedId),
                    syncingState = (if (message_syncingState == -1) null else (if (cursor.isNull(message_syncingState)) null else cursor.getString(message_syncingState)).let { value -> if (value != null) SyncingState.valueOf(value) else null })!!,
                    hasAttachments = if (message_hasAttachments == -1) null else (if (cursor.isNull(message_hasAttachments)) null else cursor.getInt(message_hasAttachments)).let { value -> (value)?.let { it != 0 } },
                    deleted = if (message_deleted == -1) false else cursor.getInt(message_deleted) != 0
                )
            }
            val messageThird: UnreadMessageCount? = if ((unread_message_count_channelId == -1 || (cursor.isNull(unread_message_count_channelId))) && (unread_message_count_contactId == -1 || (cursor.isNull(unread_message_count_contactId))) && (unread_message_count_count == -1 || (cursor.isNull(unread_message_count_count)))) {
                // The unread count is dropped only when channelId, contactId and count are all
                // absent or NULL.
                null
            } else {
                // count is read without a NULL check, so a present row with a NULL count gets 0.
                // Example: channelId set, contactId NULL and count 3 give an UnreadMessageCount
                // holding that channel id, a null contact id and 3.
                UnreadMessageCount(
                    channelId = if (unread_message_count_channelId == -1 || (cursor.isNull(unread_message_count_channelId))) null else cursor.getString(unread_message_count_channelId),
                    contactId = if (unread_message_count_contactId == -1 || (cursor.isNull(unread_message_count_contactId))) null else cursor.getString(unread_message_count_contactId),
                    count = if (unread_message_count_count == -1) 0L else cursor.getLong(unread_message_count_count)
                )
            }
            val messageFourth: Contact? = if ((contact_id == -1 || (cursor.isNull(contact_id))) && (contact_updatedId == -1 || (cursor.isNull(contact_updatedId))) && (contact_firstName == -1 || (cursor.isNull(contact_firstName))) && (contact_lastName == -1 || (cursor.isNull(contact_lastName))) && (contact_displayName == -1 || (cursor.isNull(contact_displayName))) && (contact_active == -1 || (cursor.isNull(contact_active))) && (contact_follow == -1 || (cursor.isNull(contact_follow))) && (contact_email == -1 || (cursor.isNull(contact_email))) && (contact_status == -1 || (cursor.isNull(contact_status))) && (contact_company == -1 || (cursor.isNull(contact_company))) && (contact_jobTitle == -1 || (cursor.isNull(contact_jobTitle))) && (contact_department == -1 || (cursor.isNull(contact_department))) && (contact_mobile == -1 || (cursor.isNull(contact_mobile))) && (contact_phone == -1 || (cursor.isNull(contact_phone))) && (contact_location == -1 || (cursor.isNull(contact_location))) && (contact_website == -1 || (cursor.isNull(contact_website))) && (contact_languages == -1 || (cursor.isNull(contact_languages))) && (contact_homeTown == -1 || (cursor.isNull(contact_homeTown))) && (contact_skype == -1 || (cursor.isNull(contact_skype))) && (contact_xing == -1 || (cursor.isNull(contact_xing))) && (contact_linkedin == -1 || (cursor.isNull(contact_linkedin))) && (contact_twitter == -1 || (cursor.isNull(contact_twitter))) && (contact_facebook == -1 || (cursor.isNull(contact_facebook))) && (contact_office == -1 || (cursor.isNull(contact_office))) && (contact_education == -1 || (cursor.isNull(contact_education))) && (contact_interests == -1 || (cursor.isNull(contact_interests))) && (contact_projects == -1 || (cursor.isNull(contact_projects))) && (contact_expertise == -1 || (cursor.isNull(contact_expertise))) && (contact_about == -1 || (cursor.isNull(contact_about))) && (contact_displayNameInitials == -1 || (cursor.isNull(contact_displayNameInitials))) && (contact_color == -1 || (cursor.isNull(contact_color))) && (contact_avatar == -1 || (cursor.isNull(contact_avatar))) && (contact_birthday == -1 || (cursor.isNull(contact_birthday))) && (contact_externalWorkspaceMember == -1 || (cursor.isNull(contact_externalWorkspaceMember))) && (contact_slug == -1 || (cursor.isNull(contact_slug))) && (contact_interactions == -1 || (cursor.isNull(contact_interactions))) && (contact_customProperties == -1 || (cursor.isNull(contact_customProperties))) && (contact_cover == -1 || (cursor.isNull(contact_cover))) && (contact_room == -1 || (cursor.isNull(contact_room))) && (contact_haiiloPronouns == -1 || (cursor.isNull(contact_haiiloPronouns))) && (contact_hasMessagingPermission == -1 || (cursor.isNull(contact_hasMessagingPermission)))) {
                // The first contact is built from the contact_ prefixed columns. It is null only
                // when all 41 of them are absent or NULL.
                null
            } else {
                // id, displayName and displayNameInitials are asserted non-null. The booleans and
                // interactions default to false and 0 when their column is absent, and they read
                // NULL as 0. customProperties goes through MessengerJsonCodec.parseStringMap only
                // when its column exists.
                Contact(
                    id = (if (contact_id == -1 || (cursor.isNull(contact_id))) null else cursor.getString(contact_id))!!,
                    updatedId = if (contact_updatedId == -1) 0L else cursor.getLong(contact_updatedId),
                    firstName = if (contact_firstName == -1 || (cursor.isNull(contact_firstName))) null else cursor.getString(contact_firstName),
                    lastName = if (contact_lastName == -1 || (cursor.isNull(contact_lastName))) null else cursor.getString(contact_lastName),
                    displayName = (if (contact_displayName == -1 || (cursor.isNull(contact_displayName))) null else cursor.getString(contact_displayName))!!,
                    active = if (contact_active == -1) false else cursor.getInt(contact_active) != 0,
                    follow = if (contact_follow == -1) false else cursor.getInt(contact_follow) != 0,
                    email = if (contact_email == -1 || (cursor.isNull(contact_email))) null else cursor.getString(contact_email),
                    status = if (contact_status == -1 || (cursor.isNull(contact_status))) null else cursor.getString(contact_status),
                    company = if (contact_company == -1 || (cursor.isNull(contact_company))) null else cursor.getString(contact_company),
                    jobTitle = if (contact_jobTitle == -1 || (cursor.isNull(contact_jobTitle))) null else cursor.getString(contact_jobTitle),
                    department = if (contact_department == -1 || (cursor.isNull(contact_department))) null else cursor.getString(contact_department),
                    mobile = if (contact_mobile == -1 || (cursor.isNull(contact_mobile))) null else cursor.getString(contact_mobile),
                    phone = if (contact_phone == -1 || (cursor.isNull(contact_phone))) null else cursor.getString(contact_phone),
                    location = if (contact_location == -1 || (cursor.isNull(contact_location))) null else cursor.getString(contact_location),
                    website = if (contact_website == -1 || (cursor.isNull(contact_website))) null else cursor.getString(contact_website),
                    languages = if (contact_languages == -1 || (cursor.isNull(contact_languages))) null else cursor.getString(contact_languages),
                    homeTown = if (contact_homeTown == -1 || (cursor.isNull(contact_homeTown))) null else cursor.getString(contact_homeTown),
                    skype = if (contact_skype == -1 || (cursor.isNull(contact_skype))) null else cursor.getString(contact_skype),
                    xing = if (contact_xing == -1 || (cursor.isNull(contact_xing))) null else cursor.getString(contact_xing),
                    linkedin = if (contact_linkedin == -1 || (cursor.isNull(contact_linkedin))) null else cursor.getString(contact_linkedin),
                    twitter = if (contact_twitter == -1 || (cursor.isNull(contact_twitter))) null else cursor.getString(contact_twitter),
                    facebook = if (contact_facebook == -1 || (cursor.isNull(contact_facebook))) null else cursor.getString(contact_facebook),
                    office = if (contact_office == -1 || (cursor.isNull(contact_office))) null else cursor.getString(contact_office),
                    education = if (contact_education == -1 || (cursor.isNull(contact_education))) null else cursor.getString(contact_education),
                    interests = if (contact_interests == -1 || (cursor.isNull(contact_interests))) null else cursor.getString(contact_interests),
                    projects = if (contact_projects == -1 || (cursor.isNull(contact_projects))) null else cursor.getString(contact_projects),
                    expertise = if (contact_expertise == -1 || (cursor.isNull(contact_expertise))) null else cursor.getString(contact_expertise),
                    about = if (contact_about == -1 || (cursor.isNull(contact_about))) null else cursor.getString(contact_about),
                    displayNameInitials = (if (contact_displayNameInitials == -1 || (cursor.isNull(contact_displayNameInitials))) null else cursor.getString(contact_displayNameInitials))!!,
                    color = if (contact_color == -1 || (cursor.isNull(contact_color))) null else cursor.getString(contact_color),
                    avatar = if (contact_avatar == -1 || (cursor.isNull(contact_avatar))) null else cursor.getString(contact_avatar),
                    birthday = if (contact_birthday == -1 || (cursor.isNull(contact_birthday))) null else cursor.getString(contact_birthday),
                    externalWorkspaceMember = if (contact_externalWorkspaceMember == -1) false else cursor.getInt(contact_externalWorkspaceMember) != 0,
                    slug = if (contact_slug == -1 || (cursor.isNull(contact_slug))) null else cursor.getString(contact_slug),
                    interactions = if (contact_interactions == -1) 0L else cursor.getLong(contact_interactions),
                    customProperties = if (contact_customProperties == -1) null else (if (cursor.isNull(contact_customProperties)) null else cursor.getString(contact_customProperties)).let { value -> MessengerJsonCodec.parseStringMap(value) },
                    cover = if (contact_cover == -1 || (cursor.isNull(contact_cover))) null else cursor.getString(contact_cover),
                    room = if (contact_room == -1 || (cursor.isNull(contact_room))) null else cursor.getString(contact_room),
                    haiiloPronouns = if (contact_haiiloPronouns == -1 || (cursor.isNull(contact_haiiloPronouns))) null else cursor.getString(contact_haiiloPronouns),
                    hasMessagingPermission = if (contact_hasMessagingPermission == -1) false else cursor.getInt(contact_hasMessagingPermission) != 0
                )
            }
            val messageFifth: Contact? = if ((message_contact_id == -1 || (cursor.isNull(message_contact_id))) && (message_contact_updatedId == -1 || (cursor.isNull(message_contact_updatedId))) && (message_contact_firstName == -1 || (cursor.isNull(message_contact_firstName))) && (message_contact_lastName == -1 || (cursor.isNull(message_contact_lastName))) && (message_contact_displayName == -1 || (cursor.isNull(message_contact_displayName))) && (message_contact_active == -1 || (cursor.isNull(message_contact_active))) && (message_contact_follow == -1 || (cursor.isNull(message_contact_follow))) && (message_contact_email == -1 || (cursor.isNull(message_contact_email))) && (message_contact_status == -1 || (cursor.isNull(message_contact_status))) && (message_contact_company == -1 || (cursor.isNull(message_contact_company))) && (message_contact_jobTitle == -1 || (cursor.isNull(message_contact_jobTitle))) && (message_contact_department == -1 || (cursor.isNull(message_contact_department))) && (message_contact_mobile == -1 || (cursor.isNull(message_contact_mobile))) && (message_contact_phone == -1 || (cursor.isNull(message_contact_phone))) && (message_contact_location == -1 || (cursor.isNull(message_contact_location))) && (message_contact_website == -1 || (cursor.isNull(message_contact_website))) && (message_contact_languages == -1 || (cursor.isNull(message_contact_languages))) && (message_contact_homeTown == -1 || (cursor.isNull(message_contact_homeTown))) && (message_contact_skype == -1 || (cursor.isNull(message_contact_skype))) && (message_contact_xing == -1 || (cursor.isNull(message_contact_xing))) && (message_contact_linkedin == -1 || (cursor.isNull(message_contact_linkedin))) && (message_contact_twitter == -1 || (cursor.isNull(message_contact_twitter))) && (message_contact_facebook == -1 || (cursor.isNull(message_contact_facebook))) && (message_contact_office == -1 || (cursor.isNull(message_contact_office))) && (message_contact_education == -1 || (cursor.isNull(message_contact_education))) && (message_contact_interests == -1 || (cursor.isNull(message_contact_interests))) && (message_contact_projects == -1 || (cursor.isNull(message_contact_projects))) && (message_contact_expertise == -1 || (cursor.isNull(message_contact_expertise))) && (message_contact_about == -1 || (cursor.isNull(message_contact_about))) && (message_contact_displayNameInitials == -1 || (cursor.isNull(message_contact_displayNameInitials))) && (message_contact_color == -1 || (cursor.isNull(message_contact_color))) && (message_contact_avatar == -1 || (cursor.isNull(message_contact_avatar))) && (message_contact_birthday == -1 || (cursor.isNull(message_contact_birthday))) && (message_contact_externalWorkspaceMember == -1 || (cursor.isNull(message_contact_externalWorkspaceMember))) && (message_contact_slug == -1 || (cursor.isNull(message_contact_slug))) && (message_contact_interactions == -1 || (cursor.isNull(message_contact_interactions))) && (message_contact_customProperties == -1 || (cursor.isNull(message_contact_customProperties))) && (message_contact_cover == -1 || (cursor.isNull(message_contact_cover))) && (message_contact_room == -1 || (cursor.isNull(message_contact_room))) && (message_contact_haiiloPronouns == -1 || (cursor.isNull(message_contact_haiiloPronouns))) && (message_contact_hasMessagingPermission == -1 || (cursor.isNull(message_contact_hasMessagingPermission)))) {
                // The second contact uses the message_contact_ prefix, a separate set of 41
                // columns. It is filled only if the query aliases the second join's columns with
                // that prefix; otherwise every lookup is -1 and it is null.
                null
            } else {
                // Same required fields and defaults as the first contact. The two are built
                // independently, so the same person present in both joins yields two equal Contact
                // objects.
                Contact(
                    id = (if (message_contact_id == -1 || (cursor.isNull(message_contact_id))) null else cursor.getString(message_contact_id))!!,
                    updatedId = if (message_contact_updatedId == -1) 0L else cursor.getLong(message_contact_updatedId),
                    firstName = if (message_contact_firstName == -1 || (cursor.isNull(message_contact_firstName))) null else cursor.getString(message_contact_firstName),
                    lastName = if (message_contact_lastName == -1 || (cursor.isNull(message_contact_lastName))) null else cursor.getString(message_contact_lastName),
                    displayName = (if (message_contact_displayName == -1 || (cursor.isNull(message_contact_displayName))) null else cursor.getString(message_contact_displayName))!!,
                    active = if (message_contact_active == -1) false else cursor.getInt(message_contact_active) != 0,
                    follow = if (message_contact_follow == -1) false else cursor.getInt(message_contact_follow) != 0,
                    email = if (message_contact_email == -1 || (cursor.isNull(message_contact_email))) null else cursor.getString(message_contact_email),
                    status = if (message_contact_status == -1 || (cursor.isNull(message_contact_status))) null else cursor.getString(message_contact_status),
                    company = if (message_contact_company == -1 || (cursor.isNull(message_contact_company))) null else cursor.getString(message_contact_company),
                    jobTitle = if (message_contact_jobTitle == -1 || (cursor.isNull(message_contact_jobTitle))) null else cursor.getString(message_contact_jobTitle),
                    department = if (message_contact_department == -1 || (cursor.isNull(message_contact_department))) null else cursor.getString(message_contact_department),
                    mobile = if (message_contact_mobile == -1 || (cursor.isNull(message_contact_mobile))) null else cursor.getString(message_contact_mobile),
                    phone = if (message_contact_phone == -1 || (cursor.isNull(message_contact_phone))) null else cursor.getString(message_contact_phone),
                    location = if (message_contact_location == -1 || (cursor.isNull(message_contact_location))) null else cursor.getString(message_contact_location),
                    website = if (message_contact_website == -1 || (cursor.isNull(message_contact_website))) null else cursor.getString(message_contact_website),
                    languages = if (message_contact_languages == -1 || (cursor.isNull(message_contact_languages))) null else cursor.getString(message_contact_languages),
                    homeTown = if (message_contact_homeTown == -1 || (cursor.isNull(message_contact_homeTown))) null else cursor.getString(message_contact_homeTown),
                    skype = if (message_contact_skype == -1 || (cursor.isNull(message_contact_skype))) null else cursor.getString(message_contact_skype),
                    xing = if (message_contact_xing == -1 || (cursor.isNull(message_contact_xing))) null else cursor.getString(message_contact_xing),
                    linkedin = if (message_contact_linkedin == -1 || (cursor.isNull(message_contact_linkedin))) null else cursor.getString(message_contact_linkedin),
                    twitter = if (message_contact_twitter == -1 || (cursor.isNull(message_contact_twitter))) null else cursor.getString(message_contact_twitter),
                    facebook = if (message_contact_facebook == -1 || (cursor.isNull(message_contact_facebook))) null else cursor.getString(message_contact_facebook),
                    office = if (message_contact_office == -1 || (cursor.isNull(message_contact_office))) null else cursor.getString(message_contact_office),
                    education = if (message_contact_education == -1 || (cursor.isNull(message_contact_education))) null else cursor.getString(message_contact_education),
                    interests = if (message_contact_interests == -1 || (cursor.isNull(message_contact_interests))) null else cursor.getString(message_contact_interests),
                    projects = if (message_contact_projects == -1 || (cursor.isNull(message_contact_projects))) null else cursor.getString(message_contact_projects),
                    expertise = if (message_contact_expertise == -1 || (cursor.isNull(message_contact_expertise))) null else cursor.getString(message_contact_expertise),
                    about = if (message_contact_about == -1 || (cursor.isNull(message_contact_about))) null else cursor.getString(message_contact_about),
                    displayNameInitials = (if (message_contact_displayNameInitials == -1 || (cursor.isNull(message_contact_displayNameInitials))) null else cursor.getString(message_contact_displayNameInitials))!!,
                    color = if (message_contact_color == -1 || (cursor.isNull(message_contact_color))) null else cursor.getString(message_contact_color),
                    avatar = if (message_contact_avatar == -1 || (cursor.isNull(message_contact_avatar))) null else cursor.getString(message_contact_avatar),
                    birthday = if (message_contact_birthday == -1 || (cursor.isNull(message_contact_birthday))) null else cursor.getString(message_contact_birthday),
                    externalWorkspaceMember = if (message_contact_externalWorkspaceMember == -1) false else cursor.getInt(message_contact_externalWorkspaceMember) != 0,
                    slug = if (message_contact_slug == -1 || (cursor.isNull(message_contact_slug))) null else cursor.getString(message_contact_slug),
                    interactions = if (message_contact_interactions == -1) 0L else cursor.getLong(message_contact_interactions),
                    customProperties = if (message_contact_customProperties == -1) null else (if (cursor.isNull(message_contact_customProperties)) null else cursor.getString(message_contact_customProperties)).let { value -> MessengerJsonCodec.parseStringMap(value) },
                    cover = if (message_contact_cover == -1 || (cursor.isNull(message_contact_cover))) null else cursor.getString(message_contact_cover),
                    room = if (message_contact_room == -1 || (cursor.isNull(message_contact_room))) null else cursor.getString(message_contact_room),
                    haiiloPronouns = if (message_contact_haiiloPronouns == -1 || (cursor.isNull(message_contact_haiiloPronouns))) null else cursor.getString(message_contact_haiiloPronouns),
                    hasMessagingPermission = if (message_contact_hasMessagingPermission == -1) false else cursor.getInt(message_contact_hasMessagingPermission) != 0
                )
            }
            val messageSixth: ChannelPinned? = if ((channel_pin_channelId == -1 || (cursor.isNull(channel_pin_channelId))) && (channel_pin_pinned == -1 || (cursor.isNull(channel_pin_pinned)))) {
                // The pin is null only when both channel_pin_ columns are absent or NULL.
                null
            } else {
                // pinned stays an Int read without a NULL check, so NULL gives 0 and any other
                // stored value passes through unchanged rather than being turned into a flag.
                ChannelPinned(
                    channelId = if (channel_pin_channelId == -1 || (cursor.isNull(channel_pin_channelId))) null else cursor.getString(channel_pin_channelId),
                    pinned = if (channel_pin_pinned == -1) 0 else cursor.getInt(channel_pin_pinned)
                )
            }
            // Constructor order is channel, message, unread count, channel contact, message contact,
            // pin: the order the values are built in.
            producedList.add(ChannelWithDetails(messageFirst, messageSecond, messageThird, messageFourth, messageFifth, messageSixth))
        }
        // One ChannelWithDetails per row. A channel that joins to several messages or contacts
        // appears once per joined row.
        return producedList
    }

    // Turns cursor rows into comments with their sender and attachments,
    // reading the columns either by position or by name.
    private fun readCommentThreads(cursor: Cursor): ArrayList<CommentAttachmentSender> {
        // Keyed by the comment id in column 0. Each value is the list that ends up in the result
        // for every row with that id, so the entry must exist before the second pass.
        val attachmentsMap = ArrayMap<String, ArrayList<Attachment>>(0)

        // First pass: one empty list per comment id, filled by a single fetch below.
        while (cursor.moveToNext()) {
            // Only non-NULL ids get a list. A repeated id keeps the list created for its first
            // occurrence, so rows sharing an id also share one list object.
            val attachmentId = if (cursor.isNull(0)) null else cursor.getString(0)
            if (attachmentId != null && !attachmentsMap.containsKey(attachmentId)){
                val attachments = ArrayList<Attachment>()
                attachmentsMap.put(attachmentId, attachments)
            }
        }
        // Rewinds to before the first row so that the second loop's first moveToNext lands on row
        // 0 again. Without this, the second loop would find the cursor already past the end and
        // build an empty list.
        cursor.moveToPosition(-1)

        // This reader expects owner to be an AttachmentSenderCommentSource, not the
        // DatabaseSession used by most other kinds. The cast runs once per page, even when the
        // cursor is empty.
        val database = (owner as AttachmentSenderCommentSource).database
        // Called once for all collected ids, after the first pass and before any comment is built.
        // The lists the result carries are whatever the map holds for each id once this call
        // returns.
        database.fetchAttachments(attachmentsMap)
        // The first pass does not change cursor.count, so the capacity is still the full page.
        val _result = ArrayList<CommentAttachmentSender>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpitem: CommentAttachmentSender
            val item: Comment
            val _tmpid: String?
            if (cursor.isNull(0)) {
                _tmpid = null
            } else {
                _tmpid = cursor.getString(0)
            }
            val _tmptargetId: String?
            if (cursor.isNull(1)) {
                _tmptargetId = null
            } else {
                _tmptargetId = cursor.getString(1)
            }
            val _tmp_targetTypeName: String?
            if (cursor.isNull(2)) {
                _tmp_targetTypeName = null
            } else {
                _tmp_targetTypeName = cursor.getString(2)
            }
            // Target type is stored by TargetTypeEnum constant name. NULL gives null, and an
            // unknown name throws IllegalArgumentException and ends the page.
            val _tmptargetTypeName: TargetTypeEnum?
            _tmptargetTypeName = _tmp_targetTypeName?.let { TargetTypeEnum.valueOf(it) }
            val _tmpsenderId: String?
            if (cursor.isNull(3)) {
                _tmpsenderId = null
            } else {
                _tmpsenderId = cursor.getString(3)
            }
            val _tmpcreated: Long
            // Columns 4 and 5 are plain longs, so NULL reads as 0.
            _tmpcreated = cursor.getLong(4)
            val _tmpmodified: Long
            val _tmp_1: Long
            _tmp_1 = cursor.getLong(5)
            _tmpmodified = _tmp_1
            val _tmpmessage: String?
            if (cursor.isNull(6)) {
                _tmpmessage = null
            } else {
                _tmpmessage = cursor.getString(6)
            }
            val _tmp_2: Int?
            if (cursor.isNull(7)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(7)
            }
            // Columns 7 and 9 keep NULL apart from false, while columns 8, 14, 16 and 17 are read
            // without NULL checks and collapse NULL to false.
            val _tmpedited: Boolean?
            _tmpedited = _tmp_2?.let { it != 0 }
            val _tmpremoved: Boolean
            _tmpremoved = cursor.getInt(8) != 0
            val _tmp_3: Int?
            if (cursor.isNull(9)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getInt(9)
            }
            val _tmpisReported: Boolean?
            _tmpisReported = _tmp_3?.let { it != 0 }
            val _tmp_4: String?
            if (cursor.isNull(10)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getString(10)
            }
            // Permissions text from column 10, and like counts from column 12 below, go unchanged,
            // null included, to the converters of the owner's database.
            val _tmppermissions: PermissionsResponse?
            _tmppermissions = database.converters.parsePermissionsResponse(_tmp_4)
            val _tmpsubCommentCount: Int?
            if (cursor.isNull(11)) {
                _tmpsubCommentCount = null
            } else {
                _tmpsubCommentCount = cursor.getInt(11)
            }
            val _tmp_5: String?
            if (cursor.isNull(12)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(12)
            }
            val _tmplikeCountResponse: LikeCountResponse?
            _tmplikeCountResponse = database.converters.parseLikeCountResponse(_tmp_5)
            val _tmpsubscriptionToken: String?
            if (cursor.isNull(13)) {
                _tmpsubscriptionToken = null
            } else {
                _tmpsubscriptionToken = cursor.getString(13)
            }
            val _tmpsubscribedForNotifications: Boolean
            _tmpsubscribedForNotifications = cursor.getInt(14) != 0
            val _tmptranslatedMessage: String?
            if (cursor.isNull(15)) {
                _tmptranslatedMessage = null
            } else {
                _tmptranslatedMessage = cursor.getString(15)
            }
            val _tmpisTranslationDisplayed: Boolean
            _tmpisTranslationDisplayed = cursor.getInt(16) != 0
            val _tmpisTranslatable: Boolean
            _tmpisTranslatable = cursor.getInt(17) != 0
            // The fifteenth constructor argument is always null because no column feeds it. Among
            // the comment values only the id is asserted non-null; arguments follow the
            // constructor order by position.
            item = Comment(
                _tmpid!!,
                _tmptargetId,
                _tmptargetTypeName,
                _tmpsenderId,
                _tmpcreated,
                _tmpmodified,
                _tmpmessage,
                _tmpedited,
                _tmpremoved,
                _tmpisReported,
                _tmppermissions,
                _tmpsubCommentCount,
                _tmplikeCountResponse,
                _tmpsubscriptionToken,
                null,
                _tmpsubscribedForNotifications,
                _tmptranslatedMessage,
                _tmpisTranslationDisplayed,
                _tmpisTranslatable
            )
            // No sender when every joined sender column is null.
            val sender: Sender?
            if (cursor.isNull(18) &&
                cursor.isNull(19) &&
                cursor.isNull(20) &&
                cursor.isNull(21) &&
                cursor.isNull(22) &&
                cursor.isNull(23) &&
                cursor.isNull(24) &&
                cursor.isNull(25) &&
                cursor.isNull(26) &&
                cursor.isNull(27) &&
                cursor.isNull(28)
            ) {
                // Example: a comment whose sender row did not join has columns 18 to 28 all NULL,
                // which gives a null sender. If any one of them holds a value, a Sender is built,
                // and it then needs id, slug and parsed image URLs to be non-null.
                sender = null
            } else {
                val _tmpid_sender: String?
                if (cursor.isNull(18)) {
                    _tmpid_sender = null
                } else {
                    _tmpid_sender = cursor.getString(18)
                }
                val _tmpslug: String?
                if (cursor.isNull(19)) {
                    _tmpslug = null
                } else {
                    _tmpslug = cursor.getString(19)
                }
                val _tmpcreated_1: Long
                // Sender created and modified, and the public flag at column 25, read NULL as 0 or
                // false.
                _tmpcreated_1 = cursor.getLong(20)
                val _tmpmodified_1: Long
                _tmpmodified_1 = cursor.getLong(21)
                val _tmpdisplayName: String?
                if (cursor.isNull(22)) {
                    _tmpdisplayName = null
                } else {
                    _tmpdisplayName = cursor.getString(22)
                }
                val _tmpdisplayNameInitials: String?
                if (cursor.isNull(23)) {
                    _tmpdisplayNameInitials = null
                } else {
                    _tmpdisplayNameInitials = cursor.getString(23)
                }
                val _tmpcolor: String?
                if (cursor.isNull(24)) {
                    _tmpcolor = null
                } else {
                    _tmpcolor = cursor.getString(24)
                }
                val _tmpsenderIsPublic: Boolean
                _tmpsenderIsPublic = cursor.getInt(25) != 0
                val _tmpimageUrls: String?
                if (cursor.isNull(26)) {
                    _tmpimageUrls = null
                } else {
                    _tmpimageUrls = cursor.getString(26)
                }
                // parseImageUrls receives null for a NULL column. Its result is asserted non-null
                // when the Sender is built, so a null result throws NullPointerException.
                val _tmpImageUrls: ImageUrls?
                _tmpImageUrls = database.converters.parseImageUrls(_tmpimageUrls)
                val _tmptypeName: String?
                if (cursor.isNull(27)) {
                    _tmptypeName = null
                } else {
                    _tmptypeName = cursor.getString(27)
                }
                val _tmp_6: Int?
                if (cursor.isNull(28)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getInt(28)
                }
                val _tmpexternalWorkspaceMember: Boolean?
                _tmpexternalWorkspaceMember = _tmp_6?.let { it != 0 }
                // Sender arguments are positional in constructor order; id and slug are asserted
                // non-null.
                sender = Sender(
                    _tmpid_sender!!,
                    _tmpslug!!,
                    _tmpcreated_1,
                    _tmpmodified_1,
                    _tmpdisplayName,
                    _tmpdisplayNameInitials,
                    _tmpcolor,
                    _tmpsenderIsPublic,
                    _tmpImageUrls!!,
                    _tmptypeName,
                    _tmpexternalWorkspaceMember
                )
            }
            // Column 0 is read again, after the comment is built, to find this row's attachment
            // list in the map.
            val _tmpid_1: String?
            if (cursor.isNull(0)) {
                _tmpid_1 = null
            } else {
                _tmpid_1 = cursor.getString(0)
            }
            val attachmentsItem = if (_tmpid_1 != null) {
                // The first pass put a key for every non-NULL id on this page, so the lookup finds
                // one as long as the map keeps its keys through fetchAttachments. A missing key
                // throws NullPointerException.
                attachmentsMap[_tmpid_1]!!
            } else {
                ArrayList<Attachment>()
            }
            // Rows with the same comment id produce separate CommentAttachmentSender objects that
            // share one attachment list.
            _tmpitem = CommentAttachmentSender(item, sender, attachmentsItem)
            _result.add(_tmpitem)
        }
        return _result
    }

    /**
     * Reads the same positional layout as readCommentThreads, columns 0 to 17 for the comment and
     * 18 to 28 for the sender, with the same two-pass attachment loading; kind 4 routes here. The
     * two methods share no code, so a layout change made in one does not reach the other.
     */
    private fun readCommentThreadsCopy(cursor: Cursor): ArrayList<CommentAttachmentSender> {
        val attachmentsMap = ArrayMap<String, ArrayList<Attachment>>(0)

        // First pass: one empty list per comment id, filled by a single fetch below.
        while (cursor.moveToNext()) {
            // Same collection rule as kind 3: one list per distinct non-NULL id in column 0,
            // created on its first occurrence.
            val attachmentId = if (cursor.isNull(0)) null else cursor.getString(0)
            if (attachmentId != null && !attachmentsMap.containsKey(attachmentId)){
                val attachments = ArrayList<Attachment>()
                attachmentsMap.put(attachmentId, attachments)
            }
        }
        // The rewind again makes the second pass start from row 0; cursor.count below is the same
        // page size the first pass walked.
        cursor.moveToPosition(-1)

        // owner must again be an AttachmentSenderCommentSource. Its database supplies both the
        // bulk attachment loader and the converters used for permissions, like counts and image
        // URLs.
        val database = (owner as AttachmentSenderCommentSource).database
        database.fetchAttachments(attachmentsMap)
        val _result = ArrayList<CommentAttachmentSender>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpitem: CommentAttachmentSender
            val item: Comment
            val _tmpid: String?
            if (cursor.isNull(0)) {
                _tmpid = null
            } else {
                _tmpid = cursor.getString(0)
            }
            val _tmptargetId: String?
            if (cursor.isNull(1)) {
                _tmptargetId = null
            } else {
                _tmptargetId = cursor.getString(1)
            }
            val _tmp_targetTypeName: String?
            if (cursor.isNull(2)) {
                _tmp_targetTypeName = null
            } else {
                _tmp_targetTypeName = cursor.getString(2)
            }
            // An unknown target type name throws IllegalArgumentException and ends the page; NULL
            // gives null.
            val _tmptargetTypeName: TargetTypeEnum?
            _tmptargetTypeName = _tmp_targetTypeName?.let { TargetTypeEnum.valueOf(it) }
            val _tmpsenderId: String?
            if (cursor.isNull(3)) {
                _tmpsenderId = null
            } else {
                _tmpsenderId = cursor.getString(3)
            }
            val _tmpcreated: Long
            _tmpcreated = cursor.getLong(4)
            val _tmpmodified: Long
            val _tmp_1: Long
            _tmp_1 = cursor.getLong(5)
            _tmpmodified = _tmp_1
            val _tmpmessage: String?
            if (cursor.isNull(6)) {
                _tmpmessage = null
            } else {
                _tmpmessage = cursor.getString(6)
            }
            val _tmp_2: Int?
            if (cursor.isNull(7)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(7)
            }
            val _tmpedited: Boolean?
            _tmpedited = _tmp_2?.let { it != 0 }
            val _tmpremoved: Boolean
            _tmpremoved = cursor.getInt(8) != 0
            val _tmp_3: Int?
            if (cursor.isNull(9)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getInt(9)
            }
            val _tmpisReported: Boolean?
            _tmpisReported = _tmp_3?.let { it != 0 }
            val _tmp_4: String?
            if (cursor.isNull(10)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getString(10)
            }
            // Permissions text at column 10, and like counts at column 12, reach the converters
            // unchanged, null included.
            val _tmppermissions: PermissionsResponse?
            _tmppermissions = database.converters.parsePermissionsResponse(_tmp_4)
            val _tmpsubCommentCount: Int?
            if (cursor.isNull(11)) {
                _tmpsubCommentCount = null
            } else {
                _tmpsubCommentCount = cursor.getInt(11)
            }
            val _tmp_5: String?
            if (cursor.isNull(12)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(12)
            }
            val _tmplikeCountResponse: LikeCountResponse?
            _tmplikeCountResponse = database.converters.parseLikeCountResponse(_tmp_5)
            val _tmpsubscriptionToken: String?
            if (cursor.isNull(13)) {
                _tmpsubscriptionToken = null
            } else {
                _tmpsubscriptionToken = cursor.getString(13)
            }
            val _tmpsubscribedForNotifications: Boolean
            _tmpsubscribedForNotifications = cursor.getInt(14) != 0
            val _tmptranslatedMessage: String?
            if (cursor.isNull(15)) {
                _tmptranslatedMessage = null
            } else {
                _tmptranslatedMessage = cursor.getString(15)
            }
            val _tmpisTranslationDisplayed: Boolean
            _tmpisTranslationDisplayed = cursor.getInt(16) != 0
            val _tmpisTranslatable: Boolean
            _tmpisTranslatable = cursor.getInt(17) != 0
            // As in kind 3, the fifteenth argument is fixed at null and only the comment id is
            // required.
            item = Comment(
                _tmpid!!,
                _tmptargetId,
                _tmptargetTypeName,
                _tmpsenderId,
                _tmpcreated,
                _tmpmodified,
                _tmpmessage,
                _tmpedited,
                _tmpremoved,
                _tmpisReported,
                _tmppermissions,
                _tmpsubCommentCount,
                _tmplikeCountResponse,
                _tmpsubscriptionToken,
                null,
                _tmpsubscribedForNotifications,
                _tmptranslatedMessage,
                _tmpisTranslationDisplayed,
                _tmpisTranslatable
            )
            // No sender when every joined sender column is null.
            val sender: Sender?
            if (cursor.isNull(18) &&
                cursor.isNull(19) &&
                cursor.isNull(20) &&
                cursor.isNull(21) &&
                cursor.isNull(22) &&
                cursor.isNull(23) &&
                cursor.isNull(24) &&
                cursor.isNull(25) &&
                cursor.isNull(26) &&
                cursor.isNull(27) &&
                cursor.isNull(28)
            ) {
                // The sender is null only when all eleven sender columns, 18 to 28, are NULL.
                sender = null
            } else {
                val _tmpid_sender: String?
                if (cursor.isNull(18)) {
                    _tmpid_sender = null
                } else {
                    _tmpid_sender = cursor.getString(18)
                }
                val _tmpslug: String?
                if (cursor.isNull(19)) {
                    _tmpslug = null
                } else {
                    _tmpslug = cursor.getString(19)
                }
                val _tmpcreated_1: Long
                _tmpcreated_1 = cursor.getLong(20)
                val _tmpmodified_1: Long
                _tmpmodified_1 = cursor.getLong(21)
                val _tmpdisplayName: String?
                if (cursor.isNull(22)) {
                    _tmpdisplayName = null
                } else {
                    _tmpdisplayName = cursor.getString(22)
                }
                val _tmpdisplayNameInitials: String?
                if (cursor.isNull(23)) {
                    _tmpdisplayNameInitials = null
                } else {
                    _tmpdisplayNameInitials = cursor.getString(23)
                }
                val _tmpcolor: String?
                if (cursor.isNull(24)) {
                    _tmpcolor = null
                } else {
                    _tmpcolor = cursor.getString(24)
                }
                val _tmpsenderIsPublic: Boolean
                _tmpsenderIsPublic = cursor.getInt(25) != 0
                val _tmpimageUrls: String?
                if (cursor.isNull(26)) {
                    _tmpimageUrls = null
                } else {
                    _tmpimageUrls = cursor.getString(26)
                }
                // A null from parseImageUrls fails the non-null assertion in the Sender
                // construction below.
                val _tmpImageUrls: ImageUrls?
                _tmpImageUrls = database.converters.parseImageUrls(_tmpimageUrls)
                val _tmptypeName: String?
                if (cursor.isNull(27)) {
                    _tmptypeName = null
                } else {
                    _tmptypeName = cursor.getString(27)
                }
                val _tmp_6: Int?
                if (cursor.isNull(28)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getInt(28)
                }
                val _tmpexternalWorkspaceMember: Boolean?
                _tmpexternalWorkspaceMember = _tmp_6?.let { it != 0 }
                sender = Sender(
                    _tmpid_sender!!,
                    _tmpslug!!,
                    _tmpcreated_1,
                    _tmpmodified_1,
                    _tmpdisplayName,
                    _tmpdisplayNameInitials,
                    _tmpcolor,
                    _tmpsenderIsPublic,
                    _tmpImageUrls!!,
                    _tmptypeName,
                    _tmpexternalWorkspaceMember
                )
            }
            val _tmpid_1: String?
            if (cursor.isNull(0)) {
                _tmpid_1 = null
            } else {
                _tmpid_1 = cursor.getString(0)
            }
            val attachmentsItem = if (_tmpid_1 != null) {
                // Looks up the list that fetchAttachments had the chance to fill; the key must
                // still be in the map, or the assertion throws.
                attachmentsMap[_tmpid_1]!!
            } else {
                ArrayList<Attachment>()
            }
            _tmpitem = CommentAttachmentSender(item, sender, attachmentsItem)
            _result.add(_tmpitem)
        }
        return _result
    }

    /**
     * Performs the same comment, sender and attachment assembly as the positional readers, for
     * kind 5. Here every column is found by name through getColumnIndexOrThrow, so the select list
     * may be in any order, but all 29 comment_ and sender_ names must be present. A missing one
     * throws IllegalArgumentException before the first pass.
     */
    private fun readCommentThreadsByColumnName(cursor: Cursor): ArrayList<CommentAttachmentSender> {
        val _columnIndexOfCommentId: Int = w(cursor, "comment_id")
        val _columnIndexOfCommentTargetId: Int = w(cursor, "comment_targetId")
        val _columnIndexOfCommentTargetTypeName: Int = w(cursor, "comment_targetTypeName")
        val _columnIndexOfCommentSenderId: Int = w(cursor, "comment_senderId")
        val _columnIndexOfCommentCreated: Int = w(cursor, "comment_created")
        val _columnIndexOfCommentModified: Int = w(cursor, "comment_modified")
        val _columnIndexOfCommentMessage: Int = w(cursor, "comment_message")
        val _columnIndexOfCommentEdited: Int = w(cursor, "comment_edited")
        val _columnIndexOfCommentRemoved: Int = w(cursor, "comment_removed")
        val _columnIndexOfCommentIsReported: Int = w(cursor, "comment_isReported")
        val _columnIndexOfCommentPermissions: Int = w(cursor, "comment_permissions")
        val _columnIndexOfCommentSubCommentCount: Int = w(cursor, "comment_subCommentCount")
        val _columnIndexOfCommentLikeCountResponse: Int = w(cursor, "comment_likeCountResponse")
        val _columnIndexOfCommentSubscriptionToken: Int = w(cursor, "comment_subscriptionToken")
        val _columnIndexOfCommentSubscribedForNotifications: Int =
            w(cursor, "comment_subscribedForNotifications")
        val _columnIndexOfCommentTranslatedMessage: Int = w(cursor, "comment_translatedMessage")
        val _columnIndexOfCommentIsTranslationDisplayed: Int =
            w(cursor, "comment_isTranslationDisplayed")
        val _columnIndexOfCommentIsTranslatable: Int = w(cursor, "comment_isTranslatable")
        val _columnIndexOfSenderId: Int = w(cursor, "sender_id")
        val _columnIndexOfSenderSlug: Int = w(cursor, "sender_slug")
        val _columnIndexOfSenderCreated: Int = w(cursor, "sender_created")
        val _columnIndexOfSenderModified: Int = w(cursor, "sender_modified")
        val _columnIndexOfSenderDisplayName: Int = w(cursor, "sender_displayName")
        val _columnIndexOfSenderDisplayNameInitials: Int =
            w(cursor, "sender_displayNameInitials")
        val _columnIndexOfSenderColor: Int = w(cursor, "sender_color")
        // The sender's public flag is looked up under sender_senderIsPublic, not sender_isPublic,
        // so the query must alias it exactly that way.
        val _columnIndexOfSenderIsPublic: Int = w(cursor, "sender_senderIsPublic")
        val _columnIndexOfSenderImageUrls: Int = w(cursor, "sender_imageUrls")
        val _columnIndexOfSenderTypeName: Int = w(cursor, "sender_typeName")
        val _columnIndexOfSenderExternalWorkspaceMember: Int =
            w(cursor, "sender_externalWorkspaceMember")
        // The map is created after all lookups, so a missing column fails before any row is
        // touched.
        val attachmentsMap = ArrayMap<String, ArrayList<Attachment>>(0)

        // First pass: one empty list per comment id, filled by a single fetch below.
        while (cursor.moveToNext()) {
            // The first pass keys the map by the comment_id column rather than by position 0.
            val attachmentId = if (cursor.isNull(_columnIndexOfCommentId)) null else cursor.getString(_columnIndexOfCommentId)
            if (attachmentId != null && !attachmentsMap.containsKey(attachmentId)){
                val attachments = ArrayList<Attachment>()
                attachmentsMap.put(attachmentId, attachments)
            }
        }
        // Rewind before the second pass, as in the positional readers, so it starts again from row
        // 0.
        cursor.moveToPosition(-1)

        // The owner cast and the bulk load each happen once per page; an empty page still performs
        // both, with an empty map.
        val database = (owner as AttachmentSenderCommentSource).database
        database.fetchAttachments(attachmentsMap)
        val _result = ArrayList<CommentAttachmentSender>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpitem: CommentAttachmentSender
            val item: Comment
            val _tmpid: String?
            if (cursor.isNull(_columnIndexOfCommentId)) {
                _tmpid = null
            } else {
                _tmpid = cursor.getString(_columnIndexOfCommentId)
            }
            val _tmptargetId: String?
            if (cursor.isNull(_columnIndexOfCommentTargetId)) {
                _tmptargetId = null
            } else {
                _tmptargetId = cursor.getString(_columnIndexOfCommentTargetId)
            }
            val _tmp_targetTypeName: String?
            if (cursor.isNull(_columnIndexOfCommentTargetTypeName)) {
                _tmp_targetTypeName = null
            } else {
                _tmp_targetTypeName = cursor.getString(_columnIndexOfCommentTargetTypeName)
            }
            // TargetTypeEnum lookup by constant name: NULL gives null, and unknown names throw
            // IllegalArgumentException.
            val _tmptargetTypeName: TargetTypeEnum?
            _tmptargetTypeName = _tmp_targetTypeName?.let { TargetTypeEnum.valueOf(it) }
            val _tmpsenderId: String?
            if (cursor.isNull(_columnIndexOfCommentSenderId)) {
                _tmpsenderId = null
            } else {
                _tmpsenderId = cursor.getString(_columnIndexOfCommentSenderId)
            }
            val _tmpcreated: Long
            _tmpcreated = cursor.getLong(_columnIndexOfCommentCreated)
            val _tmpmodified: Long
            val _tmp_1: Long
            _tmp_1 = cursor.getLong(_columnIndexOfCommentModified)
            _tmpmodified = _tmp_1
            val _tmpmessage: String?
            if (cursor.isNull(_columnIndexOfCommentMessage)) {
                _tmpmessage = null
            } else {
                _tmpmessage = cursor.getString(_columnIndexOfCommentMessage)
            }
            val _tmp_2: Int?
            if (cursor.isNull(_columnIndexOfCommentEdited)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(_columnIndexOfCommentEdited)
            }
            val _tmpedited: Boolean?
            _tmpedited = _tmp_2?.let { it != 0 }
            val _tmpremoved: Boolean
            val _tmp_3: Int
            _tmp_3 = cursor.getInt(_columnIndexOfCommentRemoved)
            // comment_removed is a plain boolean read without a NULL check, so NULL reads as
            // false.
            _tmpremoved = _tmp_3 != 0
            val _tmp_4: Int?
            if (cursor.isNull(_columnIndexOfCommentIsReported)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getInt(_columnIndexOfCommentIsReported)
            }
            val _tmpisReported: Boolean?
            _tmpisReported = _tmp_4?.let { it != 0 }
            val _tmp_5: String?
            if (cursor.isNull(_columnIndexOfCommentPermissions)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(_columnIndexOfCommentPermissions)
            }
            val _tmppermissions: PermissionsResponse?
            _tmppermissions = database.converters.parsePermissionsResponse(_tmp_5)
            val _tmpsubCommentCount: Int?
            if (cursor.isNull(_columnIndexOfCommentSubCommentCount)) {
                _tmpsubCommentCount = null
            } else {
                _tmpsubCommentCount = cursor.getInt(_columnIndexOfCommentSubCommentCount)
            }
            val _tmp_6: String?
            if (cursor.isNull(_columnIndexOfCommentLikeCountResponse)) {
                _tmp_6 = null
            } else {
                _tmp_6 = cursor.getString(_columnIndexOfCommentLikeCountResponse)
            }
            val _tmplikeCountResponse: LikeCountResponse?
            _tmplikeCountResponse = database.converters.parseLikeCountResponse(_tmp_6)
            val _tmpsubscriptionToken: String?
            if (cursor.isNull(_columnIndexOfCommentSubscriptionToken)) {
                _tmpsubscriptionToken = null
            } else {
                _tmpsubscriptionToken = cursor.getString(_columnIndexOfCommentSubscriptionToken)
            }
            val _tmpsubscribedForNotifications: Boolean
            val _tmp_7: Int
            _tmp_7 = cursor.getInt(_columnIndexOfCommentSubscribedForNotifications)
            _tmpsubscribedForNotifications = _tmp_7 != 0
            val _tmptranslatedMessage: String?
            if (cursor.isNull(_columnIndexOfCommentTranslatedMessage)) {
                _tmptranslatedMessage = null
            } else {
                _tmptranslatedMessage = cursor.getString(_columnIndexOfCommentTranslatedMessage)
            }
            val _tmpisTranslationDisplayed: Boolean
            val _tmp_8: Int
            _tmp_8 = cursor.getInt(_columnIndexOfCommentIsTranslationDisplayed)
            _tmpisTranslationDisplayed = _tmp_8 != 0
            val _tmpisTranslatable: Boolean
            val _tmp_9: Int
            _tmp_9 = cursor.getInt(_columnIndexOfCommentIsTranslatable)
            _tmpisTranslatable = _tmp_9 != 0
            // Comment arguments follow the constructor order exactly as in kinds 3 and 4,
            // including the fixed null in fifteenth place.
            item = Comment(
                _tmpid!!,
                _tmptargetId,
                _tmptargetTypeName,
                _tmpsenderId,
                _tmpcreated,
                _tmpmodified,
                _tmpmessage,
                _tmpedited,
                _tmpremoved,
                _tmpisReported,
                _tmppermissions,
                _tmpsubCommentCount,
                _tmplikeCountResponse,
                _tmpsubscriptionToken,
                null,
                _tmpsubscribedForNotifications,
                _tmptranslatedMessage,
                _tmpisTranslationDisplayed,
                _tmpisTranslatable
            )
            // No sender when every joined sender column is null.
            val sender: Sender?
            if (cursor.isNull(_columnIndexOfSenderId) &&
                cursor.isNull(_columnIndexOfSenderSlug) &&
                cursor.isNull(_columnIndexOfSenderCreated) &&
                cursor.isNull(_columnIndexOfSenderModified) &&
                cursor.isNull(_columnIndexOfSenderDisplayName) &&
                cursor.isNull(_columnIndexOfSenderDisplayNameInitials) &&
                cursor.isNull(_columnIndexOfSenderColor) &&
                cursor.isNull(_columnIndexOfSenderIsPublic) &&
                cursor.isNull(_columnIndexOfSenderImageUrls) &&
                cursor.isNull(_columnIndexOfSenderTypeName) &&
                cursor.isNull(_columnIndexOfSenderExternalWorkspaceMember)
            ) {
                // All eleven sender_ columns must be NULL for the comment to have no sender.
                sender = null
            } else {
                val _tmpid_sender: String?
                if (cursor.isNull(_columnIndexOfSenderId)) {
                    _tmpid_sender = null
                } else {
                    _tmpid_sender = cursor.getString(_columnIndexOfSenderId)
                }
                val _tmpslug: String?
                if (cursor.isNull(_columnIndexOfSenderSlug)) {
                    _tmpslug = null
                } else {
                    _tmpslug = cursor.getString(_columnIndexOfSenderSlug)
                }
                val _tmpcreated_1: Long
                _tmpcreated_1 = cursor.getLong(_columnIndexOfSenderCreated)
                val _tmpmodified_1: Long
                _tmpmodified_1 = cursor.getLong(_columnIndexOfSenderModified)
                val _tmpdisplayName: String?
                if (cursor.isNull(_columnIndexOfSenderDisplayName)) {
                    _tmpdisplayName = null
                } else {
                    _tmpdisplayName = cursor.getString(_columnIndexOfSenderDisplayName)
                }
                val _tmpdisplayNameInitials: String?
                if (cursor.isNull(_columnIndexOfSenderDisplayNameInitials)) {
                    _tmpdisplayNameInitials = null
                } else {
                    _tmpdisplayNameInitials = cursor.getString(_columnIndexOfSenderDisplayNameInitials)
                }
                val _tmpcolor: String?
                if (cursor.isNull(_columnIndexOfSenderColor)) {
                    _tmpcolor = null
                } else {
                    _tmpcolor = cursor.getString(_columnIndexOfSenderColor)
                }
                val _tmpsenderIsPublic: Boolean
                val _tmp_10: Int
                _tmp_10 = cursor.getInt(_columnIndexOfSenderIsPublic)
                _tmpsenderIsPublic = _tmp_10 != 0
                val _tmpimageUrls: String?
                if (cursor.isNull(_columnIndexOfSenderImageUrls)) {
                    _tmpimageUrls = null
                } else {
                    _tmpimageUrls = cursor.getString(_columnIndexOfSenderImageUrls)
                }
                // If parseImageUrls returns null, the non-null assertion in the Sender
                // construction below throws.
                val _tmpImageUrls: ImageUrls?
                _tmpImageUrls = database.converters.parseImageUrls(_tmpimageUrls)
                val _tmptypeName: String?
                if (cursor.isNull(_columnIndexOfSenderTypeName)) {
                    _tmptypeName = null
                } else {
                    _tmptypeName = cursor.getString(_columnIndexOfSenderTypeName)
                }
                val _tmp_11: Int?
                if (cursor.isNull(_columnIndexOfSenderExternalWorkspaceMember)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = cursor.getInt(_columnIndexOfSenderExternalWorkspaceMember)
                }
                val _tmpexternalWorkspaceMember: Boolean?
                _tmpexternalWorkspaceMember = _tmp_11?.let { it != 0 }
                sender = Sender(
                    _tmpid_sender!!,
                    _tmpslug!!,
                    _tmpcreated_1,
                    _tmpmodified_1,
                    _tmpdisplayName,
                    _tmpdisplayNameInitials,
                    _tmpcolor,
                    _tmpsenderIsPublic,
                    _tmpImageUrls!!,
                    _tmptypeName,
                    _tmpexternalWorkspaceMember
                )
            }
            val _tmpid_1: String?
            if (cursor.isNull(_columnIndexOfCommentId)) {
                _tmpid_1 = null
            } else {
                _tmpid_1 = cursor.getString(_columnIndexOfCommentId)
            }
            val attachmentsItem = if (_tmpid_1 != null) {
                // Every non-NULL comment_id was keyed during the first pass, so this lookup
                // succeeds unless fetchAttachments removed the key.
                attachmentsMap[_tmpid_1]!!
            } else {
                ArrayList<Attachment>()
            }
            // One entry per row, in cursor order.
            _tmpitem = CommentAttachmentSender(item, sender, attachmentsItem)
            _result.add(_tmpitem)
        }
        return _result
    }

    // Turns database cursor rows into communities, file details and reactions.

    private fun readCommunities(cursor: Cursor): ArrayList<Community> {
        // Builds one Community per row for kind 6. All 25 columns must be present by name, in any
        // order.
        val itemIndexId = w(cursor, "id")
        val slugIndex = w(cursor, "slug")
        val typeNameIndex = w(cursor, "typeName")
        val createdIndex = w(cursor, "created")
        val displayNameInitialsIndex = w(cursor, "displayNameInitials")
        val displayNameIndex = w(cursor, "displayName")
        val colorIndex = w(cursor, "color")
        val modifiedIndex = w(cursor, "modified")
        val publishDateIndex = w(cursor, "publishDate")
        val nameIndex = w(cursor, "name")
        val descriptionIndex = w(cursor, "description")
        val usedLanguageIndex = w(cursor, "usedLanguage")
        val defaultLanguageIndex = w(cursor, "defaultLanguage")
        val publishedIndex = w(cursor, "published")
        val categoriesIndex = w(cursor, "categories")
        val imageUrlsIndex = w(cursor, "imageUrls")
        val visibilityIndex = w(cursor, "visibility")
        val membershipStatusIndex = w(cursor, "membershipStatus")
        val communityIsPublicIndex = w(cursor, "communityIsPublic")
        val appNavigationIndex = w(cursor, "appNavigation")
        val topAppsIndex = w(cursor, "topApps")
        val subscribedIndex = w(cursor, "subscribed")
        val memberCountIndex = w(cursor, "memberCount")
        val permissionsIndex = w(cursor, "permissions")
        val localTypeIndex = w(cursor, "localType")

        // The owner cast happens only inside the loop, so an empty page returns an empty list
        // without checking owner.
        val items = ArrayList<Community>(cursor.count)
        // membershipStatus and localType are decoded by MessengerJsonCodec from their raw text,
        // null included, without going through the dao converters.
        while (cursor.moveToNext()) {
            // Seven values are asserted non-null: id, typeName, displayNameInitials, displayName,
            // color, name and visibility. A NULL in any of them throws NullPointerException and
            // ends the page. communityIsPublic, subscribed and memberCount are read without NULL
            // checks, so NULL gives false, false and 0, while published keeps NULL as null. owner
            // is cast to DatabaseSession, and its dao to CommunityDao, once per converter call,
            // five times per row.
            items.add(
                Community(
                    id = (if (cursor.isNull(itemIndexId)) null else cursor.getString(itemIndexId))!!,
                    slug = if (cursor.isNull(slugIndex)) null else cursor.getString(slugIndex),
                    typeName = (if (cursor.isNull(typeNameIndex)) null else cursor.getString(typeNameIndex))!!,
                    created = if (cursor.isNull(createdIndex)) null else cursor.getLong(createdIndex),
                    displayNameInitials = (if (cursor.isNull(displayNameInitialsIndex)) null else cursor.getString(displayNameInitialsIndex))!!,
                    displayName = (if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex))!!,
                    color = (if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex))!!,
                    modified = if (cursor.isNull(modifiedIndex)) null else cursor.getLong(modifiedIndex),
                    publishDate = if (cursor.isNull(publishDateIndex)) null else cursor.getLong(publishDateIndex),
                    name = (if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex))!!,
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    usedLanguage = if (cursor.isNull(usedLanguageIndex)) null else cursor.getString(usedLanguageIndex),
                    defaultLanguage = if (cursor.isNull(defaultLanguageIndex)) null else cursor.getString(defaultLanguageIndex),
                    published = if (cursor.isNull(publishedIndex)) null else cursor.getInt(publishedIndex) != 0,
                    categories = ((owner as DatabaseSession).dao as CommunityDao).converters.parseCategories(if (cursor.isNull(categoriesIndex)) null else cursor.getString(categoriesIndex)),
                    imageUrls = ((owner as DatabaseSession).dao as CommunityDao).converters.parseImageUrls(if (cursor.isNull(imageUrlsIndex)) null else cursor.getString(imageUrlsIndex)),
                    visibility = (if (cursor.isNull(visibilityIndex)) null else cursor.getString(visibilityIndex))!!,
                    membershipStatus = MessengerJsonCodec.parseMembershipStatus(if (cursor.isNull(membershipStatusIndex)) null else cursor.getString(membershipStatusIndex)),
                    communityIsPublic = cursor.getInt(communityIsPublicIndex) != 0,
                    appNavigation = ((owner as DatabaseSession).dao as CommunityDao).converters.parseAppNavigations(if (cursor.isNull(appNavigationIndex)) null else cursor.getString(appNavigationIndex)),
                    topApps = ((owner as DatabaseSession).dao as CommunityDao).converters.parseAppResponses(if (cursor.isNull(topAppsIndex)) null else cursor.getString(topAppsIndex)),
                    subscribed = cursor.getInt(subscribedIndex) != 0,
                    memberCount = cursor.getInt(memberCountIndex),
                    permissions = ((owner as DatabaseSession).dao as CommunityDao).converters.parsePermissionsResponse(if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex)),
                    localType = MessengerJsonCodec.parseCommunityLocalType(if (cursor.isNull(localTypeIndex)) null else cursor.getString(localTypeIndex))
                )
            )
        }

        return items
    }

    private fun readCommunityList(cursor: Cursor): ArrayList<Community> {
        // Reads the same 25 columns into Community in the same way as readCommunities, for kind 7.
        // The two bodies are separate, so a change to a column mapping must be made in both to
        // keep kinds 6 and 7 alike.
        val itemIndexId = w(cursor, "id")
        val slugIndex = w(cursor, "slug")
        val typeNameIndex = w(cursor, "typeName")
        val createdIndex = w(cursor, "created")
        val displayNameInitialsIndex = w(cursor, "displayNameInitials")
        val displayNameIndex = w(cursor, "displayName")
        val colorIndex = w(cursor, "color")
        val modifiedIndex = w(cursor, "modified")
        val publishDateIndex = w(cursor, "publishDate")
        val nameIndex = w(cursor, "name")
        val descriptionIndex = w(cursor, "description")
        val usedLanguageIndex = w(cursor, "usedLanguage")
        val defaultLanguageIndex = w(cursor, "defaultLanguage")
        val publishedIndex = w(cursor, "published")
        val categoriesIndex = w(cursor, "categories")
        val imageUrlsIndex = w(cursor, "imageUrls")
        val visibilityIndex = w(cursor, "visibility")
        val membershipStatusIndex = w(cursor, "membershipStatus")
        val communityIsPublicIndex = w(cursor, "communityIsPublic")
        val appNavigationIndex = w(cursor, "appNavigation")
        val topAppsIndex = w(cursor, "topApps")
        val subscribedIndex = w(cursor, "subscribed")
        val memberCountIndex = w(cursor, "memberCount")
        val permissionsIndex = w(cursor, "permissions")
        val localTypeIndex = w(cursor, "localType")

        // owner is only cast inside the loop, so an empty page never checks that it is a
        // DatabaseSession holding a CommunityDao.
        val items = ArrayList<Community>(cursor.count)
        while (cursor.moveToNext()) {
            // Example: a row whose visibility column is NULL throws at the visibility assertion.
            // The rows already read are discarded with the exception, because the list is never
            // returned.
            items.add(
                Community(
                    id = (if (cursor.isNull(itemIndexId)) null else cursor.getString(itemIndexId))!!,
                    slug = if (cursor.isNull(slugIndex)) null else cursor.getString(slugIndex),
                    typeName = (if (cursor.isNull(typeNameIndex)) null else cursor.getString(typeNameIndex))!!,
                    created = if (cursor.isNull(createdIndex)) null else cursor.getLong(createdIndex),
                    displayNameInitials = (if (cursor.isNull(displayNameInitialsIndex)) null else cursor.getString(displayNameInitialsIndex))!!,
                    displayName = (if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex))!!,
                    color = (if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex))!!,
                    modified = if (cursor.isNull(modifiedIndex)) null else cursor.getLong(modifiedIndex),
                    publishDate = if (cursor.isNull(publishDateIndex)) null else cursor.getLong(publishDateIndex),
                    name = (if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex))!!,
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    usedLanguage = if (cursor.isNull(usedLanguageIndex)) null else cursor.getString(usedLanguageIndex),
                    defaultLanguage = if (cursor.isNull(defaultLanguageIndex)) null else cursor.getString(defaultLanguageIndex),
                    published = if (cursor.isNull(publishedIndex)) null else cursor.getInt(publishedIndex) != 0,
                    categories = ((owner as DatabaseSession).dao as CommunityDao).converters.parseCategories(if (cursor.isNull(categoriesIndex)) null else cursor.getString(categoriesIndex)),
                    imageUrls = ((owner as DatabaseSession).dao as CommunityDao).converters.parseImageUrls(if (cursor.isNull(imageUrlsIndex)) null else cursor.getString(imageUrlsIndex)),
                    visibility = (if (cursor.isNull(visibilityIndex)) null else cursor.getString(visibilityIndex))!!,
                    membershipStatus = MessengerJsonCodec.parseMembershipStatus(if (cursor.isNull(membershipStatusIndex)) null else cursor.getString(membershipStatusIndex)),
                    communityIsPublic = cursor.getInt(communityIsPublicIndex) != 0,
                    appNavigation = ((owner as DatabaseSession).dao as CommunityDao).converters.parseAppNavigations(if (cursor.isNull(appNavigationIndex)) null else cursor.getString(appNavigationIndex)),
                    topApps = ((owner as DatabaseSession).dao as CommunityDao).converters.parseAppResponses(if (cursor.isNull(topAppsIndex)) null else cursor.getString(topAppsIndex)),
                    subscribed = cursor.getInt(subscribedIndex) != 0,
                    memberCount = cursor.getInt(memberCountIndex),
                    permissions = ((owner as DatabaseSession).dao as CommunityDao).converters.parsePermissionsResponse(if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex)),
                    localType = MessengerJsonCodec.parseCommunityLocalType(if (cursor.isNull(localTypeIndex)) null else cursor.getString(localTypeIndex))
                )
            )
        }

        return items
    }

    private fun readFileDetails(cursor: Cursor): ArrayList<FileDetails> {
        // Builds one FileDetails per row for kind 9; all 21 columns are required by name. The dao
        // here is a FileDetailsDao, and the property used on it is converter, singular, unlike the
        // converters property used with the other daos.
        val itemIndexId = w(cursor, "id")
        val senderIdIndex = w(cursor, "senderId")
        val nameIndex = w(cursor, "name")
        val displayNameIndex = w(cursor, "displayName")
        val createdIndex = w(cursor, "created")
        val modifiedIndex = w(cursor, "modified")
        val typeNameIndex = w(cursor, "typeName")
        val contentTypeIndex = w(cursor, "contentType")
        val descriptionIndex = w(cursor, "description")
        val lengthIndex = w(cursor, "length")
        val folderIndex = w(cursor, "folder")
        val parentIdIndex = w(cursor, "parentId")
        val appRootIndex = w(cursor, "appRoot")
        val subscriptionTokenIndex = w(cursor, "subscriptionToken")
        val likeCountResponseIndex = w(cursor, "likeCountResponse")
        val commentCountIndex = w(cursor, "commentCount")
        val permissionsIndex = w(cursor, "permissions")
        val imageMetaDataIndex = w(cursor, "imageMetaData")
        val subscribedForNotificationsIndex = w(cursor, "subscribedForNotifications")
        val authorNameIndex = w(cursor, "authorName")
        val senderItemIndex = w(cursor, "sender")

        // No owner cast happens on an empty page. Each row casts up to four times, once per
        // converter use; the image metadata cast happens only when that column is non-NULL.
        val items = ArrayList<FileDetails>(cursor.count)
        while (cursor.moveToNext()) {
            // id and senderId are asserted non-null. created, modified and
            // subscribedForNotifications are read without NULL checks, so NULL gives 0, 0 and
            // false, while length, folder, appRoot and commentCount keep NULL as null.
            // imageMetaData is decoded with imageMetaDataResponseAdapter only for non-NULL text,
            // and its result is passed on uncast.
            items.add(
                FileDetails(
                    id = (if (cursor.isNull(itemIndexId)) null else cursor.getString(itemIndexId))!!,
                    senderId = (if (cursor.isNull(senderIdIndex)) null else cursor.getString(senderIdIndex))!!,
                    name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                    displayName = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex),
                    created = cursor.getLong(createdIndex),
                    modified = cursor.getLong(modifiedIndex),
                    typeName = if (cursor.isNull(typeNameIndex)) null else cursor.getString(typeNameIndex),
                    contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex),
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    length = if (cursor.isNull(lengthIndex)) null else cursor.getLong(lengthIndex),
                    folder = if (cursor.isNull(folderIndex)) null else cursor.getInt(folderIndex) != 0,
                    parentId = if (cursor.isNull(parentIdIndex)) null else cursor.getString(parentIdIndex),
                    appRoot = if (cursor.isNull(appRootIndex)) null else cursor.getInt(appRootIndex) != 0,
                    subscriptionToken = if (cursor.isNull(subscriptionTokenIndex)) null else cursor.getString(subscriptionTokenIndex),
                    likeCountResponse = ((owner as DatabaseSession).dao as FileDetailsDao).converter.parseLikeCountResponse(if (cursor.isNull(likeCountResponseIndex)) null else cursor.getString(likeCountResponseIndex)),
                    commentCount = if (cursor.isNull(commentCountIndex)) null else cursor.getInt(commentCountIndex),
                    permissions = ((owner as DatabaseSession).dao as FileDetailsDao).converter.parsePermissionsResponse(if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex)),
                    imageMetaData = (if (cursor.isNull(imageMetaDataIndex)) null else cursor.getString(imageMetaDataIndex))?.let { ((owner as DatabaseSession).dao as FileDetailsDao).converter.imageMetaDataResponseAdapter.fromJson(it) },
                    subscribedForNotifications = cursor.getInt(subscribedForNotificationsIndex) != 0,
                    authorName = if (cursor.isNull(authorNameIndex)) null else cursor.getString(authorNameIndex),
                    sender = ((owner as DatabaseSession).dao as FileDetailsDao).converter.parseSenderItem(if (cursor.isNull(senderItemIndex)) null else cursor.getString(senderItemIndex))
                )
            )
        }

        return items
    }

    private fun readReactions(cursor: Cursor): ArrayList<LikeEntity> {
        // Builds one LikeEntity per row for kind 10 from 14 required columns. The image URL
        // converter comes from the owner's dao cast to EventDao2, once per row.
        val senderIdIndex = w(cursor, "senderId")
        val senderSlugIndex = w(cursor, "senderSlug")
        val senderDisplayNameIndex = w(cursor, "senderDisplayName")
        val senderTypeIndex = w(cursor, "senderType")
        val imageUrlsIndex = w(cursor, "imageUrls")
        val senderInitialsIndex = w(cursor, "senderInitials")
        val senderColorIndex = w(cursor, "senderColor")
        val createdIndex = w(cursor, "created")
        val modifiedIndex = w(cursor, "modified")
        val targetIdIndex = w(cursor, "targetId")
        val targetTypeIndex = w(cursor, "targetType")
        val isPublicIndex = w(cursor, "isPublic")
        val externalWorkspaceMemberIndex = w(cursor, "externalWorkspaceMember")
        val reactionTypeIndex = w(cursor, "reactionType")

        val items = ArrayList<LikeEntity>(cursor.count)
        while (cursor.moveToNext()) {
            // Five text values are asserted non-null: senderId, senderSlug, senderDisplayName,
            // targetId and targetType. created, modified, isPublic and externalWorkspaceMember
            // read NULL as 0 or false. senderType, senderInitials, senderColor and reactionType
            // stay nullable.
            items.add(
                LikeEntity(
                    senderId = (if (cursor.isNull(senderIdIndex)) null else cursor.getString(senderIdIndex))!!,
                    senderSlug = (if (cursor.isNull(senderSlugIndex)) null else cursor.getString(senderSlugIndex))!!,
                    senderDisplayName = (if (cursor.isNull(senderDisplayNameIndex)) null else cursor.getString(senderDisplayNameIndex))!!,
                    senderType = if (cursor.isNull(senderTypeIndex)) null else cursor.getString(senderTypeIndex),
                    imageUrls = ((owner as DatabaseSession).dao as EventDao2).converters.parseImageUrls(if (cursor.isNull(imageUrlsIndex)) null else cursor.getString(imageUrlsIndex)),
                    senderInitials = if (cursor.isNull(senderInitialsIndex)) null else cursor.getString(senderInitialsIndex),
                    senderColor = if (cursor.isNull(senderColorIndex)) null else cursor.getString(senderColorIndex),
                    created = cursor.getLong(createdIndex),
                    modified = cursor.getLong(modifiedIndex),
                    targetId = (if (cursor.isNull(targetIdIndex)) null else cursor.getString(targetIdIndex))!!,
                    targetType = (if (cursor.isNull(targetTypeIndex)) null else cursor.getString(targetTypeIndex))!!,
                    isPublic = cursor.getInt(isPublicIndex) != 0,
                    externalWorkspaceMember = cursor.getInt(externalWorkspaceMemberIndex) != 0,
                    reactionType = if (cursor.isNull(reactionTypeIndex)) null else cursor.getString(reactionTypeIndex)
                )
            )
        }

        return items
    }


    /**
     * Builds one message per row for kind 11, each with an optional contact and an optional
     * attachment. Columns are resolved with getColumnIndex (imported as v), so any of the 73 names
     * may be absent and read as -1. The message itself is always built, while the contact and the
     * attachment are null when all of their columns are absent or NULL.
     */
    private fun readMessages(cursor: Cursor): ArrayList<MessageContactAttachment> {
        val messageIdIndex = v(cursor, "message_id")
        val messageServerIdIndex = v(cursor, "message_serverId")
        val messageChannelIdIndex = v(cursor, "message_channelId")
        val messageMessageIndex = v(cursor, "message_message")
        val messageNotificationTypeIndex = v(cursor, "message_notificationType")
        val messageNotificationArg1Index = v(cursor, "message_notificationArg1")
        val messageNotificationArg2Index = v(cursor, "message_notificationArg2")
        val messageCreatedIndex = v(cursor, "message_created")
        val messageContactIdIndex = v(cursor, "message_contact")
        val messageUpdatedIdIndex = v(cursor, "message_updatedId")
        val messageSyncingStateIndex = v(cursor, "message_syncingState")
        val messageHasAttachmentsIndex = v(cursor, "message_hasAttachments")
        val messageDeletedIndex = v(cursor, "message_deleted")
        val contactIdIndex = v(cursor, "contact_id")
        val contactUpdatedIdIndex = v(cursor, "contact_updatedId")
        val contactFirstNameIndex = v(cursor, "contact_firstName")
        val contactLastNameIndex = v(cursor, "contact_lastName")
        val contactDisplayNameIndex = v(cursor, "contact_displayName")
        val contactActiveIndex = v(cursor, "contact_active")
        val contactFollowIndex = v(cursor, "contact_follow")
        val contactEmailIndex = v(cursor, "contact_email")
        val contactStatusIndex = v(cursor, "contact_status")
        val contactCompanyIndex = v(cursor, "contact_company")
        val contactJobTitleIndex = v(cursor, "contact_jobTitle")
        val contactDepartmentIndex = v(cursor, "contact_department")
        val contactMobileIndex = v(cursor, "contact_mobile")
        val contactPhoneIndex = v(cursor, "contact_phone")
        val contactLocationIndex = v(cursor, "contact_location")
        val contactWebsiteIndex = v(cursor, "contact_website")
        val contactLanguagesIndex = v(cursor, "contact_languages")
        val contactHomeTownIndex = v(cursor, "contact_homeTown")
        val contactSkypeIndex = v(cursor, "contact_skype")
        val contactXingIndex = v(cursor, "contact_xing")
        val contactLinkedinIndex = v(cursor, "contact_linkedin")
        val contactTwitterIndex = v(cursor, "contact_twitter")
        val contactFacebookIndex = v(cursor, "contact_facebook")
        val contactOfficeIndex = v(cursor, "contact_office")
        val contactEducationIndex = v(cursor, "contact_education")
        val contactInterestsIndex = v(cursor, "contact_interests")
        val contactProjectsIndex = v(cursor, "contact_projects")
        val contactExpertiseIndex = v(cursor, "contact_expertise")
        val contactAboutIndex = v(cursor, "contact_about")
        val contactDisplayNameInitialsIndex = v(cursor, "contact_displayNameInitials")
        val contactColorIndex = v(cursor, "contact_color")
        val contactAvatarIndex = v(cursor, "contact_avatar")
        val contactBirthdayIndex = v(cursor, "contact_birthday")
        val contactExternalWorkspaceMemberIndex = v(cursor, "contact_externalWorkspaceMember")
        val contactSlugIndex = v(cursor, "contact_slug")
        val contactInteractionsIndex = v(cursor, "contact_interactions")
        val contactCustomPropertiesIndex = v(cursor, "contact_customProperties")
        val contactCoverIndex = v(cursor, "contact_cover")
        val contactRoomIndex = v(cursor, "contact_room")
        val contactHaiiloPronounsIndex = v(cursor, "contact_haiiloPronouns")
        val contactHasMessagingPermissionIndex = v(cursor, "contact_hasMessagingPermission")
        val attachmentIdIndex = v(cursor, "attachment_id")
        val attachmentServerIdIndex = v(cursor, "attachment_serverId")
        val attachmentChannelIdIndex = v(cursor, "attachment_channelId")
        val attachmentNameIndex = v(cursor, "attachment_name")
        val attachmentOriginalMimeTypeIndex = v(cursor, "attachment_originalMimeType")
        val attachmentContentTypeIndex = v(cursor, "attachment_contentType")
        val attachmentLengthIndex = v(cursor, "attachment_length")
        val attachmentCreatedIndex = v(cursor, "attachment_created")
        val attachmentModifiedIndex = v(cursor, "attachment_modified")
        val attachmentDownloadUrlIndex = v(cursor, "attachment_downloadUrl")
        val attachmentLocalUriIndex = v(cursor, "attachment_localUri")
        val attachmentFileIdIndex = v(cursor, "attachment_fileId")
        val attachmentStorageIndex = v(cursor, "attachment_storage")
        val attachmentStorageAvailableIndex = v(cursor, "attachment_storageAvailable")
        val attachmentWebViewLinkIndex = v(cursor, "attachment_webViewLink")
        val attachmentWidthIndex = v(cursor, "attachment_width")
        val attachmentHeightIndex = v(cursor, "attachment_height")
        val attachmentDisplayNameIndex = v(cursor, "attachment_displayName")
        val attachmentOrientationIndex = v(cursor, "attachment_orientation")
        val result = ArrayList<MessageContactAttachment>(cursor.count)
        while (cursor.moveToNext()) {
            // An absent message_id column and a NULL id both give null here, and the Message
            // construction below rejects that.
            val messageId = if (messageIdIndex == -1 || cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
            val messageServerId = if (messageServerIdIndex == -1 || cursor.isNull(messageServerIdIndex)) null else cursor.getString(messageServerIdIndex)
            val messageChannelId = if (messageChannelIdIndex == -1 || cursor.isNull(messageChannelIdIndex)) null else cursor.getString(messageChannelIdIndex)
            val messageMessage = if (messageMessageIndex == -1 || cursor.isNull(messageMessageIndex)) null else cursor.getString(messageMessageIndex)
            // Notification type is parsed with NotificationTypeParser only for non-NULL text. An
            // absent column gives null without reading the cursor.
            val messageNotificationType: NotificationType? = if (messageNotificationTypeIndex == -1) null else {
                val tmpMessageNotificationType = if (cursor.isNull(messageNotificationTypeIndex)) null else cursor.getString(messageNotificationTypeIndex)
                ((owner as DatabaseSession).dao as MessageDao).converters
                if (tmpMessageNotificationType != null) NotificationTypeParser.parse(tmpMessageNotificationType) else null
            }
            val messageNotificationArg1 = if (messageNotificationArg1Index == -1 || cursor.isNull(messageNotificationArg1Index)) null else cursor.getString(messageNotificationArg1Index)
            val messageNotificationArg2 = if (messageNotificationArg2Index == -1 || cursor.isNull(messageNotificationArg2Index)) null else cursor.getString(messageNotificationArg2Index)
            // created, and updatedId below, default to 0 when the column is absent, and they read
            // NULL as 0 too.
            val messageCreated = if (messageCreatedIndex == -1) 0L else cursor.getLong(messageCreatedIndex)
            val messageContactId = if (messageContactIdIndex == -1 || cursor.isNull(messageContactIdIndex)) null else cursor.getString(messageContactIdIndex)
            val messageUpdatedId = if (messageUpdatedIdIndex == -1) 0L else cursor.getLong(messageUpdatedIdIndex)
            // syncingState is stored by SyncingState constant name. An absent column or NULL gives
            // null, which the non-null assertion below turns into NullPointerException, and an
            // unknown name throws IllegalArgumentException.
            val messageSyncingState: SyncingState? = if (messageSyncingStateIndex == -1) null else {
                val tmpMessageSyncingState = if (cursor.isNull(messageSyncingStateIndex)) null else cursor.getString(messageSyncingStateIndex)
                ((owner as DatabaseSession).dao as MessageDao).converters
                if (tmpMessageSyncingState == null) null else SyncingState.valueOf(tmpMessageSyncingState)
            }
            val messageHasAttachments: Boolean? = if (messageHasAttachmentsIndex == -1) null else {
                val tmpMessageHasAttachments = if (cursor.isNull(messageHasAttachmentsIndex)) null else cursor.getInt(messageHasAttachmentsIndex)
                if (tmpMessageHasAttachments == null) null else tmpMessageHasAttachments != 0
            }
            // deleted defaults to false for an absent column and reads NULL as false.
            val messageDeleted = if (messageDeletedIndex == -1) false else cursor.getInt(messageDeletedIndex) != 0
            // Message arguments are positional; id, channelId and syncingState are required. Every
            // row from a query that omits any one of those three columns therefore fails.
            val message = Message(messageId!!, messageServerId, messageChannelId!!, messageMessage, messageNotificationType, messageNotificationArg1, messageNotificationArg2, messageCreated, messageContactId, messageUpdatedId, messageSyncingState!!, messageHasAttachments, messageDeleted)
            // The contact is null only when every one of the 41 contact_ columns is absent or
            // NULL, which is the shape of an unmatched LEFT JOIN.
            val contact: Contact? = if ((contactIdIndex == -1 || cursor.isNull(contactIdIndex)) && (contactUpdatedIdIndex == -1 || cursor.isNull(contactUpdatedIdIndex)) && (contactFirstNameIndex == -1 || cursor.isNull(contactFirstNameIndex)) && (contactLastNameIndex == -1 || cursor.isNull(contactLastNameIndex)) && (contactDisplayNameIndex == -1 || cursor.isNull(contactDisplayNameIndex)) && (contactActiveIndex == -1 || cursor.isNull(contactActiveIndex)) && (contactFollowIndex == -1 || cursor.isNull(contactFollowIndex)) && (contactEmailIndex == -1 || cursor.isNull(contactEmailIndex)) && (contactStatusIndex == -1 || cursor.isNull(contactStatusIndex)) && (contactCompanyIndex == -1 || cursor.isNull(contactCompanyIndex)) && (contactJobTitleIndex == -1 || cursor.isNull(contactJobTitleIndex)) && (contactDepartmentIndex == -1 || cursor.isNull(contactDepartmentIndex)) && (contactMobileIndex == -1 || cursor.isNull(contactMobileIndex)) && (contactPhoneIndex == -1 || cursor.isNull(contactPhoneIndex)) && (contactLocationIndex == -1 || cursor.isNull(contactLocationIndex)) && (contactWebsiteIndex == -1 || cursor.isNull(contactWebsiteIndex)) && (contactLanguagesIndex == -1 || cursor.isNull(contactLanguagesIndex)) && (contactHomeTownIndex == -1 || cursor.isNull(contactHomeTownIndex)) && (contactSkypeIndex == -1 || cursor.isNull(contactSkypeIndex)) && (contactXingIndex == -1 || cursor.isNull(contactXingIndex)) && (contactLinkedinIndex == -1 || cursor.isNull(contactLinkedinIndex)) && (contactTwitterIndex == -1 || cursor.isNull(contactTwitterIndex)) && (contactFacebookIndex == -1 || cursor.isNull(contactFacebookIndex)) && (contactOfficeIndex == -1 || cursor.isNull(contactOfficeIndex)) && (contactEducationIndex == -1 || cursor.isNull(contactEducationIndex)) && (contactInterestsIndex == -1 || cursor.isNull(contactInterestsIndex)) && (contactProjectsIndex == -1 || cursor.isNull(contactProjectsIndex)) && (contactExpertiseIndex == -1 || cursor.isNull(contactExpertiseIndex)) && (contactAboutIndex == -1 || cursor.isNull(contactAboutIndex)) && (contactDisplayNameInitialsIndex == -1 || cursor.isNull(contactDisplayNameInitialsIndex)) && (contactColorIndex == -1 || cursor.isNull(contactColorIndex)) && (contactAvatarIndex == -1 || cursor.isNull(contactAvatarIndex)) && (contactBirthdayIndex == -1 || cursor.isNull(contactBirthdayIndex)) && (contactExternalWorkspaceMemberIndex == -1 || cursor.isNull(contactExternalWorkspaceMemberIndex)) && (contactSlugIndex == -1 || cursor.isNull(contactSlugIndex)) && (contactInteractionsIndex == -1 || cursor.isNull(contactInteractionsIndex)) && (contactCustomPropertiesIndex == -1 || cursor.isNull(contactCustomPropertiesIndex)) && (contactCoverIndex == -1 || cursor.isNull(contactCoverIndex)) && (contactRoomIndex == -1 || cursor.isNull(contactRoomIndex)) && (contactHaiiloPronounsIndex == -1 || cursor.isNull(contactHaiiloPronounsIndex)) && (contactHasMessagingPermissionIndex == -1 || cursor.isNull(contactHasMessagingPermissionIndex))) null else {
                val contactId = if (contactIdIndex == -1 || cursor.isNull(contactIdIndex)) null else cursor.getString(contactIdIndex)
                val contactUpdatedId = if (contactUpdatedIdIndex == -1) 0L else cursor.getLong(contactUpdatedIdIndex)
                val contactFirstName = if (contactFirstNameIndex == -1 || cursor.isNull(contactFirstNameIndex)) null else cursor.getString(contactFirstNameIndex)
                val contactLastName = if (contactLastNameIndex == -1 || cursor.isNull(contactLastNameIndex)) null else cursor.getString(contactLastNameIndex)
                val contactDisplayName = if (contactDisplayNameIndex == -1 || cursor.isNull(contactDisplayNameIndex)) null else cursor.getString(contactDisplayNameIndex)
                val contactActive = if (contactActiveIndex == -1) false else cursor.getInt(contactActiveIndex) != 0
                val contactFollow = if (contactFollowIndex == -1) false else cursor.getInt(contactFollowIndex) != 0
                val contactEmail = if (contactEmailIndex == -1 || cursor.isNull(contactEmailIndex)) null else cursor.getString(contactEmailIndex)
                val contactStatus = if (contactStatusIndex == -1 || cursor.isNull(contactStatusIndex)) null else cursor.getString(contactStatusIndex)
                val contactCompany = if (contactCompanyIndex == -1 || cursor.isNull(contactCompanyIndex)) null else cursor.getString(contactCompanyIndex)
                val contactJobTitle = if (contactJobTitleIndex == -1 || cursor.isNull(contactJobTitleIndex)) null else cursor.getString(contactJobTitleIndex)
                val contactDepartment = if (contactDepartmentIndex == -1 || cursor.isNull(contactDepartmentIndex)) null else cursor.getString(contactDepartmentIndex)
                val contactMobile = if (contactMobileIndex == -1 || cursor.isNull(contactMobileIndex)) null else cursor.getString(contactMobileIndex)
                val contactPhone = if (contactPhoneIndex == -1 || cursor.isNull(contactPhoneIndex)) null else cursor.getString(contactPhoneIndex)
                val contactLocation = if (contactLocationIndex == -1 || cursor.isNull(contactLocationIndex)) null else cursor.getString(contactLocationIndex)
                val contactWebsite = if (contactWebsiteIndex == -1 || cursor.isNull(contactWebsiteIndex)) null else cursor.getString(contactWebsiteIndex)
                val contactLanguages = if (contactLanguagesIndex == -1 || cursor.isNull(contactLanguagesIndex)) null else cursor.getString(contactLanguagesIndex)
                val contactHomeTown = if (contactHomeTownIndex == -1 || cursor.isNull(contactHomeTownIndex)) null else cursor.getString(contactHomeTownIndex)
                val contactSkype = if (contactSkypeIndex == -1 || cursor.isNull(contactSkypeIndex)) null else cursor.getString(contactSkypeIndex)
                val contactXing = if (contactXingIndex == -1 || cursor.isNull(contactXingIndex)) null else cursor.getString(contactXingIndex)
                val contactLinkedin = if (contactLinkedinIndex == -1 || cursor.isNull(contactLinkedinIndex)) null else cursor.getString(contactLinkedinIndex)
                val contactTwitter = if (contactTwitterIndex == -1 || cursor.isNull(contactTwitterIndex)) null else cursor.getString(contactTwitterIndex)
                val contactFacebook = if (contactFacebookIndex == -1 || cursor.isNull(contactFacebookIndex)) null else cursor.getString(contactFacebookIndex)
                val contactOffice = if (contactOfficeIndex == -1 || cursor.isNull(contactOfficeIndex)) null else cursor.getString(contactOfficeIndex)
                val contactEducation = if (contactEducationIndex == -1 || cursor.isNull(contactEducationIndex)) null else cursor.getString(contactEducationIndex)
                val contactInterests = if (contactInterestsIndex == -1 || cursor.isNull(contactInterestsIndex)) null else cursor.getString(contactInterestsIndex)
                val contactProjects = if (contactProjectsIndex == -1 || cursor.isNull(contactProjectsIndex)) null else cursor.getString(contactProjectsIndex)
                val contactExpertise = if (contactExpertiseIndex == -1 || cursor.isNull(contactExpertiseIndex)) null else cursor.getString(contactExpertiseIndex)
                val contactAbout = if (contactAboutIndex == -1 || cursor.isNull(contactAboutIndex)) null else cursor.getString(contactAboutIndex)
                val contactDisplayNameInitials = if (contactDisplayNameInitialsIndex == -1 || cursor.isNull(contactDisplayNameInitialsIndex)) null else cursor.getString(contactDisplayNameInitialsIndex)
                val contactColor = if (contactColorIndex == -1 || cursor.isNull(contactColorIndex)) null else cursor.getString(contactColorIndex)
                val contactAvatar = if (contactAvatarIndex == -1 || cursor.isNull(contactAvatarIndex)) null else cursor.getString(contactAvatarIndex)
                val contactBirthday = if (contactBirthdayIndex == -1 || cursor.isNull(contactBirthdayIndex)) null else cursor.getString(contactBirthdayIndex)
                val contactExternalWorkspaceMember = if (contactExternalWorkspaceMemberIndex == -1) false else cursor.getInt(contactExternalWorkspaceMemberIndex) != 0
                val contactSlug = if (contactSlugIndex == -1 || cursor.isNull(contactSlugIndex)) null else cursor.getString(contactSlugIndex)
                val contactInteractions = if (contactInteractionsIndex == -1) 0L else cursor.getLong(contactInteractionsIndex)
                // customProperties here goes through JsonMapParser.parse, while readChannels
                // decodes the same column name with MessengerJsonCodec.parseStringMap.
                val contactCustomProperties: Map<String, String>? = if (contactCustomPropertiesIndex == -1) null else {
                    val tmpContactCustomProperties = if (cursor.isNull(contactCustomPropertiesIndex)) null else cursor.getString(contactCustomPropertiesIndex)
                    ((owner as DatabaseSession).dao as MessageDao).converters
                    JsonMapParser.parse(tmpContactCustomProperties)
                }
                val contactCover = if (contactCoverIndex == -1 || cursor.isNull(contactCoverIndex)) null else cursor.getString(contactCoverIndex)
                val contactRoom = if (contactRoomIndex == -1 || cursor.isNull(contactRoomIndex)) null else cursor.getString(contactRoomIndex)
                val contactHaiiloPronouns = if (contactHaiiloPronounsIndex == -1 || cursor.isNull(contactHaiiloPronounsIndex)) null else cursor.getString(contactHaiiloPronounsIndex)
                val contactHasMessagingPermission = if (contactHasMessagingPermissionIndex == -1) false else cursor.getInt(contactHasMessagingPermissionIndex) != 0
                // Contact arguments are positional. Once any contact column is present, id,
                // displayName and displayNameInitials are asserted non-null.
                Contact(contactId!!, contactUpdatedId, contactFirstName, contactLastName, contactDisplayName!!, contactActive, contactFollow, contactEmail, contactStatus, contactCompany, contactJobTitle, contactDepartment, contactMobile, contactPhone, contactLocation, contactWebsite, contactLanguages, contactHomeTown, contactSkype, contactXing, contactLinkedin, contactTwitter, contactFacebook, contactOffice, contactEducation, contactInterests, contactProjects, contactExpertise, contactAbout, contactDisplayNameInitials!!, contactColor, contactAvatar, contactBirthday, contactExternalWorkspaceMember, contactSlug, contactInteractions, contactCustomProperties, contactCover, contactRoom, contactHaiiloPronouns, contactHasMessagingPermission)
            }
            // The attachment is null only when all 19 attachment_ columns are absent or NULL.
            val attachment: Attachment? = if ((attachmentIdIndex == -1 || cursor.isNull(attachmentIdIndex)) && (attachmentServerIdIndex == -1 || cursor.isNull(attachmentServerIdIndex)) && (attachmentChannelIdIndex == -1 || cursor.isNull(attachmentChannelIdIndex)) && (attachmentNameIndex == -1 || cursor.isNull(attachmentNameIndex)) && (attachmentOriginalMimeTypeIndex == -1 || cursor.isNull(attachmentOriginalMimeTypeIndex)) && (attachmentContentTypeIndex == -1 || cursor.isNull(attachmentContentTypeIndex)) && (attachmentLengthIndex == -1 || cursor.isNull(attachmentLengthIndex)) && (attachmentCreatedIndex == -1 || cursor.isNull(attachmentCreatedIndex)) && (attachmentModifiedIndex == -1 || cursor.isNull(attachmentModifiedIndex)) && (attachmentDownloadUrlIndex == -1 || cursor.isNull(attachmentDownloadUrlIndex)) && (attachmentLocalUriIndex == -1 || cursor.isNull(attachmentLocalUriIndex)) && (attachmentFileIdIndex == -1 || cursor.isNull(attachmentFileIdIndex)) && (attachmentStorageIndex == -1 || cursor.isNull(attachmentStorageIndex)) && (attachmentStorageAvailableIndex == -1 || cursor.isNull(attachmentStorageAvailableIndex)) && (attachmentWebViewLinkIndex == -1 || cursor.isNull(attachmentWebViewLinkIndex)) && (attachmentWidthIndex == -1 || cursor.isNull(attachmentWidthIndex)) && (attachmentHeightIndex == -1 || cursor.isNull(attachmentHeightIndex)) && (attachmentDisplayNameIndex == -1 || cursor.isNull(attachmentDisplayNameIndex)) && (attachmentOrientationIndex == -1 || cursor.isNull(attachmentOrientationIndex))) null else {
                val attachmentId = if (attachmentIdIndex == -1 || cursor.isNull(attachmentIdIndex)) null else cursor.getString(attachmentIdIndex)
                val attachmentServerId = if (attachmentServerIdIndex == -1 || cursor.isNull(attachmentServerIdIndex)) null else cursor.getString(attachmentServerIdIndex)
                val attachmentChannelId = if (attachmentChannelIdIndex == -1 || cursor.isNull(attachmentChannelIdIndex)) null else cursor.getString(attachmentChannelIdIndex)
                val attachmentName = if (attachmentNameIndex == -1 || cursor.isNull(attachmentNameIndex)) null else cursor.getString(attachmentNameIndex)
                val attachmentOriginalMimeType = if (attachmentOriginalMimeTypeIndex == -1 || cursor.isNull(attachmentOriginalMimeTypeIndex)) null else cursor.getString(attachmentOriginalMimeTypeIndex)
                // contentType, and storage below, pass the raw text, null included, to the
                // MessageDao converters. An absent column skips the converter and gives null.
                val attachmentContentType: AttachmentType? = if (attachmentContentTypeIndex == -1) null else {
                    val tmpAttachmentContentType = if (cursor.isNull(attachmentContentTypeIndex)) null else cursor.getString(attachmentContentTypeIndex)
                    ((owner as DatabaseSession).dao as MessageDao).converters
                    ((owner as DatabaseSession).dao as MessageDao).converters.parseAttachmentType(tmpAttachmentContentType)
                }
                val attachmentLength = if (attachmentLengthIndex == -1 || cursor.isNull(attachmentLengthIndex)) null else cursor.getLong(attachmentLengthIndex)
                val attachmentCreated = if (attachmentCreatedIndex == -1 || cursor.isNull(attachmentCreatedIndex)) null else cursor.getLong(attachmentCreatedIndex)
                val attachmentModified = if (attachmentModifiedIndex == -1 || cursor.isNull(attachmentModifiedIndex)) null else cursor.getLong(attachmentModifiedIndex)
                val attachmentDownloadUrl = if (attachmentDownloadUrlIndex == -1 || cursor.isNull(attachmentDownloadUrlIndex)) null else cursor.getString(attachmentDownloadUrlIndex)
                val attachmentLocalUri = if (attachmentLocalUriIndex == -1 || cursor.isNull(attachmentLocalUriIndex)) null else cursor.getString(attachmentLocalUriIndex)
                val attachmentFileId = if (attachmentFileIdIndex == -1 || cursor.isNull(attachmentFileIdIndex)) null else cursor.getString(attachmentFileIdIndex)
                val attachmentStorage: AttachmentStorage? = if (attachmentStorageIndex == -1) null else {
                    val tmpAttachmentStorage = if (cursor.isNull(attachmentStorageIndex)) null else cursor.getString(attachmentStorageIndex)
                    ((owner as DatabaseSession).dao as MessageDao).converters
                    ((owner as DatabaseSession).dao as MessageDao).converters.parseAttachmentStorage(tmpAttachmentStorage)
                }
                // storageAvailable is three-state: absent or NULL gives null, 0 gives false, and
                // any other value gives true.
                val attachmentStorageAvailable: Boolean? = if (attachmentStorageAvailableIndex == -1) null else {
                    val tmpAttachmentStorageAvailable = if (cursor.isNull(attachmentStorageAvailableIndex)) null else cursor.getInt(attachmentStorageAvailableIndex)
                    if (tmpAttachmentStorageAvailable == null) null else tmpAttachmentStorageAvailable != 0
                }
                val attachmentWebViewLink = if (attachmentWebViewLinkIndex == -1 || cursor.isNull(attachmentWebViewLinkIndex)) null else cursor.getString(attachmentWebViewLinkIndex)
                val attachmentWidth = if (attachmentWidthIndex == -1 || cursor.isNull(attachmentWidthIndex)) null else cursor.getInt(attachmentWidthIndex)
                val attachmentHeight = if (attachmentHeightIndex == -1 || cursor.isNull(attachmentHeightIndex)) null else cursor.getInt(attachmentHeightIndex)
                val attachmentDisplayName = if (attachmentDisplayNameIndex == -1 || cursor.isNull(attachmentDisplayNameIndex)) null else cursor.getString(attachmentDisplayNameIndex)
                val attachmentOrientation = if (attachmentOrientationIndex == -1 || cursor.isNull(attachmentOrientationIndex)) null else cursor.getInt(attachmentOrientationIndex)
                // Only the attachment id and channelId are required; every other attachment field
                // accepts null. Arguments are positional in constructor order.
                Attachment(attachmentId!!, attachmentServerId, attachmentChannelId!!, attachmentName, attachmentOriginalMimeType, attachmentContentType, attachmentLength, attachmentCreated, attachmentModified, attachmentDownloadUrl, attachmentLocalUri, attachmentFileId, attachmentStorage, attachmentStorageAvailable, attachmentWebViewLink, attachmentWidth, attachmentHeight, attachmentDisplayName, attachmentOrientation)
            }
            // Example: a message row with no joined contact and no joined attachment yields
            // MessageContactAttachment(message, null, null). A message joined to two attachments
            // appears as two entries with equal Message values.
            result.add(MessageContactAttachment(message, contact, attachment))
        }
        return result
    }


    // Reads contact profile rows from a cursor.
    private fun readProfiles(cursor: Cursor): ArrayList<Contact> {
        // Builds one Contact per row for kind 12 from 41 columns found by name. Their order in the
        // select list is free, but every name must be present.
        val idColumn = w(cursor, "id")
        val updatedIdColumn = w(cursor, "updatedId")
        val firstNameColumn = w(cursor, "firstName")
        val lastNameColumn = w(cursor, "lastName")
        val displayNameColumn = w(cursor, "displayName")
        val activeColumn = w(cursor, "active")
        val followColumn = w(cursor, "follow")
        val emailColumn = w(cursor, "email")
        val statusColumn = w(cursor, "status")
        val companyColumn = w(cursor, "company")
        val jobTitleColumn = w(cursor, "jobTitle")
        val departmentColumn = w(cursor, "department")
        val mobileColumn = w(cursor, "mobile")
        val phoneColumn = w(cursor, "phone")
        val locationColumn = w(cursor, "location")
        val websiteColumn = w(cursor, "website")
        val languagesColumn = w(cursor, "languages")
        val homeTownColumn = w(cursor, "homeTown")
        val skypeColumn = w(cursor, "skype")
        val xingColumn = w(cursor, "xing")
        val linkedinColumn = w(cursor, "linkedin")
        val twitterColumn = w(cursor, "twitter")
        val facebookColumn = w(cursor, "facebook")
        val officeColumn = w(cursor, "office")
        val educationColumn = w(cursor, "education")
        val interestsColumn = w(cursor, "interests")
        val projectsColumn = w(cursor, "projects")
        val expertiseColumn = w(cursor, "expertise")
        val aboutColumn = w(cursor, "about")
        val displayNameInitialsColumn = w(cursor, "displayNameInitials")
        val colorColumn = w(cursor, "color")
        val avatarColumn = w(cursor, "avatar")
        val birthdayColumn = w(cursor, "birthday")
        val externalWorkspaceMemberColumn = w(cursor, "externalWorkspaceMember")
        val slugColumn = w(cursor, "slug")
        val interactionsColumn = w(cursor, "interactions")
        val customPropertiesColumn = w(cursor, "customProperties")
        val coverColumn = w(cursor, "cover")
        val roomColumn = w(cursor, "room")
        val haiiloPronounsColumn = w(cursor, "haiiloPronouns")
        val hasMessagingPermissionColumn = w(cursor, "hasMessagingPermission")
        val list = ArrayList<Contact>(cursor.count)
        while (cursor.moveToNext()) {
            val idIsNull = cursor.isNull(idColumn)
            // pronouns starts as null and is set only when its column is non-NULL, which matches
            // the inline null checks used for the other text columns.
            var pronouns: String? = null
            val id = if (idIsNull) null else cursor.getString(idColumn)
            // updatedId, active, follow, externalWorkspaceMember, interactions and
            // hasMessagingPermission are read without NULL checks, so NULL gives 0 or false.
            val updatedId = cursor.getLong(updatedIdColumn)
            val firstName = if (cursor.isNull(firstNameColumn)) null else cursor.getString(firstNameColumn)
            val lastName = if (cursor.isNull(lastNameColumn)) null else cursor.getString(lastNameColumn)
            val displayName = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
            val active = cursor.getInt(activeColumn) != 0
            val follow = cursor.getInt(followColumn) != 0
            val email = if (cursor.isNull(emailColumn)) null else cursor.getString(emailColumn)
            val status = if (cursor.isNull(statusColumn)) null else cursor.getString(statusColumn)
            val company = if (cursor.isNull(companyColumn)) null else cursor.getString(companyColumn)
            val jobTitle = if (cursor.isNull(jobTitleColumn)) null else cursor.getString(jobTitleColumn)
            val department = if (cursor.isNull(departmentColumn)) null else cursor.getString(departmentColumn)
            val mobile = if (cursor.isNull(mobileColumn)) null else cursor.getString(mobileColumn)
            val phone = if (cursor.isNull(phoneColumn)) null else cursor.getString(phoneColumn)
            val location = if (cursor.isNull(locationColumn)) null else cursor.getString(locationColumn)
            val website = if (cursor.isNull(websiteColumn)) null else cursor.getString(websiteColumn)
            val languages = if (cursor.isNull(languagesColumn)) null else cursor.getString(languagesColumn)
            val homeTown = if (cursor.isNull(homeTownColumn)) null else cursor.getString(homeTownColumn)
            val skype = if (cursor.isNull(skypeColumn)) null else cursor.getString(skypeColumn)
            val xing = if (cursor.isNull(xingColumn)) null else cursor.getString(xingColumn)
            val linkedin = if (cursor.isNull(linkedinColumn)) null else cursor.getString(linkedinColumn)
            val twitter = if (cursor.isNull(twitterColumn)) null else cursor.getString(twitterColumn)
            val facebook = if (cursor.isNull(facebookColumn)) null else cursor.getString(facebookColumn)
            val office = if (cursor.isNull(officeColumn)) null else cursor.getString(officeColumn)
            val education = if (cursor.isNull(educationColumn)) null else cursor.getString(educationColumn)
            val interests = if (cursor.isNull(interestsColumn)) null else cursor.getString(interestsColumn)
            val projects = if (cursor.isNull(projectsColumn)) null else cursor.getString(projectsColumn)
            val expertise = if (cursor.isNull(expertiseColumn)) null else cursor.getString(expertiseColumn)
            val about = if (cursor.isNull(aboutColumn)) null else cursor.getString(aboutColumn)
            val displayNameInitials = if (cursor.isNull(displayNameInitialsColumn)) null else cursor.getString(displayNameInitialsColumn)
            val color = if (cursor.isNull(colorColumn)) null else cursor.getString(colorColumn)
            val avatar = if (cursor.isNull(avatarColumn)) null else cursor.getString(avatarColumn)
            val birthday = if (cursor.isNull(birthdayColumn)) null else cursor.getString(birthdayColumn)
            val externalWorkspaceMember = cursor.getInt(externalWorkspaceMemberColumn) != 0
            val slug = if (cursor.isNull(slugColumn)) null else cursor.getString(slugColumn)
            val interactions = cursor.getLong(interactionsColumn)
            val customProperties = if (cursor.isNull(customPropertiesColumn)) null else cursor.getString(customPropertiesColumn)
            ((owner as DatabaseSession).dao as EntityDao).converters.javaClass
            // Custom properties are decoded with JsonMapParser.parseMap, a different entry point
            // from the parse call used by readChannelItems and readMessages. The raw text, null
            // included, goes in unchanged.
            val map = JsonMapParser.parseMap(customProperties)
            val cover = if (cursor.isNull(coverColumn)) null else cursor.getString(coverColumn)
            val room = if (cursor.isNull(roomColumn)) null else cursor.getString(roomColumn)
            if (!cursor.isNull(haiiloPronounsColumn)) {
                pronouns = cursor.getString(haiiloPronounsColumn)
            }
            val hasMessagingPermission = cursor.getInt(hasMessagingPermissionColumn) != 0
            // Arguments are positional in Contact constructor order. id, displayName and
            // displayNameInitials are asserted non-null, so a NULL in any of them throws
            // NullPointerException and ends the page.
            list.add(Contact(id!!, updatedId, firstName, lastName, displayName!!, active, follow, email, status, company,
                    jobTitle, department, mobile, phone, location, website, languages, homeTown, skype, xing,
                    linkedin, twitter, facebook, office, education, interests, projects, expertise, about, displayNameInitials!!, color, avatar, birthday, externalWorkspaceMember, slug, interactions, map, cover, room, pronouns, hasMessagingPermission))
        }
        return list
    }


    /**
     * Called by the paging base class with each page's cursor. The kind given at construction
     * picks the reader, and every value without its own branch, 17 and above or negative, falls
     * through to the timeline reader. Every reader returns one element per cursor row, in cursor
     * order.
     */
    override fun convertRows(cursor: Cursor): List<*> = when (kind) {
        // Kinds 0 to 16 each map to a fixed reader. The number is never checked against the query,
        // so a kind paired with the wrong query fails only when a column lookup, a cast or an
        // assertion does.
        0 -> readBookmarks(cursor)
        1 -> readChannelItems(cursor)
        2 -> readChannels(cursor)
        // Kinds 3 and 4 both read the positional comment layout, while kind 5 reads the same data
        // by column name.
        3 -> readCommentThreads(cursor)
        4 -> readCommentThreadsCopy(cursor)
        5 -> readCommentThreadsByColumnName(cursor)
        // Kinds 6 and 7 both produce Community lists from identical column sets.
        6 -> readCommunities(cursor)
        7 -> readCommunityList(cursor)
        // Collects one readContact result per row into a list sized to the page, in cursor order.
        8 -> ArrayList<Any?>(cursor.count).apply {
            // owner is cast to DatabaseSession before the loop, so a wrong owner fails even on an
            // empty page; the dao cast happens per row inside the loop.
            val daoOwner = owner as DatabaseSession
            // Each row is handed to ContactDao2.readContact, which also requires the session's
            // dao to be that exact type.
            while (cursor.moveToNext()) add(ContactDao2.readContact(daoOwner.dao as ContactDao2, cursor))
        }
        9 -> readFileDetails(cursor)
        10 -> readReactions(cursor)
        11 -> readMessages(cursor)
        12 -> readProfiles(cursor)
        // News reader for kind 13. Its 39 columns are required by name, and the converters come
        // from the holder of owner cast to NewsObserver rather than from a DatabaseSession dao.
        13 -> {
            val columnIndexOrThrow = w(cursor, "id")
            val columnIndexOrThrow2 = w(cursor, "appId")
            val columnIndexOrThrow3 = w(cursor, "senderId")
            val columnIndexOrThrow4 = w(cursor, "title")
            val columnIndexOrThrow5 = w(cursor, "teaserText")
            val columnIndexOrThrow6 = w(cursor, "teaserImageUrl")
            val columnIndexOrThrow7 = w(cursor, "teaserImageWideUrl")
            val columnIndexOrThrow8 = w(cursor, "showTeaserWithText")
            val columnIndexOrThrow9 = w(cursor, "senderName")
            val columnIndexOrThrow10 = w(cursor, "senderType")
            val columnIndexOrThrow11 = w(cursor, "typeName")
            val columnIndexOrThrow12 = w(cursor, "created")
            val columnIndexOrThrow13 = w(cursor, "updated")
            val columnIndexOrThrow14 = w(cursor, "publishDate")
            val columnIndexOrThrow15 = w(cursor, "author")
            val columnIndexOrThrow16 = w(cursor, "originalAuthor")
            val columnIndexOrThrow17 = w(cursor, "senderAvatarImageUrl")
            val columnIndexOrThrow18 = w(cursor, "publishAsAuthor")
            val columnIndexOrThrow19 = w(cursor, "translations")
            val columnIndexOrThrow20 = w(cursor, "defaultLanguage")
            val columnIndexOrThrow21 = w(cursor, "published")
            val columnIndexOrThrow22 = w(cursor, "commentsEnabled")
            val columnIndexOrThrow23 = w(cursor, "commentsFrozen")
            val columnIndexOrThrow24 = w(cursor, "permissions")
            val columnIndexOrThrow25 = w(cursor, "likeCountResponse")
            val columnIndexOrThrow26 = w(cursor, "commentCount")
            val columnIndexOrThrow27 = w(cursor, "subscriptionToken")
            val columnIndexOrThrow28 = w(cursor, "personalFeedItem")
            val columnIndexOrThrow29 = w(cursor, "subscribedForNotifications")
            val columnIndexOrThrow30 = w(cursor, "usedLanguage")
            val columnIndexOrThrow31 = w(cursor, "isContentTranslatable")
            val columnIndexOrThrow32 = w(cursor, "isTitleTranslatable")
            val columnIndexOrThrow33 = w(cursor, "isTeaserTranslatable")
            val columnIndexOrThrow34 = w(cursor, "isTranslationDisplayed")
            val columnIndexOrThrow35 = w(cursor, "titleTranslation")
            val columnIndexOrThrow36 = w(cursor, "teaserTranslation")
            val columnIndexOrThrow37 = w(cursor, "teaserImageWideFileId")
            val columnIndexOrThrow38 = w(cursor, "teaserImageWideSenderId")
            val columnIndexOrThrow39 = w(cursor, "podcastLanguages")
            // Holds one News per row, in cursor order, sized to the page.
            val createSettingsUiModel = ArrayList<Any?>(cursor.count)
            // The NewsObserver cast happens before the loop, so a wrong owner fails even when the
            // page is empty, unlike the per-row casts in the bookmark reader.
            val newsObserver = owner as NewsObserver
            while (cursor.moveToNext()) {
                val valOfId = if (cursor.isNull(columnIndexOrThrow)) null else cursor.getString(columnIndexOrThrow)
                val valOfAppId = if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2)
                val valOfSenderId = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3)
                val valOfTitle = if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
                val valOfTeaserText = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
                val valOfTeaserImageUrl = if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getString(columnIndexOrThrow6)
                val valOfTeaserImageWideUrl = if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(columnIndexOrThrow7)
                // showTeaserWithText keeps NULL as null. Only the columns read without a check,
                // such as publishAsAuthor and published, turn NULL into false.
                val valueOf = if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getInt(columnIndexOrThrow8) != 0
                val valOfSenderName = if (cursor.isNull(columnIndexOrThrow9)) null else cursor.getString(columnIndexOrThrow9)
                val valOfSenderType = if (cursor.isNull(columnIndexOrThrow10)) null else cursor.getString(columnIndexOrThrow10)
                val valOfTypeName = if (cursor.isNull(columnIndexOrThrow11)) null else cursor.getString(columnIndexOrThrow11)
                val valueOf2 = if (cursor.isNull(columnIndexOrThrow12)) null else cursor.getLong(columnIndexOrThrow12)
                val valueOf3 = if (cursor.isNull(columnIndexOrThrow13)) null else cursor.getLong(columnIndexOrThrow13)
                val valueOf4 = if (cursor.isNull(columnIndexOrThrow14)) null else cursor.getLong(columnIndexOrThrow14)
                val string = if (cursor.isNull(columnIndexOrThrow15)) null else cursor.getString(columnIndexOrThrow15)
                // holder is read again for every row. The converters it exposes decode author,
                // original author, translations, permissions, like counts and podcast languages.
                val news_News = newsObserver.holder
                // The author text goes to parseSenderItem unchanged, null included, and the result
                // is passed on without a non-null assertion.
                val api_News_NewsAuthor = news_News.converters.parseSenderItem(string)
                val string2 = if (cursor.isNull(columnIndexOrThrow16)) null else cursor.getString(columnIndexOrThrow16)
                // The original author is decoded only for non-NULL text, and the result is cast to
                // the non-null type. If the adapter returns null, that cast throws rather than
                // yielding a null author.
                val api_News_NewsOriginalAuthor = if (string2 != null) { news_News.converters.newsOriginalAuthorAdapter.fromJson(string2) as NewsOriginalAuthor } else { null }
                val valOfSenderAvatarImageUrl = if (cursor.isNull(columnIndexOrThrow17)) null else cursor.getString(columnIndexOrThrow17)
                val valueOf5 = cursor.getInt(columnIndexOrThrow18) != 0
                val string3 = if (cursor.isNull(columnIndexOrThrow19)) null else cursor.getString(columnIndexOrThrow19)
                val translations = news_News.converters.parseBlogArticleTranslations(string3)
                val valOfDefaultLanguage = if (cursor.isNull(columnIndexOrThrow20)) null else cursor.getString(columnIndexOrThrow20)
                // published, publishAsAuthor, commentCount, personalFeedItem,
                // subscribedForNotifications and the four translation flags are read without NULL
                // checks, so NULL becomes 0 or false.
                val valueOf6 = cursor.getInt(columnIndexOrThrow21) != 0
                // commentsEnabled, and commentsFrozen on the next line, keep NULL apart from
                // false.
                val valueOf7 = if (cursor.isNull(columnIndexOrThrow22)) null else cursor.getInt(columnIndexOrThrow22) != 0
                val valueOf8 = if (cursor.isNull(columnIndexOrThrow23)) null else cursor.getInt(columnIndexOrThrow23) != 0
                val string4 = if (cursor.isNull(columnIndexOrThrow24)) null else cursor.getString(columnIndexOrThrow24)
                val news_News2 = news_News.converters.parsePermissionsResponse(string4)
                val string5 = if (cursor.isNull(columnIndexOrThrow25)) null else cursor.getString(columnIndexOrThrow25)
                val likeCountResponse = news_News.converters.parseLikeCountResponse(string5)
                val commentCount = cursor.getInt(columnIndexOrThrow26)
                val valOfSubscriptionToken = if (cursor.isNull(columnIndexOrThrow27)) null else cursor.getString(columnIndexOrThrow27)
                val valueOf9 = cursor.getInt(columnIndexOrThrow28) != 0
                val subscribedForNotifications = cursor.getInt(columnIndexOrThrow29) != 0
                val valOfUsedLanguage = if (cursor.isNull(columnIndexOrThrow30)) null else cursor.getString(columnIndexOrThrow30)
                val isContentTranslatable = cursor.getInt(columnIndexOrThrow31) != 0
                val isTitleTranslatable = cursor.getInt(columnIndexOrThrow32) != 0
                val isTeaserTranslatable = cursor.getInt(columnIndexOrThrow33) != 0
                val isTranslationDisplayed = cursor.getInt(columnIndexOrThrow34) != 0
                val valOfTitleTranslation = if (cursor.isNull(columnIndexOrThrow35)) null else cursor.getString(columnIndexOrThrow35)
                val valOfTeaserTranslation = if (cursor.isNull(columnIndexOrThrow36)) null else cursor.getString(columnIndexOrThrow36)
                val valOfTeaserImageWideFileId = if (cursor.isNull(columnIndexOrThrow37)) null else cursor.getString(columnIndexOrThrow37)
                val valOfTeaserImageWideSenderId = if (cursor.isNull(columnIndexOrThrow38)) null else cursor.getString(columnIndexOrThrow38)
                val string6 = if (cursor.isNull(columnIndexOrThrow39)) null else cursor.getString(columnIndexOrThrow39)
                // Podcast languages are decoded from the raw text, null included, by the holder's
                // converters.
                val podcastLanguages = news_News.converters.parsePodcastLanguages(string6)
                // Only the id is asserted non-null. All 39 values go into News by position, so the
                // argument order must match the constructor's.
                createSettingsUiModel.add(News(valOfId!!, valOfAppId, valOfSenderId, valOfTitle, valOfTeaserText, valOfTeaserImageUrl, valOfTeaserImageWideUrl, valueOf, valOfSenderName, valOfSenderType, valOfTypeName, valueOf2, valueOf3, valueOf4, api_News_NewsAuthor, api_News_NewsOriginalAuthor, valOfSenderAvatarImageUrl, valueOf5, translations, valOfDefaultLanguage, valueOf6, valueOf7,
                    valueOf8, news_News2, likeCountResponse, commentCount, valOfSubscriptionToken, valueOf9,
                    subscribedForNotifications,
                    valOfUsedLanguage, isContentTranslatable, isTitleTranslatable, isTeaserTranslatable, isTranslationDisplayed,
                    valOfTitleTranslation, valOfTeaserTranslation,
                    valOfTeaserImageWideFileId, valOfTeaserImageWideSenderId, podcastLanguages)
                )
            }
            createSettingsUiModel
        }
        // Kind 14 reads the same 39 news columns with the same decoding and builds News the same
        // way as kind 13. The branches are written out separately, so a change to a column mapping
        // has to be made in both.
        14 -> {
            val columnIndexOrThrow40 = w(cursor, "id")
            val columnIndexOrThrow41 = w(cursor, "appId")
            val columnIndexOrThrow42 = w(cursor, "senderId")
            val columnIndexOrThrow43 = w(cursor, "title")
            val columnIndexOrThrow44 = w(cursor, "teaserText")
            val columnIndexOrThrow45 = w(cursor, "teaserImageUrl")
            val columnIndexOrThrow46 = w(cursor, "teaserImageWideUrl")
            val columnIndexOrThrow47 = w(cursor, "showTeaserWithText")
            val columnIndexOrThrow48 = w(cursor, "senderName")
            val columnIndexOrThrow49 = w(cursor, "senderType")
            val columnIndexOrThrow50 = w(cursor, "typeName")
            val columnIndexOrThrow51 = w(cursor, "created")
            val columnIndexOrThrow52 = w(cursor, "updated")
            val columnIndexOrThrow53 = w(cursor, "publishDate")
            val columnIndexOrThrow54 = w(cursor, "author")
            val columnIndexOrThrow55 = w(cursor, "originalAuthor")
            val columnIndexOrThrow56 = w(cursor, "senderAvatarImageUrl")
            val columnIndexOrThrow57 = w(cursor, "publishAsAuthor")
            val columnIndexOrThrow58 = w(cursor, "translations")
            val columnIndexOrThrow59 = w(cursor, "defaultLanguage")
            val columnIndexOrThrow60 = w(cursor, "published")
            val columnIndexOrThrow61 = w(cursor, "commentsEnabled")
            val columnIndexOrThrow62 = w(cursor, "commentsFrozen")
            val columnIndexOrThrow63 = w(cursor, "permissions")
            val columnIndexOrThrow64 = w(cursor, "likeCountResponse")
            val columnIndexOrThrow65 = w(cursor, "commentCount")
            val columnIndexOrThrow66 = w(cursor, "subscriptionToken")
            val columnIndexOrThrow67 = w(cursor, "personalFeedItem")
            val columnIndexOrThrow68 = w(cursor, "subscribedForNotifications")
            val columnIndexOrThrow69 = w(cursor, "usedLanguage")
            val columnIndexOrThrow70 = w(cursor, "isContentTranslatable")
            val columnIndexOrThrow71 = w(cursor, "isTitleTranslatable")
            val columnIndexOrThrow72 = w(cursor, "isTeaserTranslatable")
            val columnIndexOrThrow73 = w(cursor, "isTranslationDisplayed")
            val columnIndexOrThrow74 = w(cursor, "titleTranslation")
            val columnIndexOrThrow75 = w(cursor, "teaserTranslation")
            val columnIndexOrThrow76 = w(cursor, "teaserImageWideFileId")
            val columnIndexOrThrow77 = w(cursor, "teaserImageWideSenderId")
            val columnIndexOrThrow78 = w(cursor, "podcastLanguages")
            // One News per row, in cursor order.
            val createSettingsUiModel2 = ArrayList<Any?>(cursor.count)
            // As in kind 13, the NewsObserver cast runs once per page, before any row is read.
            val newsObserver2 = owner as NewsObserver
            while (cursor.moveToNext()) {
                val valOfId2 = if (cursor.isNull(columnIndexOrThrow40)) null else cursor.getString(columnIndexOrThrow40)
                val valOfAppId2 = if (cursor.isNull(columnIndexOrThrow41)) null else cursor.getString(columnIndexOrThrow41)
                val valOfSenderId2 = if (cursor.isNull(columnIndexOrThrow42)) null else cursor.getString(columnIndexOrThrow42)
                val valOfTitle2 = if (cursor.isNull(columnIndexOrThrow43)) null else cursor.getString(columnIndexOrThrow43)
                val valOfTeaserText2 = if (cursor.isNull(columnIndexOrThrow44)) null else cursor.getString(columnIndexOrThrow44)
                val valOfTeaserImageUrl2 = if (cursor.isNull(columnIndexOrThrow45)) null else cursor.getString(columnIndexOrThrow45)
                val valOfTeaserImageWideUrl2 = if (cursor.isNull(columnIndexOrThrow46)) null else cursor.getString(columnIndexOrThrow46)
                val valueOf10 = if (cursor.isNull(columnIndexOrThrow47)) null else cursor.getInt(columnIndexOrThrow47) != 0
                val valOfSenderName2 = if (cursor.isNull(columnIndexOrThrow48)) null else cursor.getString(columnIndexOrThrow48)
                val valOfSenderType2 = if (cursor.isNull(columnIndexOrThrow49)) null else cursor.getString(columnIndexOrThrow49)
                val valOfTypeName2 = if (cursor.isNull(columnIndexOrThrow50)) null else cursor.getString(columnIndexOrThrow50)
                val valueOf11 = if (cursor.isNull(columnIndexOrThrow51)) null else cursor.getLong(columnIndexOrThrow51)
                val valueOf12 = if (cursor.isNull(columnIndexOrThrow52)) null else cursor.getLong(columnIndexOrThrow52)
                val valueOf13 = if (cursor.isNull(columnIndexOrThrow53)) null else cursor.getLong(columnIndexOrThrow53)
                val string7 = if (cursor.isNull(columnIndexOrThrow54)) null else cursor.getString(columnIndexOrThrow54)
                val news_News3 = newsObserver2.holder
                val api_News_NewsAuthor2 = news_News3.converters.parseSenderItem(string7)
                val string8 = if (cursor.isNull(columnIndexOrThrow55)) null else cursor.getString(columnIndexOrThrow55)
                // A non-NULL originalAuthor whose adapter result is null fails the non-null cast
                // and ends the page.
                val api_News_NewsOriginalAuthor2 = if (string8 != null) { news_News3.converters.newsOriginalAuthorAdapter.fromJson(string8) as NewsOriginalAuthor } else { null }
                val valOfSenderAvatarImageUrl2 = if (cursor.isNull(columnIndexOrThrow56)) null else cursor.getString(columnIndexOrThrow56)
                // Raw reads without NULL checks: NULL publishAsAuthor, published and the similar
                // flags become false, and commentCount becomes 0.
                val valueOf14 = cursor.getInt(columnIndexOrThrow57) != 0
                val string9 = if (cursor.isNull(columnIndexOrThrow58)) null else cursor.getString(columnIndexOrThrow58)
                val translations2 = news_News3.converters.parseBlogArticleTranslations(string9)
                val valOfDefaultLanguage2 = if (cursor.isNull(columnIndexOrThrow59)) null else cursor.getString(columnIndexOrThrow59)
                val valueOf15 = cursor.getInt(columnIndexOrThrow60) != 0
                val valueOf16 = if (cursor.isNull(columnIndexOrThrow61)) null else cursor.getInt(columnIndexOrThrow61) != 0
                val valueOf17 = if (cursor.isNull(columnIndexOrThrow62)) null else cursor.getInt(columnIndexOrThrow62) != 0
                val string10 = if (cursor.isNull(columnIndexOrThrow63)) null else cursor.getString(columnIndexOrThrow63)
                val news_News4 = news_News3.converters.parsePermissionsResponse(string10)
                val string11 = if (cursor.isNull(columnIndexOrThrow64)) null else cursor.getString(columnIndexOrThrow64)
                val likeCountResponse2 = news_News3.converters.parseLikeCountResponse(string11)
                val commentCount2 = cursor.getInt(columnIndexOrThrow65)
                val valOfSubscriptionToken2 = if (cursor.isNull(columnIndexOrThrow66)) null else cursor.getString(columnIndexOrThrow66)
                val valueOf18 = cursor.getInt(columnIndexOrThrow67) != 0
                val subscribedForNotifications2 = cursor.getInt(columnIndexOrThrow68) != 0
                val valOfUsedLanguage2 = if (cursor.isNull(columnIndexOrThrow69)) null else cursor.getString(columnIndexOrThrow69)
                val isContentTranslatable2 = cursor.getInt(columnIndexOrThrow70) != 0
                val isTitleTranslatable2 = cursor.getInt(columnIndexOrThrow71) != 0
                val isTeaserTranslatable2 = cursor.getInt(columnIndexOrThrow72) != 0
                val isTranslationDisplayed2 = cursor.getInt(columnIndexOrThrow73) != 0
                val valOfTitleTranslation2 = if (cursor.isNull(columnIndexOrThrow74)) null else cursor.getString(columnIndexOrThrow74)
                val valOfTeaserTranslation2 = if (cursor.isNull(columnIndexOrThrow75)) null else cursor.getString(columnIndexOrThrow75)
                val valOfTeaserImageWideFileId2 = if (cursor.isNull(columnIndexOrThrow76)) null else cursor.getString(columnIndexOrThrow76)
                val valOfTeaserImageWideSenderId2 = if (cursor.isNull(columnIndexOrThrow77)) null else cursor.getString(columnIndexOrThrow77)
                val string12 = if (cursor.isNull(columnIndexOrThrow78)) null else cursor.getString(columnIndexOrThrow78)
                val podcastLanguages2 = news_News3.converters.parsePodcastLanguages(string12)
                // Positional News construction, in which valOfId2 is the only value asserted
                // non-null.
                createSettingsUiModel2.add(News(valOfId2!!, valOfAppId2, valOfSenderId2, valOfTitle2, valOfTeaserText2, valOfTeaserImageUrl2, valOfTeaserImageWideUrl2, valueOf10, valOfSenderName2, valOfSenderType2, valOfTypeName2, valueOf11, valueOf12, valueOf13, api_News_NewsAuthor2, api_News_NewsOriginalAuthor2, valOfSenderAvatarImageUrl2, valueOf14, translations2, valOfDefaultLanguage2, valueOf15, valueOf16, valueOf17, news_News4, likeCountResponse2, commentCount2, valOfSubscriptionToken2, valueOf18, subscribedForNotifications2, valOfUsedLanguage2, isContentTranslatable2, isTitleTranslatable2, isTeaserTranslatable2, isTranslationDisplayed2, valOfTitleTranslation2, valOfTeaserTranslation2, valOfTeaserImageWideFileId2, valOfTeaserImageWideSenderId2, podcastLanguages2))
            }
            createSettingsUiModel2
        }
        // Notification reader for kind 15. Its 12 columns are required by name and converted
        // through the NotificationDao reached from owner.
        15 -> {
            val columnIndexOrThrow79 = w(cursor, "id")
            val columnIndexOrThrow80 = w(cursor, "author")
            val columnIndexOrThrow81 = w(cursor, "messageKey")
            val columnIndexOrThrow82 = w(cursor, "messageArguments")
            val columnIndexOrThrow83 = w(cursor, "category")
            val columnIndexOrThrow84 = w(cursor, "clicked")
            val columnIndexOrThrow85 = w(cursor, "seen")
            val columnIndexOrThrow86 = w(cursor, "created")
            val columnIndexOrThrow87 = w(cursor, "excerpt")
            val columnIndexOrThrow88 = w(cursor, "typeName")
            val columnIndexOrThrow89 = w(cursor, "targetId")
            val columnIndexOrThrow90 = w(cursor, "target")
            // One Notification2 per row; an empty page never casts owner.
            val createSettingsUiModel3 = ArrayList<Any?>(cursor.count)
            while (cursor.moveToNext()) {
                val valOfId3 = if (cursor.isNull(columnIndexOrThrow79)) null else cursor.getString(columnIndexOrThrow79)
                val string13 = if (cursor.isNull(columnIndexOrThrow80)) null else cursor.getString(columnIndexOrThrow80)
                // owner and its dao are cast on every row, so a dao that is not a NotificationDao
                // throws ClassCastException on the first row.
                val notificationDao_Impl2 = (owner as DatabaseSession).dao as NotificationDao
                // Author, message arguments and target are decoded only for non-NULL text, and
                // each result is cast to its non-null type. An adapter returning null therefore
                // throws instead of giving null.
                val notificationAuthor = if (string13 != null) { notificationDao_Impl2.converters.notificationAuthorResponseAdapter.fromJson(string13) as NotificationAuthorResponse } else { null }
                val valOfMessageKey = if (cursor.isNull(columnIndexOrThrow81)) null else cursor.getString(columnIndexOrThrow81)
                val string14 = if (cursor.isNull(columnIndexOrThrow82)) null else cursor.getString(columnIndexOrThrow82)
                val notificationMessageArguments = if (string14 != null) { notificationDao_Impl2.converters.notificationMessageArgumentsResponseAdapter.fromJson(string14) as NotificationMessageArgumentsResponse } else { null }
                val valOfCategory = if (cursor.isNull(columnIndexOrThrow83)) null else cursor.getString(columnIndexOrThrow83)
                // clicked and seen read NULL as false, and created reads NULL as 0.
                val valueOf19 = cursor.getInt(columnIndexOrThrow84) != 0
                val valueOf20 = cursor.getInt(columnIndexOrThrow85) != 0
                val long = cursor.getLong(columnIndexOrThrow86)
                val valOfExcerpt = if (cursor.isNull(columnIndexOrThrow87)) null else cursor.getString(columnIndexOrThrow87)
                val valOfTypeName3 = if (cursor.isNull(columnIndexOrThrow88)) null else cursor.getString(columnIndexOrThrow88)
                val valOfTargetId = if (cursor.isNull(columnIndexOrThrow89)) null else cursor.getString(columnIndexOrThrow89)
                val string15 = if (cursor.isNull(columnIndexOrThrow90)) null else cursor.getString(columnIndexOrThrow90)
                val notificationTarget = if (string15 != null) { notificationDao_Impl2.converters.notificationTargetResponseAdapter.fromJson(string15) as NotificationTargetResponse } else { null }
                // Notification2 receives the id without an assertion, so unlike the other readers
                // a NULL id is passed through as null.
                createSettingsUiModel3.add(Notification2(valOfId3, notificationAuthor, valOfMessageKey, notificationMessageArguments, valOfCategory, valueOf19, valueOf20, long, valOfExcerpt, valOfTypeName3, valOfTargetId, notificationTarget))
            }
            createSettingsUiModel3
        }
        // Page reader for kind 16, with 27 columns required by name.
        16 -> {
            val columnIndexOrThrow91 = w(cursor, "id")
            val columnIndexOrThrow92 = w(cursor, "slug")
            val columnIndexOrThrow93 = w(cursor, "typeName")
            val columnIndexOrThrow94 = w(cursor, "created")
            val columnIndexOrThrow95 = w(cursor, "displayNameInitials")
            val columnIndexOrThrow96 = w(cursor, "displayName")
            val columnIndexOrThrow97 = w(cursor, "color")
            val columnIndexOrThrow98 = w(cursor, "modified")
            val columnIndexOrThrow99 = w(cursor, "publishDate")
            val columnIndexOrThrow100 = w(cursor, "name")
            val columnIndexOrThrow101 = w(cursor, "description")
            val columnIndexOrThrow102 = w(cursor, "usedLanguage")
            val columnIndexOrThrow103 = w(cursor, "defaultLanguage")
            val columnIndexOrThrow104 = w(cursor, "published")
            val columnIndexOrThrow105 = w(cursor, "categories")
            val columnIndexOrThrow106 = w(cursor, "imageUrls")
            val columnIndexOrThrow107 = w(cursor, "visibility")
            val columnIndexOrThrow108 = w(cursor, "autoSubscribeType")
            val columnIndexOrThrow109 = w(cursor, "userSubscriptionsCount")
            val columnIndexOrThrow110 = w(cursor, "pageIsPublic")
            val columnIndexOrThrow111 = w(cursor, "appNavigation")
            val columnIndexOrThrow112 = w(cursor, "topApps")
            val columnIndexOrThrow113 = w(cursor, "subscribed")
            val columnIndexOrThrow114 = w(cursor, "autoSubscribe")
            val columnIndexOrThrow115 = w(cursor, "adminIds")
            val columnIndexOrThrow116 = w(cursor, "permissions")
            val columnIndexOrThrow117 = w(cursor, "localType")
            val createSettingsUiModel4 = ArrayList<Any?>(cursor.count)
            // owner is cast to DatabaseSession once, before the loop, but its dao is cast to
            // PageDao on every row.
            val pageDao_Impl = owner as DatabaseSession
            while (cursor.moveToNext()) {
                val valOfId4 = if (cursor.isNull(columnIndexOrThrow91)) null else cursor.getString(columnIndexOrThrow91)
                val valOfSlug = if (cursor.isNull(columnIndexOrThrow92)) null else cursor.getString(columnIndexOrThrow92)
                val valOfTypeName4 = if (cursor.isNull(columnIndexOrThrow93)) null else cursor.getString(columnIndexOrThrow93)
                val valueOf21 = if (cursor.isNull(columnIndexOrThrow94)) null else cursor.getLong(columnIndexOrThrow94)
                val valOfDisplayNameInitials = if (cursor.isNull(columnIndexOrThrow95)) null else cursor.getString(columnIndexOrThrow95)
                val valOfDisplayName = if (cursor.isNull(columnIndexOrThrow96)) null else cursor.getString(columnIndexOrThrow96)
                val valOfColor = if (cursor.isNull(columnIndexOrThrow97)) null else cursor.getString(columnIndexOrThrow97)
                val valueOf22 = if (cursor.isNull(columnIndexOrThrow98)) null else cursor.getLong(columnIndexOrThrow98)
                val valueOf23 = if (cursor.isNull(columnIndexOrThrow99)) null else cursor.getLong(columnIndexOrThrow99)
                val valOfName = if (cursor.isNull(columnIndexOrThrow100)) null else cursor.getString(columnIndexOrThrow100)
                val valOfDescription = if (cursor.isNull(columnIndexOrThrow101)) null else cursor.getString(columnIndexOrThrow101)
                val valOfUsedLanguage3 = if (cursor.isNull(columnIndexOrThrow102)) null else cursor.getString(columnIndexOrThrow102)
                val valOfDefaultLanguage3 = if (cursor.isNull(columnIndexOrThrow103)) null else cursor.getString(columnIndexOrThrow103)
                // published keeps NULL as null, while pageIsPublic, subscribed and autoSubscribe
                // further down read NULL as false.
                val valueOf24 = if (cursor.isNull(columnIndexOrThrow104)) null else cursor.getInt(columnIndexOrThrow104) != 0
                val string16 = if (cursor.isNull(columnIndexOrThrow105)) null else cursor.getString(columnIndexOrThrow105)
                val page_Impl3 = pageDao_Impl.dao as PageDao
                val categories = page_Impl3.converters.parseCategories(string16)
                val string17 = if (cursor.isNull(columnIndexOrThrow106)) null else cursor.getString(columnIndexOrThrow106)
                val imageUrls = page_Impl3.converters.parseImageUrls(string17)
                val valOfVisibility = if (cursor.isNull(columnIndexOrThrow107)) null else cursor.getString(columnIndexOrThrow107)
                val valOfAutoSubscribeType = if (cursor.isNull(columnIndexOrThrow108)) null else cursor.getString(columnIndexOrThrow108)
                // userSubscriptionsCount keeps NULL as null rather than 0.
                val valueOf25 = if (cursor.isNull(columnIndexOrThrow109)) null else cursor.getLong(columnIndexOrThrow109)
                val valueOf26 = cursor.getInt(columnIndexOrThrow110) != 0
                val string18 = if (cursor.isNull(columnIndexOrThrow111)) null else cursor.getString(columnIndexOrThrow111)
                val appNavigation = page_Impl3.converters.parseAppNavigations(string18)
                val string19 = if (cursor.isNull(columnIndexOrThrow112)) null else cursor.getString(columnIndexOrThrow112)
                val topAppsWrapper = page_Impl3.converters.parseAppResponses(string19)
                val valueOf27 = cursor.getInt(columnIndexOrThrow113) != 0
                val autoSubscribe = cursor.getInt(columnIndexOrThrow114) != 0
                val string20 = if (cursor.isNull(columnIndexOrThrow115)) null else cursor.getString(columnIndexOrThrow115)
                // Admin ids are decoded with MessengerJsonCodec.parseStringList, the same helper
                // used for channel admins.
                val adminIds = MessengerJsonCodec.parseStringList(string20)
                val string21 = if (cursor.isNull(columnIndexOrThrow116)) null else cursor.getString(columnIndexOrThrow116)
                val permissions = page_Impl3.converters.parsePermissionsResponse(string21)
                val string22 = if (cursor.isNull(columnIndexOrThrow117)) null else cursor.getString(columnIndexOrThrow117)
                // localType never fails. NULL gives ALL, and a name that is not a PageLocalType
                // constant makes valueOf throw, which the catch also turns into ALL.
                val pageLocalType = if (string22 != null) {
                    try { Page.Companion.PageLocalType.valueOf(string22) } catch (unused: Exception) { Page.Companion.PageLocalType.ALL }
                } else {
                    Page.Companion.PageLocalType.ALL
                }
                // id, typeName, displayNameInitials, color and visibility are asserted non-null.
                // displayName and name may be null here, unlike in the Community readers.
                createSettingsUiModel4.add(Page(valOfId4!!, valOfSlug, valOfTypeName4!!, valueOf21, valOfDisplayNameInitials!!, valOfDisplayName, valOfColor!!, valueOf22, valueOf23, valOfName, valOfDescription, valOfUsedLanguage3, valOfDefaultLanguage3, valueOf24, categories, imageUrls, valOfVisibility!!, valOfAutoSubscribeType, valueOf25, valueOf26, appNavigation, topAppsWrapper,
                    valueOf27,
                    autoSubscribe,
                    adminIds, permissions, pageLocalType)
                )
            }
            createSettingsUiModel4
        }
        else -> {
            // Timeline reader for every kind not matched above, 17 and up or negative. Its 29
            // columns are required by name, and two relations are loaded in bulk through a
            // TimelineItemDaoImpl reached from owner.
            val columnIndexOrThrow118 = w(cursor, "internalId")
            val columnIndexOrThrow119 = w(cursor, "id")
            val columnIndexOrThrow120 = w(cursor, "data")
            val columnIndexOrThrow121 = w(cursor, "timelineSenderId")
            val columnIndexOrThrow122 = w(cursor, "author")
            val columnIndexOrThrow123 = w(cursor, "recipient")
            val columnIndexOrThrow124 = w(cursor, "itemType")
            val columnIndexOrThrow125 = w(cursor, "created")
            val columnIndexOrThrow126 = w(cursor, "stickyExpiry")
            val columnIndexOrThrow127 = w(cursor, "restricted")
            val columnIndexOrThrow128 = w(cursor, "unread")
            val columnIndexOrThrow129 = w(cursor, "parentPublic")
            val columnIndexOrThrow130 = w(cursor, "remoteReference")
            val columnIndexOrThrow131 = w(cursor, "reportThresholdExceeded")
            val columnIndexOrThrow132 = w(cursor, "likeCountResponse")
            val columnIndexOrThrow133 = w(cursor, "relevantShareResponse")
            val columnIndexOrThrow134 = w(cursor, "commentCount")
            val columnIndexOrThrow135 = w(cursor, "linkPreviews")
            val columnIndexOrThrow136 = w(cursor, "videoPreviews")
            val columnIndexOrThrow137 = w(cursor, "permissions")
            val columnIndexOrThrow138 = w(cursor, "subscriptionToken")
            val columnIndexOrThrow139 = w(cursor, "articleId")
            val columnIndexOrThrow140 = w(cursor, "savedBookmark")
            val columnIndexOrThrow141 = w(cursor, "bookMarkId")
            val columnIndexOrThrow142 = w(cursor, "isPostConfirmed")
            val columnIndexOrThrow143 = w(cursor, "storyTarget")
            val columnIndexOrThrow144 = w(cursor, "subscribedForNotifications")
            val columnIndexOrThrow145 = w(cursor, "isTranslatable")
            val columnIndexOrThrow146 = w(cursor, "praisedSenders")
            // Keyed by item id; each value is the attachment list that the matching result rows
            // will carry.
            val attachmentsById = ArrayMap<String, ArrayList<Attachment>>(0)
            // Keyed by item id, with a null placeholder for each id. Whatever fetchPermissions
            // leaves as the value is attached to each row, and a key left null gives a null
            // Permissions.
            val relationsById = ArrayMap<String, Permissions?>(0)
            // First pass collects the ids so the related rows can be loaded in bulk.
            while (cursor.moveToNext()) {
                // The first pass reads the id column twice, once per map. A repeated id keeps its
                // first attachment list, while its permissions placeholder is simply put again.
                val valOfId5 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                if (valOfId5 != null && !attachmentsById.containsKey(valOfId5)) { attachmentsById.put(valOfId5, ArrayList()) }
                val valOfId6 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                if (valOfId6 != null) { relationsById.put(valOfId6, null) }
            }
            // Rewind so the second pass starts from row 0.
            cursor.moveToPosition(-1)
            // owner and dao are cast once per page, and both bulk loads run before any item is
            // built, even for an empty page.
            val timelineItemDao_Impl = (owner as DatabaseSession).dao as TimelineItemDaoImpl
            timelineItemDao_Impl.fetchAttachments(attachmentsById)
            timelineItemDao_Impl.fetchPermissions(relationsById)
            val createSettingsUiModel5 = ArrayList<Any?>(cursor.count)
            while (cursor.moveToNext()) {
                // TimelineItem is created empty and filled property by property, so a property not
                // assigned here keeps its default.
                val timelineItem = TimelineItem()
                timelineItem.internalId = if (cursor.isNull(columnIndexOrThrow118)) null else cursor.getInt(columnIndexOrThrow118)
                // id, and timelineSenderId two lines below, are asserted non-null; a NULL in
                // either throws NullPointerException.
                timelineItem.id = (if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119))!!
                val string23 = if (cursor.isNull(columnIndexOrThrow120)) null else cursor.getString(columnIndexOrThrow120)
                // data is decoded only for non-NULL text, and the adapter result is cast to the
                // non-null TimelineData, so an adapter returning null throws.
                timelineItem.data = if (string23 != null) { timelineItemDao_Impl.converters.timelineDataAdapter.fromJson(string23) as TimelineData } else { null }
                timelineItem.timelineSenderId = (if (cursor.isNull(columnIndexOrThrow121)) null else cursor.getString(columnIndexOrThrow121))!!
                val string24 = if (cursor.isNull(columnIndexOrThrow122)) null else cursor.getString(columnIndexOrThrow122)
                // The author converter's result is asserted non-null, while the recipient below
                // may be null.
                timelineItem.author = timelineItemDao_Impl.converters.parseSenderItem(string24)!!
                val string25 = if (cursor.isNull(columnIndexOrThrow123)) null else cursor.getString(columnIndexOrThrow123)
                timelineItem.recipient = timelineItemDao_Impl.converters.parseSenderItem(string25)
                // itemType is read with no NULL check and looked up by constant name, so NULL or
                // an unknown name throws and ends the page.
                timelineItem.itemType = TimelineItemType.valueOf(cursor.getString(columnIndexOrThrow124))
                // created reads NULL as 0.
                timelineItem.created = cursor.getLong(columnIndexOrThrow125)
                timelineItem.stickyExpiry = if (cursor.isNull(columnIndexOrThrow126)) null else cursor.getLong(columnIndexOrThrow126)
                // restricted, unread, parentPublic and reportThresholdExceeded are three-state,
                // with NULL staying null.
                timelineItem.restricted = if (cursor.isNull(columnIndexOrThrow127)) null else cursor.getInt(columnIndexOrThrow127) != 0
                timelineItem.unread = if (cursor.isNull(columnIndexOrThrow128)) null else cursor.getInt(columnIndexOrThrow128) != 0
                timelineItem.parentPublic = if (cursor.isNull(columnIndexOrThrow129)) null else cursor.getInt(columnIndexOrThrow129) != 0
                timelineItem.remoteReference = if (cursor.isNull(columnIndexOrThrow130)) null else cursor.getString(columnIndexOrThrow130)
                timelineItem.reportThresholdExceeded = if (cursor.isNull(columnIndexOrThrow131)) null else cursor.getInt(columnIndexOrThrow131) != 0
                val string26 = if (cursor.isNull(columnIndexOrThrow132)) null else cursor.getString(columnIndexOrThrow132)
                timelineItem.likeCountResponse = timelineItemDao_Impl.converters.parseLikeCountResponse(string26)
                val string27 = if (cursor.isNull(columnIndexOrThrow133)) null else cursor.getString(columnIndexOrThrow133)
                // Relevant share uses the same non-null cast pattern as data.
                timelineItem.relevantShareResponse = if (string27 != null) { timelineItemDao_Impl.converters.relevantShareResponseAdapter.fromJson(string27) as RelevantShareResponse } else { null }
                timelineItem.commentCount = if (cursor.isNull(columnIndexOrThrow134)) null else cursor.getInt(columnIndexOrThrow134)
                val string28 = if (cursor.isNull(columnIndexOrThrow135)) null else cursor.getString(columnIndexOrThrow135)
                timelineItem.linkPreviews = timelineItemDao_Impl.converters.parseLinkPreviews(string28)
                val string29 = if (cursor.isNull(columnIndexOrThrow136)) null else cursor.getString(columnIndexOrThrow136)
                timelineItem.videoPreviews = timelineItemDao_Impl.converters.parseVideoPreviews(string29)
                val string30 = if (cursor.isNull(columnIndexOrThrow137)) null else cursor.getString(columnIndexOrThrow137)
                timelineItem.permissions = timelineItemDao_Impl.converters.parsePermissionsResponse(string30)
                timelineItem.subscriptionToken = if (cursor.isNull(columnIndexOrThrow138)) null else cursor.getString(columnIndexOrThrow138)
                timelineItem.articleId = if (cursor.isNull(columnIndexOrThrow139)) null else cursor.getString(columnIndexOrThrow139)
                // savedBookmark, isPostConfirmed, subscribedForNotifications and isTranslatable
                // read NULL as false.
                timelineItem.savedBookmark = cursor.getInt(columnIndexOrThrow140) != 0
                timelineItem.bookMarkId = if (cursor.isNull(columnIndexOrThrow141)) null else cursor.getString(columnIndexOrThrow141)
                timelineItem.isPostConfirmed = cursor.getInt(columnIndexOrThrow142) != 0
                val string31 = if (cursor.isNull(columnIndexOrThrow143)) null else cursor.getString(columnIndexOrThrow143)
                timelineItem.storyTarget = timelineItemDao_Impl.converters.parseStoryTargetItem(string31)
                timelineItem.subscribedForNotifications = cursor.getInt(columnIndexOrThrow144) != 0
                timelineItem.isTranslatable = cursor.getInt(columnIndexOrThrow145) != 0
                val string32 = if (cursor.isNull(columnIndexOrThrow146)) null else cursor.getString(columnIndexOrThrow146)
                // The praisedSenders text, null included, goes to parseSenderItems unchanged.
                timelineItem.praisedSenders = timelineItemDao_Impl.converters.parseSenderItems(string32)
                val valOfId7 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                // Every non-NULL id was keyed in the first pass, so the lookup finds a list unless
                // fetchAttachments removed the key, in which case the assertion throws.
                val createSettingsUiModel6 = if (valOfId7 != null) { attachmentsById.get(valOfId7)!! } else { ArrayList() }
                val valOfId8 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                // Permissions come from the map by id and may be null; rows sharing an id share
                // both the attachment list and the permissions value.
                createSettingsUiModel5.add(TimelineItemWithAttachment(timelineItem, createSettingsUiModel6, if (valOfId8 != null) { relationsById.get(valOfId8) } else { null }))
            }
            createSettingsUiModel5
        }
    }

}
