/*
 * Turns entity objects into rows for a Room insert-or-ignore statement, with the target table
 * fixed by the integer variant chosen at construction. Room compiles the SQL from createQuery and
 * then calls bind once for each item, so for every variant the column list in createQuery and the
 * 1-based indexes used in bind must stay in step. Nullable scalars are written as SQL NULL and
 * booleans as 0 or 1. Structured fields become JSON text through converter objects taken from the
 * owning DAO, which bind casts to the concrete DAO type for that variant. Items arrive as Any and
 * are cast per variant, so an item, variant and DAO that do not belong together fail with
 * ClassCastException inside bind.
 */
package app.persistence.dao

import app.content.MessagesSyncMarker
import app.content.NewColleague
import app.content.News
import app.content.Notification2
import app.content.Permissions
import app.content.PluginEntity
import app.content.PollAnswer
import app.content.Sender
import app.content.TimeTrackingEntity
import app.content.TimelineItem
import app.content.TranslationsEntity
import app.content.UnreadMessageCount
import app.content.VideoPreviewData
import app.content.WidgetEntity
import app.db.migration.MessengerJsonCodec
import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement

/**
 * Insert-or-ignore writer shared by several tables; [variant] selects the table
 * and [converters] is the owning DAO that supplies the JSON converters.
 */
