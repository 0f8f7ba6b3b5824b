package app.persistence.dao

import androidx.lifecycle.p1_2
import binding.TextViewBindingAdapter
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
import app.content.Channel2
import app.content.ChannelMemberItem
import app.content.Contact
import converter.Converters
import app.core.JsonMapParser
import app.data.DatabaseSession

// Maps cursor rows into bookmark lists and channel item lists, and builds the reader from a query.
class ChannelCursorReader(
    val owner: TextViewBindingAdapter,
    db: d9.g0_2,
    query: d9.m0_2,
    debug: Boolean,
    tables: Array<String>,
    val kind: Int,
) : f9.a_2(db, query, debug, tables) {
    // Copies the SQL and the bound arguments of the given query into a new statement.
    constructor(
        owner: TextViewBindingAdapter,
        db: d9.g0_2,
        query: j9.h_2,
        tables: Array<String>,
        kind: Int,
    ) : this(owner, db, bi.l_2.T(query.j(), query.N()).also { statementBinder ->
        query.f(d9.b0_2(statementBinder))
    }, false, tables, kind)

    /**
     * Column positions are looked up by name once before the loop, so the query may select these
     * columns in any order; each row then reads by the cached index.
     */
    private fun readBookmarks(cursor: android.database.Cursor): ArrayList<SavedBookMarkItem> {
        val idBookmarkIndex = p1_2.w(cursor, "idBookmark")
        val createdIndex = p1_2.w(cursor, "created")
        val authorIndex = p1_2.w(cursor, "author")
        val recipientIndex = p1_2.w(cursor, "recipient")
        val targetIdIndex = p1_2.w(cursor, "targetId")
        val targetTypeIndex = p1_2.w(cursor, "targetType")
        val contentIndex = p1_2.w(cursor, "content")
        val messageIndex = p1_2.w(cursor, "message")
        val readConfirmationIndex = p1_2.w(cursor, "readConfirmation")
        val wasDeletedIndex = p1_2.w(cursor, "wasDeleted")
        val totalElementsIndex = p1_2.w(cursor, "totalElements")
        val lastIndex = p1_2.w(cursor, "last")
        val pageableIndex = p1_2.w(cursor, "pageable")
        val itemTypeIndex = p1_2.w(cursor, "itemType")
        val eventIndex = p1_2.w(cursor, "event")
        val articleIndex = p1_2.w(cursor, "article")
        val pageIndex = p1_2.w(cursor, "page")
        val workspaceIndex = p1_2.w(cursor, "workspace")
        val relevantSharedDataIndex = p1_2.w(cursor, "relevantSharedData")
        val targetItemIdIndex = p1_2.w(cursor, "targetItemId")
        val attachmentIndex = p1_2.w(cursor, "attachment")
        val linkPreviewsIndex = p1_2.w(cursor, "linkPreviews")
        val videoPreviewsIndex = p1_2.w(cursor, "videoPreviews")
        val storyTargetIndex = p1_2.w(cursor, "storyTarget")
        val isReadConfirmedIndex = p1_2.w(cursor, "isReadConfirmed")
        val teaserTitleIndex = p1_2.w(cursor, "teaserTitle")
        val teaserContentIndex = p1_2.w(cursor, "teaserContent")
        val teaserMediaIndex = p1_2.w(cursor, "teaserMedia")
        val surveyLinkIndex = p1_2.w(cursor, "surveyLink")
        val surveyButtonTextIndex = p1_2.w(cursor, "surveyButtonText")
        val titleIndex = p1_2.w(cursor, "title")
        val surveyTypeIndex = p1_2.w(cursor, "surveyType")
        val isTimelinePollIndex = p1_2.w(cursor, "isTimelinePoll")
        // cursor.count is only a capacity hint; the list grows as rows are added, and an empty
        // cursor yields an empty list.
        val result = ArrayList<SavedBookMarkItem>(cursor.count)
        // moveToNext starts from before the first row, so this assumes the cursor has not been
        // advanced; rows already passed are not read.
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
            // The owner must be a DatabaseSession whose dao is a BookmarkDao, or these casts throw
            // ClassCastException on the first row; an empty cursor never reaches them.
            val session = this@ChannelCursorReader.owner as DatabaseSession
            // author and recipient are handed to parseSenderItem even when the column is NULL, so
            // its null handling decides what a missing sender becomes.
            _tmpAuthor = (session.dao as BookmarkDao).converters.parseSenderItem(_tmp)
            val _tmpRecipient: com.quaranix.messenger.android.io.model.receive.SenderItemResponse?
            val _tmp_1: String?
            if (cursor.isNull(recipientIndex)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(recipientIndex)
            }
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
            // SQLite has no boolean type: any non-zero integer reads as true, 0 as false, and NULL
            // stays null so "unknown" is kept apart from false.
            _tmpReadConfirmation = _tmp_2?.let { it != 0 }
            val _tmpWasDeleted: Boolean
            val _tmp_3: Int
            // wasDeleted, totalElements and pageable skip the NULL check; getInt and getLong
            // return 0 for NULL on Android's SQLite cursor, so a NULL here reads as false or 0.
            _tmp_3 = cursor.getInt(wasDeletedIndex)
            _tmpWasDeleted = _tmp_3 != 0
            val _tmpTotalElements: Long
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
            // itemType is the one column read as nullable but then forced with !!: a NULL value
            // throws NullPointerException, and a stored name that is not a TimelineItemType
            // constant makes valueOf throw IllegalArgumentException, so one bad row aborts the
            // whole list, not just that item.
            _tmpItemType = TimelineItemType.valueOf(_tmp_5!!)
            val _tmpEvent: SharedEventData?
            val _tmp_6: String?
            if (cursor.isNull(eventIndex)) {
                _tmp_6 = null
            } else {
                _tmp_6 = cursor.getString(eventIndex)
            }
            // Each JSON column is parsed only when present; a NULL column becomes null without
            // calling the adapter. A parse error from fromJson is not caught here and ends the
            // read.
            _tmpEvent = _tmp_6?.let { (session.dao as BookmarkDao).converters.sharedEventAdapter.fromJson(it) as SharedEventData? }
            val _tmpArticle: ArticleTimelineData?
            val _tmp_7: String?
            if (cursor.isNull(articleIndex)) {
                _tmp_7 = null
            } else {
                _tmp_7 = cursor.getString(articleIndex)
            }
            _tmpArticle = _tmp_7?.let { (session.dao as BookmarkDao).converters.articleAdapter.fromJson(it) as ArticleTimelineData? }
            val _tmpPage: TimelinePage?
            val _tmp_8: String?
            if (cursor.isNull(pageIndex)) {
                _tmp_8 = null
            } else {
                _tmp_8 = cursor.getString(pageIndex)
            }
            _tmpPage = _tmp_8?.let { (session.dao as BookmarkDao).converters.timelinePageAdapter.fromJson(it) as TimelinePage? }
            val _tmpWorkspace: TimelinePage?
            val _tmp_9: String?
            if (cursor.isNull(workspaceIndex)) {
                _tmp_9 = null
            } else {
                _tmp_9 = cursor.getString(workspaceIndex)
            }
            // workspace and page share the TimelinePage adapter, so both columns must store the
            // same JSON shape.
            _tmpWorkspace = _tmp_9?.let { (session.dao as BookmarkDao).converters.timelinePageAdapter.fromJson(it) as TimelinePage? }
            val _tmpRelevantSharedData: SharedTargetDataResponse?
            val _tmp_10: String?
            if (cursor.isNull(relevantSharedDataIndex)) {
                _tmp_10 = null
            } else {
                _tmp_10 = cursor.getString(relevantSharedDataIndex)
            }
            _tmpRelevantSharedData = _tmp_10?.let { (session.dao as BookmarkDao).converters.sharedTargetDataAdapter.fromJson(it) as SharedTargetDataResponse? }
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
            // Taken out of the lambda so the cast runs once per row instead of once per split
            // part.
            val attachmentConverters = (session.dao as BookmarkDao).converters
            // Entries are joined by '\u00b1'; an unreadable entry becomes the empty attachment.
            _tmpAttachment = _tmp_11?.split("\u00b1")?.map { part ->
                val attachment = try {
                    attachmentConverters.attachmentAdapter.fromJson(part) as Attachment?
                } catch (e: Exception) {
                    Attachment.EMPTY
                }
                // fromJson may also return null for the literal "null", and that case gets the
                // same placeholder as a parse failure.
                attachment ?: Attachment.EMPTY
            }
            val _tmp_12: String?
            if (cursor.isNull(linkPreviewsIndex)) {
                _tmp_12 = null
            } else {
                _tmp_12 = cursor.getString(linkPreviewsIndex)
            }
            // Unlike the other JSON columns, link previews, video previews and the story target go
            // through dedicated converter methods that also receive null for a NULL column.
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
            _tmpStoryTarget = (session.dao as BookmarkDao).converters.parseStoryTargetItem(_tmp_13)
            val _tmpIsReadConfirmed: Boolean?
            val _tmp_14: Int?
            if (cursor.isNull(isReadConfirmedIndex)) {
                _tmp_14 = null
            } else {
                _tmp_14 = cursor.getInt(isReadConfirmedIndex)
            }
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
            _tmpIsTimelinePoll = _tmp_16?.let { it != 0 }
            val _item: SavedBookMarkItem
            // Arguments are positional and must follow the SavedBookMarkItem constructor order;
            // several neighbours share a type (the String and Boolean? runs), so a swap would
            // still compile.
            _item = SavedBookMarkItem(_tmpIdBookmark,_tmpCreated,_tmpAuthor,_tmpRecipient,_tmpTargetId,_tmpTargetType,_tmpContent,_tmpMessage,_tmpReadConfirmation,_tmpWasDeleted,_tmpTotalElements,_tmpLast,_tmpPageable,_tmpItemType,_tmpEvent,_tmpArticle,_tmpPage,_tmpWorkspace,_tmpRelevantSharedData,_tmpTargetItemId,_tmpAttachment,_tmpLinkPreviews,_tmpVideoPreviews_1,_tmpStoryTarget,_tmpIsReadConfirmed,_tmpTeaserTitle,_tmpTeaserContent,_tmpTeaserMedia,_tmpSurveyLink,_tmpSurveyButtonText,_tmpTitle,_tmpSurveyType,_tmpIsTimelinePoll)
            result.add(_item)
        }
        return result
    }

    /**
     * Reads columns by fixed position, not by name, so the query must select exactly this order:
     * columns 0 to 8 build the Channel2 and 9 to 49 build the Contact. Adding, removing or
     * reordering a selected column shifts every later index and silently fills the wrong fields.
     */
    private fun readChannelItems(cursor: android.database.Cursor): ArrayList<ChannelMemberItem> {
        val result = ArrayList<ChannelMemberItem>(cursor.count)
        while (cursor.moveToNext()) {
            val _tmpChannel: Channel2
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
            // Unlike itemType, a NULL channel type is kept as null, but a non-null string that
            // does not name a ChannelType constant still throws IllegalArgumentException from
            // valueOf.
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
            // updated is read without a NULL check, so a NULL timestamp becomes 0.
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
            // The admins column holds a comma-joined list; parseCommaListMutable receives null
            // when the column is NULL.
            val _tmpAdmins = Converters.parseCommaListMutable(_tmp_1)
            val _tmpDeleted: Boolean?
            val _tmp_2: Int?
            if (cursor.isNull(7)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(7)
            }
            _tmpDeleted = _tmp_2?.let { it != 0 }
            val _tmpMuted: Boolean?
            val _tmp_3: Int?
            if (cursor.isNull(8)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getInt(8)
            }
            _tmpMuted = _tmp_3?.let { it != 0 }
            _tmpChannel = Channel2(_tmpId,_tmpType,_tmpTitle,_tmpCreated,_tmpUpdated,_tmpMessage,_tmpAdmins,_tmpDeleted,_tmpMuted)
            val _tmpContact: Contact
            val _tmpId_1: String?
            if (cursor.isNull(9)) {
                _tmpId_1 = null
            } else {
                _tmpId_1 = cursor.getString(9)
            }
            val _tmpCreated_1: Long
            // The contact's created, active, follow, verified, modified and muted columns are all
            // read without NULL checks, so a NULL in any of them becomes 0 or false.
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
            // Custom fields are stored as a JSON object string and handed to JsonMapParser even
            // when NULL.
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
            // Forty-one positional arguments, mostly String?; the order must match both the
            // Contact constructor and columns 9 to 49, because a swap between two strings compiles
            // and goes unnoticed.
            _tmpContact = Contact(_tmpId_1,_tmpCreated_1,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpActive,_tmpFollow,_tmpPhone,_tmpMobile,_tmpFax,_tmpStreet,_tmpZip,_tmpCity,_tmpCountry,_tmpWebsite,_tmpTwitter,_tmpFacebook,_tmpXing,_tmpLinkedIn,_tmpInstagram,_tmpSkype,_tmpDepartment,_tmpPosition,_tmpCompany,_tmpNote,_tmpBirthday,_tmpTimezone,_tmpHobbies,_tmpInterests,_tmpLanguageCode,_tmpNickname,_tmpSalutation,_tmpPronouns,_tmpVerified,_tmpStatus,_tmpModified,_tmpCustomFields,_tmpAvatarUrl,_tmpAvatarThumbnailUrl,_tmpStatusMessage,_tmpMuted_1)
            val _item: ChannelMemberItem
            // Each row pairs one channel with one contact, so a channel with several members
            // appears once per member in the result.
            _item = ChannelMemberItem(_tmpChannel,_tmpContact)
            result.add(_item)
        }
        return result
    }
}
