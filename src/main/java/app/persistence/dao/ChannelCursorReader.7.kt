package app.persistence.dao

import android.database.Cursor
import androidx.lifecycle.p1_2.w
import app.content.News
import app.content.Notification2
import app.content.TimelineItem
import app.content.TimelineItemRelation
import app.content.TimelineItemWithAttachment
import app.core.DaoHolder
import app.data.DatabaseSession
import app.db.migration.MessengerJsonCodec
import app.persistence.mapping.BaseMapper
import com.quaranix.messenger.android.io.model.receive.NotificationAuthorResponse
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import h1.f_2

/**
 * Turns a query cursor into a list of row objects; kind selects which row layout and which owner
 * cast applies, so kind and owner must be supplied together by the same caller.
 */
class ChannelCursorReader(
    val kind: Int,
    val owner: DaoHolder,
) : BaseMapper() {

    /**
     * Every branch starts at the cursor's current position and reads forward with moveToNext, so a
     * cursor that has already been advanced yields only its remaining rows; an empty cursor gives
     * an empty list.
     */
    override fun map(cursor: Cursor): ArrayList<*> = when (kind) {
        0 -> readBookmarks(cursor)
        1 -> readChannelItems(cursor)
        2 -> readChannels(cursor)
        3 -> readCommentThreads(cursor)
        4 -> readCommentThreadsCopy(cursor)
        5 -> readCommentThreadsByColumnName(cursor)
        6 -> readCommunities(cursor)
        7 -> readCommunityList(cursor)
        // The list is sized from cursor.count up front, so one row maps to exactly one element and
        // no reallocation happens while rows are added.
        8 -> ArrayList<Any?>(cursor.count).apply {
            // This cast throws ClassCastException at the first call if the owner is not a
            // DatabaseSession, before any row is read.
            val daoOwner = owner as DatabaseSession
            // Each row is handed to ContactDao2_Impl.readRow, which also requires the session's
            // dao to be that exact type.
            while (cursor.moveToNext()) add(ContactDao2_Impl.readRow(daoOwner.dao as ContactDao2_Impl, cursor))
        }
        9 -> readFileDetails(cursor)
        10 -> readReactions(cursor)
        11 -> readMessages(cursor)
        12 -> readProfiles(cursor)
        // Column indices are looked up once by name before the loop; a missing column throws here
        // rather than part way through the rows.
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
            val createSettingsUiModel = ArrayList<Any?>(cursor.count)
            // Kinds 13 and 14 require the owner to be a NewsObserver, unlike most other kinds,
            // which cast it to DatabaseSession.
            val newsObserver = owner as NewsObserver
            while (cursor.moveToNext()) {
                val valOfId = if (cursor.isNull(columnIndexOrThrow)) null else cursor.getString(columnIndexOrThrow)
                val valOfAppId = if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2)
                val valOfSenderId = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3)
                val valOfTitle = if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
                val valOfTeaserText = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
                val valOfTeaserImageUrl = if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getString(columnIndexOrThrow6)
                val valOfTeaserImageWideUrl = if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(columnIndexOrThrow7)
                // A nullable flag stays null when the column is NULL; only a stored non-zero value
                // becomes true.
                val valueOf = if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getInt(columnIndexOrThrow8) != 0
                val valOfSenderName = if (cursor.isNull(columnIndexOrThrow9)) null else cursor.getString(columnIndexOrThrow9)
                val valOfSenderType = if (cursor.isNull(columnIndexOrThrow10)) null else cursor.getString(columnIndexOrThrow10)
                val valOfTypeName = if (cursor.isNull(columnIndexOrThrow11)) null else cursor.getString(columnIndexOrThrow11)
                val valueOf2 = if (cursor.isNull(columnIndexOrThrow12)) null else cursor.getLong(columnIndexOrThrow12)
                val valueOf3 = if (cursor.isNull(columnIndexOrThrow13)) null else cursor.getLong(columnIndexOrThrow13)
                val valueOf4 = if (cursor.isNull(columnIndexOrThrow14)) null else cursor.getLong(columnIndexOrThrow14)
                val string = if (cursor.isNull(columnIndexOrThrow15)) null else cursor.getString(columnIndexOrThrow15)
                val news_News = newsObserver.dao
                // The author text is passed to the converter even when it is null, so the
                // converter decides what a missing author becomes.
                val api_News_NewsAuthor = news_News.converters.toSenderItemResponse(string)
                val string2 = if (cursor.isNull(columnIndexOrThrow16)) null else cursor.getString(columnIndexOrThrow16)
                // The adapter is called only for non-null text; its result is force-cast, so a
                // parse that returns another type fails with ClassCastException.
                val api_News_NewsOriginalAuthor = if (string2 != null) { news_News.converters.newsOriginalAuthorAdapter.fromJson(string2) as NewsOriginalAuthor } else { null }
                val valOfSenderAvatarImageUrl = if (cursor.isNull(columnIndexOrThrow17)) null else cursor.getString(columnIndexOrThrow17)
                // Non-null flags such as publishAsAuthor read NULL as 0 and therefore as false,
                // because getInt is not guarded by isNull.
                val valueOf5 = cursor.getInt(columnIndexOrThrow18) != 0
                val string3 = if (cursor.isNull(columnIndexOrThrow19)) null else cursor.getString(columnIndexOrThrow19)
                val translations = news_News.converters.toTranslationList(string3)
                val valOfDefaultLanguage = if (cursor.isNull(columnIndexOrThrow20)) null else cursor.getString(columnIndexOrThrow20)
                val valueOf6 = cursor.getInt(columnIndexOrThrow21) != 0
                val valueOf7 = if (cursor.isNull(columnIndexOrThrow22)) null else cursor.getInt(columnIndexOrThrow22) != 0
                val valueOf8 = if (cursor.isNull(columnIndexOrThrow23)) null else cursor.getInt(columnIndexOrThrow23) != 0
                val string4 = if (cursor.isNull(columnIndexOrThrow24)) null else cursor.getString(columnIndexOrThrow24)
                val news_News2 = news_News.converters.toPermissionsResponse(string4)
                val string5 = if (cursor.isNull(columnIndexOrThrow25)) null else cursor.getString(columnIndexOrThrow25)
                val likeCountResponse = news_News.converters.toLikeCountResponse(string5)
                // commentCount is not null-checked, so a NULL count is read as 0.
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
                val podcastLanguages = news_News.converters.toPodcastLanguageList(string6)
                // The arguments are positional and follow the News constructor order exactly;
                // adding or moving a column means changing this call in the same place.
                createSettingsUiModel.add(News(valOfId, valOfAppId, valOfSenderId, valOfTitle, valOfTeaserText, valOfTeaserImageUrl, valOfTeaserImageWideUrl, valueOf, valOfSenderName, valOfSenderType, valOfTypeName, valueOf2, valueOf3, valueOf4, api_News_NewsAuthor, api_News_NewsOriginalAuthor, valOfSenderAvatarImageUrl, valueOf5, translations, valOfDefaultLanguage, valueOf6, valueOf7,
                    valueOf8, news_News2, likeCountResponse, commentCount, valOfSubscriptionToken, valueOf9,
                    subscribedForNotifications,
                    valOfUsedLanguage, isContentTranslatable, isTitleTranslatable, isTeaserTranslatable, isTranslationDisplayed,
                    valOfTitleTranslation, valOfTeaserTranslation,
                    valOfTeaserImageWideFileId, valOfTeaserImageWideSenderId, podcastLanguages)
                )
            }
            createSettingsUiModel
        }
        // Kind 14 reads the same 39 news columns as kind 13 and builds the same News rows; any
        // schema change has to be made in both branches.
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
            val createSettingsUiModel2 = ArrayList<Any?>(cursor.count)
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
                val news_News3 = newsObserver2.dao
                val api_News_NewsAuthor2 = news_News3.converters.toSenderItemResponse(string7)
                val string8 = if (cursor.isNull(columnIndexOrThrow55)) null else cursor.getString(columnIndexOrThrow55)
                val api_News_NewsOriginalAuthor2 = if (string8 != null) { news_News3.converters.newsOriginalAuthorAdapter.fromJson(string8) as NewsOriginalAuthor } else { null }
                val valOfSenderAvatarImageUrl2 = if (cursor.isNull(columnIndexOrThrow56)) null else cursor.getString(columnIndexOrThrow56)
                val valueOf14 = cursor.getInt(columnIndexOrThrow57) != 0
                val string9 = if (cursor.isNull(columnIndexOrThrow58)) null else cursor.getString(columnIndexOrThrow58)
                val translations2 = news_News3.converters.toTranslationList(string9)
                val valOfDefaultLanguage2 = if (cursor.isNull(columnIndexOrThrow59)) null else cursor.getString(columnIndexOrThrow59)
                val valueOf15 = cursor.getInt(columnIndexOrThrow60) != 0
                val valueOf16 = if (cursor.isNull(columnIndexOrThrow61)) null else cursor.getInt(columnIndexOrThrow61) != 0
                val valueOf17 = if (cursor.isNull(columnIndexOrThrow62)) null else cursor.getInt(columnIndexOrThrow62) != 0
                val string10 = if (cursor.isNull(columnIndexOrThrow63)) null else cursor.getString(columnIndexOrThrow63)
                val news_News4 = news_News3.converters.toPermissionsResponse(string10)
                val string11 = if (cursor.isNull(columnIndexOrThrow64)) null else cursor.getString(columnIndexOrThrow64)
                val likeCountResponse2 = news_News3.converters.toLikeCountResponse(string11)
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
                val podcastLanguages2 = news_News3.converters.toPodcastLanguageList(string12)
                // The argument order must stay identical to the kind 13 call so both kinds produce
                // the same field layout.
                createSettingsUiModel2.add(News(valOfId2, valOfAppId2, valOfSenderId2, valOfTitle2, valOfTeaserText2, valOfTeaserImageUrl2, valOfTeaserImageWideUrl2, valueOf10, valOfSenderName2, valOfSenderType2, valOfTypeName2, valueOf11, valueOf12, valueOf13, api_News_NewsAuthor2, api_News_NewsOriginalAuthor2, valOfSenderAvatarImageUrl2, valueOf14, translations2, valOfDefaultLanguage2, valueOf15, valueOf16, valueOf17, news_News4, likeCountResponse2, commentCount2, valOfSubscriptionToken2, valueOf18, subscribedForNotifications2, valOfUsedLanguage2, isContentTranslatable2, isTitleTranslatable2, isTeaserTranslatable2, isTranslationDisplayed2, valOfTitleTranslation2, valOfTeaserTranslation2, valOfTeaserImageWideFileId2, valOfTeaserImageWideSenderId2, podcastLanguages2))
            }
            createSettingsUiModel2
        }
        // Notification rows need the session's dao to be a NotificationDaoAdapter; the cast is
        // repeated for every row, so it fails on the first row if the type is wrong.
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
            val createSettingsUiModel3 = ArrayList<Any?>(cursor.count)
            while (cursor.moveToNext()) {
                val valOfId3 = if (cursor.isNull(columnIndexOrThrow79)) null else cursor.getString(columnIndexOrThrow79)
                val string13 = if (cursor.isNull(columnIndexOrThrow80)) null else cursor.getString(columnIndexOrThrow80)
                val notificationDao_Impl2 = (owner as DatabaseSession).dao as NotificationDaoAdapter
                // Author, message arguments and target are stored as JSON text and decoded only
                // when present; NULL columns stay null.
                val notificationAuthor = if (string13 != null) { notificationDao_Impl2.converters.notificationAuthorAdapter.fromJson(string13) as NotificationAuthorResponse } else { null }
                val valOfMessageKey = if (cursor.isNull(columnIndexOrThrow81)) null else cursor.getString(columnIndexOrThrow81)
                val string14 = if (cursor.isNull(columnIndexOrThrow82)) null else cursor.getString(columnIndexOrThrow82)
                val notificationMessageArguments = if (string14 != null) { notificationDao_Impl2.converters.notificationMessageArgumentsAdapter.fromJson(string14) as NotificationMessageArgumentsResponse } else { null }
                val valOfCategory = if (cursor.isNull(columnIndexOrThrow83)) null else cursor.getString(columnIndexOrThrow83)
                // clicked and seen have no isNull guard, so NULL becomes false.
                val valueOf19 = cursor.getInt(columnIndexOrThrow84) != 0
                val valueOf20 = cursor.getInt(columnIndexOrThrow85) != 0
                // created is read as a plain long, so NULL becomes 0 rather than null.
                val long = cursor.getLong(columnIndexOrThrow86)
                val valOfExcerpt = if (cursor.isNull(columnIndexOrThrow87)) null else cursor.getString(columnIndexOrThrow87)
                val valOfTypeName3 = if (cursor.isNull(columnIndexOrThrow88)) null else cursor.getString(columnIndexOrThrow88)
                val valOfTargetId = if (cursor.isNull(columnIndexOrThrow89)) null else cursor.getString(columnIndexOrThrow89)
                val string15 = if (cursor.isNull(columnIndexOrThrow90)) null else cursor.getString(columnIndexOrThrow90)
                val notificationTarget = if (string15 != null) { notificationDao_Impl2.converters.notificationTargetAdapter.fromJson(string15) as NotificationTargetResponse } else { null }
                createSettingsUiModel3.add(Notification2(valOfId3, notificationAuthor, valOfMessageKey, notificationMessageArguments, valOfCategory, valueOf19, valueOf20, long, valOfExcerpt, valOfTypeName3, valOfTargetId, notificationTarget))
            }
            createSettingsUiModel3
        }
        // Page rows cast the owner to DatabaseSession once before the loop, and that session's dao
        // to PageDaoAdapter for each row.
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
                val valueOf24 = if (cursor.isNull(columnIndexOrThrow104)) null else cursor.getInt(columnIndexOrThrow104) != 0
                val string16 = if (cursor.isNull(columnIndexOrThrow105)) null else cursor.getString(columnIndexOrThrow105)
                val page_Impl3 = pageDao_Impl.dao as PageDaoAdapter
                val categories = page_Impl3.converters.toCategoryList(string16)
                val string17 = if (cursor.isNull(columnIndexOrThrow106)) null else cursor.getString(columnIndexOrThrow106)
                val imageUrls = page_Impl3.converters.toImageUrls(string17)
                val valOfVisibility = if (cursor.isNull(columnIndexOrThrow107)) null else cursor.getString(columnIndexOrThrow107)
                val valOfAutoSubscribeType = if (cursor.isNull(columnIndexOrThrow108)) null else cursor.getString(columnIndexOrThrow108)
                // userSubscriptionsCount stays nullable and is read as a long, unlike the int
                // counts read elsewhere.
                val valueOf25 = if (cursor.isNull(columnIndexOrThrow109)) null else cursor.getLong(columnIndexOrThrow109)
                val valueOf26 = cursor.getInt(columnIndexOrThrow110) != 0
                val string18 = if (cursor.isNull(columnIndexOrThrow111)) null else cursor.getString(columnIndexOrThrow111)
                val appNavigation = page_Impl3.converters.toAppNavigationList(string18)
                val string19 = if (cursor.isNull(columnIndexOrThrow112)) null else cursor.getString(columnIndexOrThrow112)
                val topAppsWrapper = page_Impl3.converters.toTopAppList(string19)
                val valueOf27 = cursor.getInt(columnIndexOrThrow113) != 0
                val autoSubscribe = cursor.getInt(columnIndexOrThrow114) != 0
                val string20 = if (cursor.isNull(columnIndexOrThrow115)) null else cursor.getString(columnIndexOrThrow115)
                // Admin ids are decoded through a static codec rather than through the page dao's
                // converters.
                val adminIds = MessengerJsonCodec.toAdminIdList(string20)
                val string21 = if (cursor.isNull(columnIndexOrThrow116)) null else cursor.getString(columnIndexOrThrow116)
                val permissions = page_Impl3.converters.toPermissionsResponse(string21)
                val string22 = if (cursor.isNull(columnIndexOrThrow117)) null else cursor.getString(columnIndexOrThrow117)
                // An unknown or missing localType name falls back to ALL instead of throwing, so
                // stored values with no matching enum constant still load. For example, a column
                // that holds text not among the enum names yields ALL.
                val pageLocalType = if (string22 != null) {
                    try { Page.Companion.PageLocalType.valueOf(string22) } catch (unused: Exception) { Page.Companion.PageLocalType.ALL }
                } else {
                    Page.Companion.PageLocalType.ALL
                }
                createSettingsUiModel4.add(Page(valOfId4, valOfSlug, valOfTypeName4, valueOf21, valOfDisplayNameInitials, valOfDisplayName, valOfColor, valueOf22, valueOf23, valOfName, valOfDescription, valOfUsedLanguage3, valOfDefaultLanguage3, valueOf24, categories, imageUrls, valOfVisibility, valOfAutoSubscribeType, valueOf25, valueOf26, appNavigation, topAppsWrapper,
                    valueOf27,
                    autoSubscribe,
                    adminIds, permissions, pageLocalType)
                )
            }
            createSettingsUiModel4
        }
        else -> {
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
            // Both maps are keyed by item id; attachments start as empty lists so that items with
            // no attachments still map to a non-null list.
            val attachmentsById = f_2<String, ArrayList<Any?>>(0)
            val relationsById = f_2<String, TimelineItemRelation?>(0)
            // First pass collects the ids so the related rows can be loaded in bulk.
            while (cursor.moveToNext()) {
                val valOfId5 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                // A repeated id keeps its first list, so several rows with one id share the same
                // attachment list.
                if (valOfId5 != null && !attachmentsById.containsKey(valOfId5)) { attachmentsById.put(valOfId5, ArrayList()) }
                val valOfId6 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                // Every id is entered with a null relation, so an id with no relation row still
                // has a key and reads back as null.
                if (valOfId6 != null) { relationsById.put(valOfId6, null) }
            }
            // Rewinding to -1 is required so the next moveToNext lands on the first row; without
            // it the second loop would read nothing.
            cursor.moveToPosition(-1)
            val timelineItemDao_Impl = (owner as DatabaseSession).dao as TimelineItemDaoAdapter
            // The fill calls must run after the first pass and before the second, because the
            // second pass reads whatever they put into the maps.
            timelineItemDao_Impl.fillAttachments(attachmentsById)
            timelineItemDao_Impl.fillRelations(relationsById)
            val createSettingsUiModel5 = ArrayList<Any?>(cursor.count)
            while (cursor.moveToNext()) {
                val timelineItem = TimelineItem()
                timelineItem.internalId = if (cursor.isNull(columnIndexOrThrow118)) null else cursor.getInt(columnIndexOrThrow118)
                // id and timelineSenderId are force-unwrapped, so a NULL in either column throws
                // NullPointerException for that row.
                timelineItem.id = (if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119))!!
                val string23 = if (cursor.isNull(columnIndexOrThrow120)) null else cursor.getString(columnIndexOrThrow120)
                timelineItem.data = if (string23 != null) { timelineItemDao_Impl.converters.timelineDataAdapter.fromJson(string23) as TimelineData } else { null }
                timelineItem.timelineSenderId = (if (cursor.isNull(columnIndexOrThrow121)) null else cursor.getString(columnIndexOrThrow121))!!
                val string24 = if (cursor.isNull(columnIndexOrThrow122)) null else cursor.getString(columnIndexOrThrow122)
                // A null author, whether from NULL text or from the converter returning null,
                // throws here, while recipient is allowed to stay null.
                timelineItem.author = timelineItemDao_Impl.converters.toSenderItemResponse(string24)!!
                val string25 = if (cursor.isNull(columnIndexOrThrow123)) null else cursor.getString(columnIndexOrThrow123)
                timelineItem.recipient = timelineItemDao_Impl.converters.toSenderItemResponse(string25)
                // itemType must hold a valid enum name; NULL or unknown text throws, unlike the
                // page localType fallback.
                timelineItem.itemType = TimelineItemType.valueOf(cursor.getString(columnIndexOrThrow124))
                // created is read without a null check, so NULL becomes 0.
                timelineItem.created = cursor.getLong(columnIndexOrThrow125)
                timelineItem.stickyExpiry = if (cursor.isNull(columnIndexOrThrow126)) null else cursor.getLong(columnIndexOrThrow126)
                timelineItem.restricted = if (cursor.isNull(columnIndexOrThrow127)) null else cursor.getInt(columnIndexOrThrow127) != 0
                timelineItem.unread = if (cursor.isNull(columnIndexOrThrow128)) null else cursor.getInt(columnIndexOrThrow128) != 0
                timelineItem.parentPublic = if (cursor.isNull(columnIndexOrThrow129)) null else cursor.getInt(columnIndexOrThrow129) != 0
                timelineItem.remoteReference = if (cursor.isNull(columnIndexOrThrow130)) null else cursor.getString(columnIndexOrThrow130)
                timelineItem.reportThresholdExceeded = if (cursor.isNull(columnIndexOrThrow131)) null else cursor.getInt(columnIndexOrThrow131) != 0
                val string26 = if (cursor.isNull(columnIndexOrThrow132)) null else cursor.getString(columnIndexOrThrow132)
                timelineItem.likeCountResponse = timelineItemDao_Impl.converters.toLikeCountResponse(string26)
                val string27 = if (cursor.isNull(columnIndexOrThrow133)) null else cursor.getString(columnIndexOrThrow133)
                timelineItem.relevantShareResponse = if (string27 != null) { timelineItemDao_Impl.converters.relevantShareAdapter.fromJson(string27) as RelevantShareResponse } else { null }
                timelineItem.commentCount = if (cursor.isNull(columnIndexOrThrow134)) null else cursor.getInt(columnIndexOrThrow134)
                val string28 = if (cursor.isNull(columnIndexOrThrow135)) null else cursor.getString(columnIndexOrThrow135)
                timelineItem.linkPreviews = timelineItemDao_Impl.converters.toLinkPreviewList(string28)
                val string29 = if (cursor.isNull(columnIndexOrThrow136)) null else cursor.getString(columnIndexOrThrow136)
                timelineItem.videoPreviews = timelineItemDao_Impl.converters.toVideoPreviewList(string29)
                val string30 = if (cursor.isNull(columnIndexOrThrow137)) null else cursor.getString(columnIndexOrThrow137)
                timelineItem.permissions = timelineItemDao_Impl.converters.toPermissionsResponse(string30)
                timelineItem.subscriptionToken = if (cursor.isNull(columnIndexOrThrow138)) null else cursor.getString(columnIndexOrThrow138)
                timelineItem.articleId = if (cursor.isNull(columnIndexOrThrow139)) null else cursor.getString(columnIndexOrThrow139)
                timelineItem.savedBookmark = cursor.getInt(columnIndexOrThrow140) != 0
                timelineItem.bookMarkId = if (cursor.isNull(columnIndexOrThrow141)) null else cursor.getString(columnIndexOrThrow141)
                timelineItem.isPostConfirmed = cursor.getInt(columnIndexOrThrow142) != 0
                val string31 = if (cursor.isNull(columnIndexOrThrow143)) null else cursor.getString(columnIndexOrThrow143)
                timelineItem.storyTarget = timelineItemDao_Impl.converters.toStoryTarget(string31)
                timelineItem.subscribedForNotifications = cursor.getInt(columnIndexOrThrow144) != 0
                timelineItem.isTranslatable = cursor.getInt(columnIndexOrThrow145) != 0
                val string32 = if (cursor.isNull(columnIndexOrThrow146)) null else cursor.getString(columnIndexOrThrow146)
                timelineItem.praisedSenders = timelineItemDao_Impl.converters.toPraisedSenderList(string32)
                val valOfId7 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                // The lookup is force-unwrapped; this holds because every non-null id was added to
                // attachmentsById in the first pass. A row with a NULL id gets a fresh empty list.
                val createSettingsUiModel6 = if (valOfId7 != null) { attachmentsById.get(valOfId7)!! } else { ArrayList() }
                val valOfId8 = if (cursor.isNull(columnIndexOrThrow119)) null else cursor.getString(columnIndexOrThrow119)
                // The relation is whatever the fill left under this id, and null for a row with a
                // NULL id.
                createSettingsUiModel5.add(TimelineItemWithAttachment(timelineItem, createSettingsUiModel6, if (valOfId8 != null) { relationsById.get(valOfId8) } else { null }))
            }
            createSettingsUiModel5
        }
    }

}