class MultiEntityInsertionAdapter(
    val converters: BaseDao<*>,
    database: RoomDatabase,
    val variant: Int,
) : EntityInsertionAdapter<Any>(database) {

    /**
     * The SQL is chosen by variant, and variant is a val, so the text Room compiles and may reuse
     * never changes over this adapter's lifetime. Each ? is numbered from 1, left to right, and
     * bind fills the slots by that number. Adding a column anywhere but the end therefore shifts
     * every later index in the matching bind branch. OR IGNORE makes SQLite skip a row that breaks
     * a PRIMARY KEY, UNIQUE or NOT NULL constraint, keeping the stored row instead of failing the
     * statement. Any variant outside 0 to 15, negatives included, falls to the wiki_article_widget
     * query.
     */
    override fun createQuery(): String = when (variant) {
        // Variant 0 has three columns and three placeholders, filled by the first bind branch in
        // this same order.
        0 -> "INSERT OR IGNORE INTO `messages_syncmarker` (`channelId`,`minLastSyncedUpdatedId`,`maxLastSyncedUpdatedId`) VALUES (?,?,?)"
        // Ten columns, all filled by bindNewColleague, with userHasSeen last at index 10.
        1 -> "INSERT OR IGNORE INTO `newColleagues` (`id`,`joinedTs`,`firstName`,`lastName`,`email`,`color`,`avatar`,`displayName`,`displayNameInitials`,`userHasSeen`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        // There are 39 columns and 39 placeholders. The News branch binds indexes 1 to 39 in
        // exactly this order. author, originalAuthor, translations, permissions, likeCountResponse
        // and podcastLanguages are stored as JSON text.
        2 -> "INSERT OR IGNORE INTO `news` (`id`,`appId`,`senderId`,`title`,`teaserText`,`teaserImageUrl`,`teaserImageWideUrl`,`showTeaserWithText`,`senderName`,`senderType`,`typeName`,`created`,`updated`,`publishDate`,`author`,`originalAuthor`,`senderAvatarImageUrl`,`publishAsAuthor`,`translations`,`defaultLanguage`,`published`,`commentsEnabled`,`commentsFrozen`,`permissions`,`likeCountResponse`,`commentCount`,`subscriptionToken`,`personalFeedItem`,`subscribedForNotifications`,`usedLanguage`,`isContentTranslatable`,`isTitleTranslatable`,`isTeaserTranslatable`,`isTranslationDisplayed`,`titleTranslation`,`teaserTranslation`,`teaserImageWideFileId`,`teaserImageWideSenderId`,`podcastLanguages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Twelve columns. author, messageArguments and target hold JSON produced by
        // NotificationDao adapters, and clicked and seen hold 0 or 1.
        3 -> "INSERT OR IGNORE INTO `notification` (`id`,`author`,`messageKey`,`messageArguments`,`category`,`clicked`,`seen`,`created`,`excerpt`,`typeName`,`targetId`,`target`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        // Twenty-seven columns. categories, imageUrls, appNavigation, topApps, adminIds and
        // permissions hold JSON, and localType holds a name string at index 27.
        4 -> "INSERT OR IGNORE INTO `page` (`id`,`slug`,`typeName`,`created`,`displayNameInitials`,`displayName`,`color`,`modified`,`publishDate`,`name`,`description`,`usedLanguage`,`defaultLanguage`,`published`,`categories`,`imageUrls`,`visibility`,`autoSubscribeType`,`userSubscriptionsCount`,`pageIsPublic`,`appNavigation`,`topApps`,`subscribed`,`autoSubscribe`,`adminIds`,`permissions`,`localType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Nine columns. The first four flags after id are always 0 or 1, and the last four may be
        // NULL.
        5 -> "INSERT OR IGNORE INTO `permissions` (`id`,`edit`,`like`,`share`,`comment`,`delete`,`actAsSender`,`accessOriginalAuthor`,`sticky`) VALUES (?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR IGNORE INTO `plugins` (`id`,`manifest`,`enabled`,`restricted`) VALUES (?,?,?,?)"
        // The column order starts with optionId, not an id column, and bind for variant 7 follows
        // that order.
        7 -> "INSERT OR IGNORE INTO `poll_answer` (`optionId`,`widgetId`,`answer`,`voteCount`,`selected`,`voteId`) VALUES (?,?,?,?,?,?)"
        8 -> "INSERT OR IGNORE INTO `sender` (`id`,`slug`,`created`,`modified`,`displayName`,`displayNameInitials`,`color`,`senderIsPublic`,`imageUrls`,`typeName`,`externalWorkspaceMember`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        // nullif(?, 0) turns a bound 0 into NULL before the insert, so id 0 is inserted as NULL
        // while id 12 is inserted as 12. The other two columns are bound unchanged.
        9 -> "INSERT OR IGNORE INTO `time_tracking` (`id`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?)"
        // Twenty-nine columns, led by internalId and then id. data is always written as JSON text,
        // and itemType is written as a name string at index 7.
        10 -> "INSERT OR IGNORE INTO `timelineItems` (`internalId`,`id`,`data`,`timelineSenderId`,`author`,`recipient`,`itemType`,`created`,`stickyExpiry`,`restricted`,`unread`,`parentPublic`,`remoteReference`,`reportThresholdExceeded`,`likeCountResponse`,`relevantShareResponse`,`commentCount`,`linkPreviews`,`videoPreviews`,`permissions`,`subscriptionToken`,`articleId`,`savedBookmark`,`bookMarkId`,`isPostConfirmed`,`storyTarget`,`subscribedForNotifications`,`isTranslatable`,`praisedSenders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR IGNORE INTO `custom_translations` (`id`,`customTranslation`) VALUES (?,?)"
        12 -> "INSERT OR IGNORE INTO `unread_message_count` (`channelId`,`contactId`,`count`) VALUES (?,?,?)"
        13 -> "INSERT OR IGNORE INTO `video_preview_data` (`id`,`thumbnailUrl`) VALUES (?,?)"
        14 -> "INSERT OR IGNORE INTO `widget` (`id`,`parentId`,`parentType`,`type`,`key`,`slot`,`priority`,`settings`,`revisionNumber`) VALUES (?,?,?,?,?,?,?,?,?)"
        // Twenty-five columns. wikiArticles and sortOrder are numeric, and translations,
        // likeCount, permissions and author hold JSON.
        15 -> "INSERT OR IGNORE INTO `wiki_articles` (`id`,`appId`,`senderId`,`author`,`title`,`created`,`modified`,`displayName`,`typeName`,`itemType`,`parentPublic`,`sortOrder`,`wikiArticles`,`parentId`,`shareCount`,`revisionNumber`,`translations`,`defaultLanguage`,`subscriptionToken`,`commentCount`,`likeCount`,`permissions`,`subscribedForNotifications`,`teaserImageWideUrl`,`showTeaserWithText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR IGNORE INTO `wiki_article_widget` (`articleId`,`widgetId`,`title`,`senderName`,`created`,`modified`,`updated`,`articleTarget`,`senderTarget`) VALUES (?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Fills the statement compiled from createQuery for one item. Each branch binds every
     * placeholder of its own query, writing NULL explicitly instead of skipping a slot, so a
     * reused statement never keeps the previous item's value in that slot. Binding is by position
     * only: a value sent to the wrong index lands in another column unless a type or constraint
     * rejects it. Any exception thrown here leaves bind before the row is inserted.
     */
    override fun bind(statement: SqlStatement, item: Any) {
        // Uses the same variant dispatch as createQuery. The branch taken here must match the
        // query that was compiled, or the indexes bound will not line up with the placeholders.
        when (variant) {
            0 -> {
                // Variant 0 needs a MessagesSyncMarker. Any other item type throws
                // ClassCastException before anything is bound.
                val entity = item as MessagesSyncMarker
                // The property is copied into a local so Kotlin can smart-cast it to non-null for
                // bindString. The same read, test, then bindNull or bindString pattern repeats for
                // every nullable field below.
                val channelId = entity.channelId
                if (channelId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, channelId)
                }
                // Both sync bounds are non-null Long values and are bound directly, so columns 2
                // and 3 are never NULL from this branch.
                statement.bindLong(2, entity.minLastSyncedUpdatedId)
                statement.bindLong(3, entity.maxLastSyncedUpdatedId)
            }

            1 -> {
                // All ten newColleagues placeholders are filled by the helper, which casts the
                // item to NewColleague itself.
                bindNewColleague(statement, item)
            }

            2 -> {
                val entity = item as News
                // The local shadows the constructor property with the NewsDao's converter object.
                // When variant is 2, converters must be a NewsDao; otherwise the cast throws
                // before index 1 is bound.
                val converters = (converters as NewsDao).converters
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val appId = entity.appId
                if (appId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, appId)
                }
                val senderId = entity.senderId
                if (senderId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, senderId)
                }
                val title = entity.title
                if (title == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, title)
                }
                val teaserText = entity.teaserText
                if (teaserText == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, teaserText)
                }
                val teaserImageUrl = entity.teaserImageUrl
                if (teaserImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, teaserImageUrl)
                }
                val teaserImageWideUrl = entity.teaserImageWideUrl
                if (teaserImageWideUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, teaserImageWideUrl)
                }
                // showTeaserWithText is a nullable Boolean, so the column has three states: NULL
                // when absent, 1 for true, 0 for false.
                val showTeaserWithText = entity.showTeaserWithText
                if (showTeaserWithText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, (if (showTeaserWithText) 1 else 0).toLong())
                }
                val senderName = entity.senderName
                if (senderName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, senderName)
                }
                val senderType = entity.senderType
                if (senderType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, senderType)
                }
                val typeName = entity.typeName
                if (typeName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, typeName)
                }
                // created, updated and publishDate are stored as the Long values they hold, with
                // no unit conversion here. A missing value becomes NULL.
                val created = entity.created
                if (created == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, created)
                }
                val updated = entity.updated
                if (updated == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, updated)
                }
                val publishDate = entity.publishDate
                if (publishDate == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, publishDate)
                }
                // author is passed to senderItemToJson as it is, and the converter's result alone
                // decides the column. A null result is stored as NULL; any string is stored as
                // JSON text at index 15.
                val authorJson = converters.senderItemToJson(entity.author)
                if (authorJson == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, authorJson)
                }
                val originalAuthor = entity.originalAuthor
                // originalAuthor is tested for null before the adapter is called, so
                // newsOriginalAuthorAdapter.toJson only ever receives a present value. An absent
                // author stores NULL at index 16.
                val originalAuthorJson = if (originalAuthor != null)
                    converters.newsOriginalAuthorAdapter.toJson(originalAuthor)
                else
                    null
                if (originalAuthorJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, originalAuthorJson)
                }
                val senderAvatarImageUrl = entity.senderAvatarImageUrl
                if (senderAvatarImageUrl == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, senderAvatarImageUrl)
                }
                // publishAsAuthor is not nullable, so index 18 always gets 0 or 1. The same holds
                // for published at index 21.
                statement.bindLong(18, if (entity.publishAsAuthor) 1L else 0L)
                // The translations list is serialized into a single JSON string by
                // joinBlogArticleTranslations. A null result leaves column 19 NULL.
                val translationsJson = converters.joinBlogArticleTranslations(entity.translations as List<BlogArticleTranslationResponse>?)
                if (translationsJson == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, translationsJson)
                }
                val defaultLanguage = entity.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, defaultLanguage)
                }
                statement.bindLong(21, if (entity.published) 1L else 0L)
                val commentsEnabled = entity.commentsEnabled
                if (commentsEnabled == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, (if (commentsEnabled) 1 else 0).toLong())
                }
                val commentsFrozen = entity.commentsFrozen
                if (commentsFrozen == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, (if (commentsFrozen) 1 else 0).toLong())
                }
                // permissions is stored inline as JSON in the news row by the converter, not as a
                // reference to the permissions table written by variant 5.
                val permissionsJson = converters.permissionsToJson(entity.permissions)
                if (permissionsJson == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, permissionsJson)
                }
                // The like-count object is flattened to JSON by likeCountToJson. A null result
                // stores NULL at index 25.
                val likeCountJson = converters.likeCountToJson(entity.likeCountResponse)
                if (likeCountJson == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, likeCountJson)
                }
                // commentCount is a non-null Int widened to Long, so index 26 always holds a
                // number. For example, 3 is stored as 3.
                statement.bindLong(26, entity.commentCount.toLong())
                val subscriptionToken = entity.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, subscriptionToken)
                }
                // personalFeedItem and subscribedForNotifications are non-null flags for indexes
                // 28 and 29.
                statement.bindLong(28, if (entity.personalFeedItem) 1L else 0L)
                statement.bindLong(29, if (entity.subscribedForNotifications) 1L else 0L)
                val usedLanguage = entity.usedLanguage
                if (usedLanguage == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, usedLanguage)
                }
                // Four non-null translation flags fill indexes 31 to 34 in the column order of the
                // news query.
                statement.bindLong(31, if (entity.isContentTranslatable) 1L else 0L)
                statement.bindLong(32, if (entity.isTitleTranslatable) 1L else 0L)
                statement.bindLong(33, if (entity.isTeaserTranslatable) 1L else 0L)
                statement.bindLong(34, if (entity.isTranslationDisplayed) 1L else 0L)
                // titleTranslation and teaserTranslation are plain strings, unlike the JSON
                // translations column at index 19.
                val titleTranslation = entity.titleTranslation
                if (titleTranslation == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindString(35, titleTranslation)
                }
                val teaserTranslation = entity.teaserTranslation
                if (teaserTranslation == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindString(36, teaserTranslation)
                }
                val teaserImageWideFileId = entity.teaserImageWideFileId
                if (teaserImageWideFileId == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindString(37, teaserImageWideFileId)
                }
                val teaserImageWideSenderId = entity.teaserImageWideSenderId
                if (teaserImageWideSenderId == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindString(38, teaserImageWideSenderId)
                }
                // Index 39 is the last placeholder of the news query. A branch that stopped short
                // of it would leave that slot without a value from this item.
                val podcastLanguagesJson = converters.joinPodcastLanguages(entity.podcastLanguages)
                if (podcastLanguagesJson == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindString(39, podcastLanguagesJson)
                }
            }

            3 -> {
                val entity = item as Notification2
                // Here the id is bound before the converter cast. If converters is not a
                // NotificationDao, index 1 is already set when the cast throws, but the insert
                // still does not run for this item.
                val id = entity.id
                if (id != null) {
                    statement.bindString(1, id)
                } else {
                    statement.bindNull(1)
                }
                // The notification converters come from the NotificationDao, and the three
                // adapters used below are all taken from this one object.
                val converters = (converters as NotificationDao).converters
                val author = entity.author
                // toJson is only called for a present author. When author is absent, authorJson
                // stays null and index 2 gets NULL.
                val authorJson = if (author != null) converters.notificationAuthorResponseAdapter.toJson(author) else null
                if (authorJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, authorJson)
                }
                val messageKey = entity.messageKey
                if (messageKey == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, messageKey)
                }
                val messageArguments = entity.messageArguments
                // messageArguments follows the same guard. Only a present value reaches
                // notificationMessageArgumentsResponseAdapter, and its JSON goes to index 4.
                val messageArgumentsJson = if (messageArguments != null) converters.notificationMessageArgumentsResponseAdapter.toJson(messageArguments) else null
                if (messageArgumentsJson == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, messageArgumentsJson)
                }
                val category = entity.category
                if (category == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, category)
                }
                // clicked and seen are non-null flags stored as 0 or 1 at indexes 6 and 7.
                statement.bindLong(6, if (entity.clicked) 1L else 0L)
                statement.bindLong(7, if (entity.seen) 1L else 0L)
                // created is a non-null Long, so index 8 is never NULL for notifications.
                statement.bindLong(8, entity.created)
                val excerpt = entity.excerpt
                if (excerpt == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, excerpt)
                }
                val typeName = entity.typeName
                if (typeName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, typeName)
                }
                val targetId = entity.targetId
                if (targetId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, targetId)
                }
                val target = entity.target
                // The safe call with let is the same null guard as for author, so target JSON is
                // produced only when target is present.
                val targetJson = target?.let { converters.notificationTargetResponseAdapter.toJson(it) }
                if (targetJson == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, targetJson)
                }
            }

            4 -> {
                val entity = item as Page
                // Variant 4 requires converters to be a PageDao. Its converter object handles
                // every JSON column of the page row.
                val converters = (converters as PageDao).converters
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val slug = entity.slug
                if (slug == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, slug)
                }
                val typeName = entity.typeName
                if (typeName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, typeName)
                }
                val created = entity.created
                if (created == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, created)
                }
                val displayNameInitials = entity.displayNameInitials
                if (displayNameInitials == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, displayNameInitials)
                }
                val displayName = entity.displayName
                if (displayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, displayName)
                }
                val color = entity.color
                if (color == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, color)
                }
                val modified = entity.modified
                if (modified == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, modified)
                }
                val publishDate = entity.publishDate
                if (publishDate == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, publishDate)
                }
                val name = entity.name
                if (name == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, name)
                }
                val description = entity.description
                if (description == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, description)
                }
                val usedLanguage = entity.usedLanguage
                if (usedLanguage == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, usedLanguage)
                }
                val defaultLanguage = entity.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, defaultLanguage)
                }
                // Unlike News, published is nullable for Page, so index 14 may be NULL as well as
                // 0 or 1.
                val published = entity.published
                if (published == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, (if (published) 1 else 0).toLong())
                }
                // The categories list is joined into one JSON string. A null result leaves index
                // 15 NULL.
                val categoriesJson = converters.joinCategories(entity.categories)
                if (categoriesJson == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, categoriesJson)
                }
                // imageUrls must be present. The !! throws NullPointerException for a Page without
                // imageUrls, after indexes 1 to 15 are already bound, and this branch has no NULL
                // path for index 16.
                statement.bindString(16, converters.imageUrlsToJson(entity.imageUrls!!))
                val visibility = entity.visibility
                if (visibility == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, visibility)
                }
                val autoSubscribeType = entity.autoSubscribeType
                if (autoSubscribeType == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, autoSubscribeType)
                }
                // userSubscriptionsCount is passed to bindLong without widening, so it is already
                // a Long. A missing count is stored as NULL, not as 0.
                val userSubscriptionsCount = entity.userSubscriptionsCount
                if (userSubscriptionsCount == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, userSubscriptionsCount)
                }
                // pageIsPublic, subscribed and autoSubscribe are non-null flags at indexes 20, 23
                // and 24.
                statement.bindLong(20, if (entity.pageIsPublic) 1L else 0L)
                // appNavigation and topApps are each serialized to one JSON string by their own
                // join converter, for indexes 21 and 22.
                val appNavigationJson = converters.joinAppNavigations(entity.appNavigation)
                if (appNavigationJson == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, appNavigationJson)
                }
                val topAppsJson = converters.joinAppResponses(entity.topApps)
                if (topAppsJson == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, topAppsJson)
                }
                statement.bindLong(23, if (entity.subscribed) 1L else 0L)
                statement.bindLong(24, if (entity.autoSubscribe) 1L else 0L)
                // The admin id list becomes a single JSON string through joinStrings. A null
                // result stores NULL at index 25.
                val adminIdsJson = converters.joinStrings(entity.adminIds)
                if (adminIdsJson == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, adminIdsJson)
                }
                val permissionsJson = converters.permissionsToJson(entity.permissions)
                if (permissionsJson == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, permissionsJson)
                }
                // Index 27 takes the name string of localType rather than any other representation
                // of it.
                val localTypeName = entity.localType.name
                if (localTypeName == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, localTypeName)
                }
            }

            5 -> {
                // Variant 5 uses no converters. The DAO passed in is never cast in this branch.
                val entity = item as Permissions
                val id = entity.id
                if (id != null) {
                    statement.bindString(1, id)
                } else {
                    statement.bindNull(1)
                }
                // edit, like, share and comment are non-null, so indexes 2 to 5 are always 0 or 1.
                statement.bindLong(2, if (entity.edit) 1L else 0L)
                statement.bindLong(3, if (entity.like) 1L else 0L)
                statement.bindLong(4, if (entity.share) 1L else 0L)
                statement.bindLong(5, if (entity.comment) 1L else 0L)
                // delete, actAsSender, accessOriginalAuthor and sticky are nullable Booleans, each
                // stored as NULL, 1 or 0 at indexes 6 to 9.
                val delete = entity.delete
                if (delete == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, (if (delete) 1 else 0).toLong())
                }
                val actAsSender = entity.actAsSender
                if (actAsSender == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, (if (actAsSender) 1 else 0).toLong())
                }
                val accessOriginalAuthor = entity.accessOriginalAuthor
                if (accessOriginalAuthor == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, (if (accessOriginalAuthor) 1 else 0).toLong())
                }
                val sticky = entity.sticky
                if (sticky == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, (if (sticky) 1 else 0).toLong())
                }
            }

            6 -> {
                val entity = item as PluginEntity
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                // For variant 6 the DAO must be a MemoryEntityDao. The cast is done inline, right
                // where the manifest is turned into JSON. A null converter result stores NULL at
                // index 2.
                val manifestJson = (converters as MemoryEntityDao).converters.manifestToJson(entity.manifest)
                if (manifestJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, manifestJson)
                }
                // enabled and restricted are non-null flags at indexes 3 and 4.
                statement.bindLong(3, if (entity.enabled) 1L else 0L)
                statement.bindLong(4, if (entity.restricted) 1L else 0L)
            }

            7 -> {
                // Variant 7 needs no converters. Every nullable field maps directly to NULL or its
                // value.
                val entity = item as PollAnswer
                val optionId = entity.optionId
                if (optionId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, optionId)
                }
                val widgetId = entity.widgetId
                if (widgetId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, widgetId)
                }
                val answer = entity.answer
                if (answer == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, answer)
                }
                // voteCount is a nullable Int widened to Long. An absent count is stored as NULL,
                // and 0 is stored as 0.
                val voteCount = entity.voteCount
                if (voteCount == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, voteCount.toLong())
                }
                // selected keeps three states: NULL when unknown, 1 when chosen, 0 when not.
                val selected = entity.selected
                if (selected == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, (if (selected) 1 else 0).toLong())
                }
                val voteId = entity.voteId
                if (voteId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, voteId)
                }
            }

            8 -> {
                val entity = item as Sender
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val slug = entity.slug
                if (slug == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, slug)
                }
                // created and modified are non-null Longs for senders, unlike pages, where they
                // may be NULL.
                statement.bindLong(3, entity.created)
                statement.bindLong(4, entity.modified)
                val displayName = entity.displayName
                if (displayName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, displayName)
                }
                val displayNameInitials = entity.displayNameInitials
                if (displayNameInitials == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, displayNameInitials)
                }
                val color = entity.color
                if (color == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, color)
                }
                // senderIsPublic is a non-null flag stored at index 8.
                statement.bindLong(8, if (entity.senderIsPublic) 1L else 0L)
                // For variant 8 the DAO must be an EntryDao. imageUrls goes to the converter
                // without a null check, and the result is bound with bindString, so index 9 has no
                // NULL path here.
                statement.bindString(9, (converters as EntryDao).converters.imageUrlsToJson(entity.imageUrls))
                val typeName = entity.typeName
                if (typeName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, typeName)
                }
                // externalWorkspaceMember is nullable, so index 11 is NULL, 1 or 0.
                val externalWorkspaceMember = entity.externalWorkspaceMember
                if (externalWorkspaceMember == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, (if (externalWorkspaceMember) 1 else 0).toLong())
                }
            }

            9 -> {
                val entity = item as TimeTrackingEntity
                // The Int id is widened to Long. Together with nullif in the query, id 0 is
                // inserted as NULL, and any other value, such as 5, is inserted as 5.
                statement.bindLong(1, entity.id.toLong())
                // startTime and endTime are non-null Longs and are bound unchanged.
                statement.bindLong(2, entity.startTime)
                statement.bindLong(3, entity.endTime)
            }

            10 -> {
                val entity = item as TimelineItem
                // Variant 10 requires a TimelineItemDaoImpl. Its converters supply the adapters
                // and join functions used for the JSON columns below.
                val converters = (converters as TimelineItemDaoImpl).converters
                // internalId is a nullable Int at index 1, before the string id at index 2. When
                // it is absent, NULL is bound.
                val internalId = entity.internalId
                if (internalId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, internalId.toLong())
                }
                val id = entity.id
                if (id == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, id)
                }
                // data always goes through timelineDataAdapter.toJson and is bound as text, so
                // this branch never writes NULL at index 3.
                statement.bindString(3, converters.timelineDataAdapter.toJson(entity.data))
                val timelineSenderId = entity.timelineSenderId
                if (timelineSenderId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, timelineSenderId)
                }
                // author and recipient both pass through senderItemToJson. Each null result
                // becomes NULL at index 5 or 6 on its own.
                val authorJson = converters.senderItemToJson(entity.author)
                if (authorJson == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, authorJson)
                }
                val recipientJson = converters.senderItemToJson(entity.recipient)
                if (recipientJson == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, recipientJson)
                }
                // itemType is non-null, and its name string is stored at index 7. created is a
                // non-null Long at index 8.
                statement.bindString(7, entity.itemType.name)
                statement.bindLong(8, entity.created)
                // stickyExpiry is nullable, so an item with no expiry stores NULL at index 9
                // rather than 0.
                val stickyExpiry = entity.stickyExpiry
                if (stickyExpiry == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, stickyExpiry)
                }
                // restricted, unread and parentPublic are nullable flags at indexes 10 to 12, each
                // stored as NULL, 1 or 0.
                val restricted = entity.restricted
                if (restricted == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, (if (restricted) 1 else 0).toLong())
                }
                val unread = entity.unread
                if (unread == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, (if (unread) 1 else 0).toLong())
                }
                val parentPublic = entity.parentPublic
                if (parentPublic == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, (if (parentPublic) 1 else 0).toLong())
                }
                val remoteReference = entity.remoteReference
                if (remoteReference == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, remoteReference)
                }
                // reportThresholdExceeded follows the same three-state rule at index 14.
                val reportThresholdExceeded = entity.reportThresholdExceeded
                if (reportThresholdExceeded == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, (if (reportThresholdExceeded) 1 else 0).toLong())
                }
                val likeCountJson = converters.likeCountToJson(entity.likeCountResponse)
                if (likeCountJson == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, likeCountJson)
                }
                val relevantShareResponse = entity.relevantShareResponse
                // relevantShareResponseAdapter is called only for a present value. Otherwise index
                // 16 gets NULL.
                val relevantShareJson = if (relevantShareResponse != null)
                    converters.relevantShareResponseAdapter.toJson(relevantShareResponse)
                else
                    null
                if (relevantShareJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, relevantShareJson)
                }
                // commentCount is nullable here, unlike News, so index 17 can be NULL.
                val commentCount = entity.commentCount
                if (commentCount == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, commentCount.toLong())
                }
                // linkPreviews and videoPreviews are lists, each joined into one JSON string for
                // indexes 18 and 19.
                val linkPreviewsJson = converters.joinLinkPreviews(entity.linkPreviews)
                if (linkPreviewsJson == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, linkPreviewsJson)
                }
                val videoPreviewsJson = converters.joinVideoPreviews(entity.videoPreviews)
                if (videoPreviewsJson == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, videoPreviewsJson)
                }
                val permissionsJson = converters.permissionsToJson(entity.permissions)
                if (permissionsJson == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, permissionsJson)
                }
                val subscriptionToken = entity.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, subscriptionToken)
                }
                val articleId = entity.articleId
                if (articleId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, articleId)
                }
                // savedBookmark and isPostConfirmed are non-null flags at indexes 23 and 25.
                // bookMarkId between them is nullable text.
                statement.bindLong(23, if (entity.savedBookmark) 1L else 0L)
                val bookMarkId = entity.bookMarkId
                if (bookMarkId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, bookMarkId)
                }
                statement.bindLong(25, if (entity.isPostConfirmed) 1L else 0L)
                val storyTarget = entity.storyTarget
                // storyTarget uses a safe call, so the adapter runs only when a target exists. The
                // resulting JSON or NULL goes to index 26.
                val storyTargetJson = storyTarget?.let { converters.storyTargetItemResponseAdapter.toJson(it) }
                if (storyTargetJson == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, storyTargetJson)
                }
                // subscribedForNotifications and isTranslatable are non-null flags at indexes 27
                // and 28.
                statement.bindLong(27, if (entity.subscribedForNotifications) 1L else 0L)
                statement.bindLong(28, if (entity.isTranslatable) 1L else 0L)
                // Index 29 is the last timelineItems placeholder. praisedSenders is joined into
                // one JSON string, or NULL when the converter returns null.
                val praisedSendersJson = converters.joinSenderItems(entity.praisedSenders)
                if (praisedSendersJson == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, praisedSendersJson)
                }
            }

            11 -> {
                // Variant 11 needs no converters. Both columns are plain nullable text.
                val entity = item as TranslationsEntity
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val customTranslation = entity.customTranslation
                if (customTranslation == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, customTranslation)
                }
            }

            12 -> {
                // Variant 12 stores two nullable ids and a count.
                val entity = item as UnreadMessageCount
                val channelId = entity.channelId
                if (channelId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, channelId)
                }
                val contactId = entity.contactId
                if (contactId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, contactId)
                }
                // count is a non-null Int widened to Long, so index 3 is never NULL.
                statement.bindLong(3, entity.count.toLong())
            }

            13 -> {
                // Variant 13 stores two nullable strings and no converted fields.
                val entity = item as VideoPreviewData
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val thumbnailUrl = entity.thumbnailUrl
                if (thumbnailUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, thumbnailUrl)
                }
            }

            14 -> {
                val entity = item as WidgetEntity
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val parentId = entity.parentId
                if (parentId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, parentId)
                }
                val parentType = entity.parentType
                if (parentType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, parentType)
                }
                val type = entity.type
                // type?.name maps an absent type to null, and so to NULL at index 4. Otherwise the
                // name string of type is stored.
                val typeName = type?.name
                if (typeName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, typeName)
                }
                val key = entity.key
                if (key == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, key)
                }
                val slot = entity.slot
                if (slot == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, slot)
                }
                // priority is a non-null Int widened to Long at index 7.
                statement.bindLong(7, entity.priority.toLong())
                val settings = entity.settings
                // For variant 14 the DAO must be a ReactionDao. settings is passed even when null,
                // and only a null converter result stores NULL at index 8.
                val settingsJson = (converters as ReactionDao).converters.widgetSettingsToJson(settings)
                if (settingsJson == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, settingsJson)
                }
                // revisionNumber is nullable for widgets but non-null for wiki articles (index 16
                // in the next branch).
                val revisionNumber = entity.revisionNumber
                if (revisionNumber == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, revisionNumber.toLong())
                }
            }

            15 -> {
                val entity = item as WikiArticle
                // Variant 15 requires a WikiArticleDao. Its converters handle author,
                // translations, likeCount and permissions.
                val converters = (converters as WikiArticleDao).converters
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val appId = entity.appId
                if (appId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, appId)
                }
                val senderId = entity.senderId
                if (senderId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, senderId)
                }
                // As in the News branch, author goes to senderItemToJson unguarded, and a null
                // result becomes NULL at index 4.
                val authorJson = converters.senderItemToJson(entity.author)
                if (authorJson == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, authorJson)
                }
                val title = entity.title
                if (title == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, title)
                }
                val created = entity.created
                if (created == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, created)
                }
                val modified = entity.modified
                if (modified == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, modified)
                }
                val displayName = entity.displayName
                if (displayName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, displayName)
                }
                val typeName = entity.typeName
                if (typeName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, typeName)
                }
                // itemType is a plain nullable string here, bound as given, unlike the timeline
                // branch, which stores a name.
                val itemType = entity.itemType
                if (itemType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, itemType)
                }
                // parentPublic is a non-null flag at index 11.
                statement.bindLong(11, if (entity.parentPublic) 1L else 0L)
                val sortOrder = entity.sortOrder
                if (sortOrder == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, sortOrder.toLong())
                }
                // wikiArticles holds a nullable number here and is widened to Long for index 13.
                // An absent value is stored as NULL.
                val wikiArticles = entity.wikiArticles
                if (wikiArticles == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, wikiArticles.toLong())
                }
                val parentId = entity.parentId
                if (parentId == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, parentId)
                }
                // shareCount and revisionNumber are non-null Ints widened to Long at indexes 15
                // and 16.
                statement.bindLong(15, entity.shareCount.toLong())
                statement.bindLong(16, entity.revisionNumber.toLong())
                // Wiki translations use their own join converter, distinct from the News one, and
                // the result goes to index 17.
                val translationsJson = converters.joinWikiArticleTranslations(entity.translations)
                if (translationsJson == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, translationsJson)
                }
                val defaultLanguage = entity.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, defaultLanguage)
                }
                val subscriptionToken = entity.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, subscriptionToken)
                }
                // commentCount is non-null here, so index 20 always holds a number.
                statement.bindLong(20, entity.commentCount.toLong())
                val likeCountJson = converters.likeCountToJson(entity.likeCount)
                if (likeCountJson == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, likeCountJson)
                }
                val permissionsJson = converters.permissionsToJson(entity.permissions)
                if (permissionsJson == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, permissionsJson)
                }
                // subscribedForNotifications is a non-null flag at index 23.
                statement.bindLong(23, if (entity.subscribedForNotifications) 1L else 0L)
                val teaserImageWideUrl = entity.teaserImageWideUrl
                if (teaserImageWideUrl == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, teaserImageWideUrl)
                }
                // Index 25 is the final placeholder of wiki_articles. showTeaserWithText stores
                // NULL, 1 or 0.
                val showTeaserWithText = entity.showTeaserWithText
                if (showTeaserWithText == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, (if (showTeaserWithText) 1 else 0).toLong())
                }
            }

            else -> {
                // Every variant outside 0 to 15 reaches this branch and needs a WikiArticleWidget
                // item. This matches the else query for wiki_article_widget.
                val entity = item as WikiArticleWidget
                val articleId = entity.articleId
                if (articleId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, articleId)
                }
                val widgetId = entity.widgetId
                if (widgetId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, widgetId)
                }
                val title = entity.title
                if (title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, title)
                }
                val senderName = entity.senderName
                if (senderName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, senderName)
                }
                // created, modified and updated are nullable Longs, each stored as NULL when
                // absent.
                val created = entity.created
                if (created == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, created)
                }
                val modified = entity.modified
                if (modified == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, modified)
                }
                val updated = entity.updated
                if (updated == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, updated)
                }
                // lock holds the WikiArticleWidgetDao's converters, and the cast throws if the DAO
                // is of another type. Both JSON columns below go through articleTargetToJson.
                val lock = (converters as WikiArticleWidgetDao).converters
                // articleTarget must be present. The !! throws NullPointerException after indexes
                // 1 to 7 are bound, and this branch has no NULL path for index 8.
                statement.bindString(8, lock.articleTargetToJson(entity.articleTarget!!))
                val senderTarget = entity.senderTarget
                // senderTarget must be present too. It is converted with the same
                // articleTargetToJson and bound at index 9, again with no NULL path.
                statement.bindString(9, lock.articleTargetToJson(senderTarget!!))
            }
        }
    }


    /**
     * Binds the ten newColleagues columns for variant 1. It follows the same index-per-column rule
     * as bind, with each null test written as a non-null check first. A non-NewColleague item
     * throws ClassCastException here.
     */
    private fun bindNewColleague(statement: SqlStatement, entity: Any) {
        val blob = entity as NewColleague
        val id = blob.id
        if (id != null) {
            statement.bindString(1, id)
        } else {
            statement.bindNull(1)
        }
        // joinedTs is a non-null Long at index 2, so that column is never NULL.
        statement.bindLong(2, blob.joinedTs)
        val firstName = blob.firstName
        if (firstName != null) {
            statement.bindString(3, firstName)
        } else {
            statement.bindNull(3)
        }
        val lastName = blob.lastName
        if (lastName != null) {
            statement.bindString(4, lastName)
        } else {
            statement.bindNull(4)
        }
        val email = blob.email
        if (email != null) {
            statement.bindString(5, email)
        } else {
            statement.bindNull(5)
        }
        val color = blob.color
        if (color != null) {
            statement.bindString(6, color)
        } else {
            statement.bindNull(6)
        }
        val avatar = blob.avatar
        if (avatar != null) {
            statement.bindString(7, avatar)
        } else {
            statement.bindNull(7)
        }
        val displayName = blob.displayName
        if (displayName != null) {
            statement.bindString(8, displayName)
        } else {
            statement.bindNull(8)
        }
        val displayNameInitials = blob.displayNameInitials
        if (displayNameInitials != null) {
            statement.bindString(9, displayNameInitials)
        } else {
            statement.bindNull(9)
        }
        // userHasSeen is non-null and fills the last placeholder, index 10, with 0 or 1.
        statement.bindLong(10, if (blob.userHasSeen) 1L else 0L)
    }

}
