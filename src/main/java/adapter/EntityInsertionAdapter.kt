package adapter

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.content.ChannelContact
import app.content.ChannelDraft
import app.content.ChannelPinned
import app.content.Contact
import app.content.FileUpload
import app.content.AttachmentUpload
import app.content.Message
import app.content.MessageAttachment
import app.core.JsonMapParser
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.content.LatestBlogArticle
import app.content.LatestFiles
import app.content.LikeEntity
import app.content.Event
import app.db.migration.MessengerJsonCodec
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.Comment
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

/**
 * The INSERT OR REPLACE writer that the DAOs build as (dao, database, kind): [kind] picks the
 * table, its SQL and how an entity binds to it (the INSERT OR IGNORE writer is
 * app.persistence.dao.MultiEntityInsertionAdapter). Column order follows the tables' UPDATE
 * statements in the DAO adapters.
 */
class EntityInsertionAdapter(
    val owner: Any?,
    database: RoomDatabase,
    val kind: Int,
) : androidx.room.EntityInsertionAdapter<Any>(database) {
    // The JSON converters of the CoyoMemoryDatabase kinds (8, 12, 17, 21, 25, 26, 27, 30).
    private val converters by lazy { MessengerJsonCodec() }


    override fun createQuery(): String = when (kind) {
        9 -> "INSERT OR REPLACE INTO `attachment` (`id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `attachment_upload` (`id`,`attachmentId`,`channelId`) VALUES (?,?,?)"
        13 -> "INSERT OR REPLACE INTO `channel_contact` (`channelId`,`contactId`,`active`,`deleted`) VALUES (?,?,?,?)"
        15 -> "INSERT OR REPLACE INTO `channel_draft` (`channelId`,`draft`) VALUES (?,?)"
        16 -> "INSERT OR REPLACE INTO `channel_pin` (`channelId`,`pinned`) VALUES (?,?)"
        19 -> "INSERT OR REPLACE INTO `contact` (`id`,`updatedId`,`firstName`,`lastName`,`displayName`,`active`,`follow`,`email`,`status`,`company`,`jobTitle`,`department`,`mobile`,`phone`,`location`,`website`,`languages`,`homeTown`,`skype`,`xing`,`linkedin`,`twitter`,`facebook`,`office`,`education`,`interests`,`projects`,`expertise`,`about`,`displayNameInitials`,`color`,`avatar`,`birthday`,`externalWorkspaceMember`,`slug`,`interactions`,`customProperties`,`cover`,`room`,`haiiloPronouns`,`hasMessagingPermission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Ignored when stored: BaseDao.upsert then updates the upload in place (a replace would delete its attachment_upload link, ON DELETE CASCADE).
        22 -> "INSERT OR IGNORE INTO `file_upload` (`id`,`serverUid`,`localUri`,`filename`,`contentType`,`length`,`created`,`uploaded`,`uploadState`,`sendOriginalFile`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        28 -> "INSERT OR REPLACE INTO `message_attachment` (`messageId`,`attachmentId`) VALUES (?,?)"
        // Ignored when stored: BaseDao.upsert then updates the message in place (a replace would delete its message_attachment links, ON DELETE CASCADE).
        29 -> "INSERT OR IGNORE INTO `message` (`id`,`serverId`,`channelId`,`message`,`notificationType`,`notificationArg1`,`notificationArg2`,`created`,`contact`,`updatedId`,`syncingState`,`hasAttachments`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `page_apps` (`id`,`key`,`displayName`,`slug`,`typeName`,`active`,`senderId`,`senderSlug`,`senderType`,`senderName`,`rootFolderId`,`_permissions`,`group`,`settings`,`defaultLanguage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `bookmarkItems` (`idBookmark`,`created`,`author`,`recipient`,`targetId`,`targetType`,`content`,`message`,`readConfirmation`,`wasDeleted`,`totalElements`,`last`,`pageable`,`itemType`,`event`,`article`,`page`,`workspace`,`relevantSharedData`,`targetItemId`,`attachment`,`linkPreviews`,`videoPreviews`,`storyTarget`,`isReadConfirmed`,`teaserTitle`,`teaserContent`,`teaserMedia`,`surveyLink`,`surveyButtonText`,`title`,`surveyType`,`isTimelinePoll`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        17 -> "INSERT OR REPLACE INTO `comment` (`id`,`targetId`,`targetTypeName`,`senderId`,`created`,`modified`,`message`,`edited`,`removed`,`isReported`,`permissions`,`subCommentCount`,`likeCountResponse`,`subscriptionToken`,`parentId`,`subscribedForNotifications`,`translatedMessage`,`isTranslationDisplayed`,`isTranslatable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        21 -> "INSERT OR REPLACE INTO `file_details` (`id`,`senderId`,`name`,`displayName`,`created`,`modified`,`typeName`,`contentType`,`description`,`length`,`folder`,`parentId`,`appRoot`,`subscriptionToken`,`likeCountResponse`,`commentCount`,`permissions`,`imageMetaData`,`subscribedForNotifications`,`authorName`,`sender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        25 -> "INSERT OR REPLACE INTO `latest_blog_article` (`articleId`,`widgetId`,`title`,`senderName`,`publishDate`,`published`,`created`,`modified`,`teaserImageWideFileId`,`teaserImageWideSenderId`,`appDisplayName`,`articleTarget`,`appTarget`,`senderTarget`,`teaserText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        26 -> "INSERT OR REPLACE INTO `latest_files` (`appId`,`widgetId`,`files`,`app`) VALUES (?,?,?,?)"
        27 -> "INSERT OR REPLACE INTO `likesEntity` (`senderId`,`senderSlug`,`senderDisplayName`,`senderType`,`imageUrls`,`senderInitials`,`senderColor`,`created`,`modified`,`targetId`,`targetType`,`isPublic`,`externalWorkspaceMember`,`reactionType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        30 -> "INSERT OR REPLACE INTO `event` (`id`,`slug`,`typeName`,`created`,`modified`,`displayNameInitials`,`displayName`,`color`,`visibilityName`,`imageUrls`,`defaultLanguage`,`usedLanguage`,`deleted`,`name`,`place`,`description`,`startDate`,`endDate`,`timezone`,`fullDay`,`showParticipants`,`requestDefiniteAnswer`,`status`,`attendingCount`,`isPublic`,`limitedParticipants`,`participationPermission`,`host`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("no insert statement of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            9 -> {
                val attachment = entity as Attachment
                statement.bindString(1, attachment.id)
                statement.text(2, attachment.serverId)
                statement.bindString(3, attachment.channelId)
                statement.text(4, attachment.name)
                statement.text(5, attachment.originalMimeType)
                // Enums are stored by name, as the attachment update adapter stores them.
                statement.text(6, attachment.contentType?.name)
                statement.number(7, attachment.length)
                statement.number(8, attachment.created)
                statement.number(9, attachment.modified)
                statement.text(10, attachment.downloadUrl)
                statement.text(11, attachment.localUri)
                statement.text(12, attachment.fileId)
                statement.text(13, attachment.storage?.name)
                statement.flag(14, attachment.storageAvailable)
                statement.text(15, attachment.webViewLink)
                statement.number(16, attachment.width?.toLong())
                statement.number(17, attachment.height?.toLong())
                statement.text(18, attachment.displayName)
                statement.number(19, attachment.orientation?.toLong())
            }
            11 -> {
                val upload = entity as AttachmentUpload
                statement.bindString(1, upload.id)
                statement.text(2, upload.attachmentId)
                statement.bindString(3, upload.channelId)
            }
            13 -> {
                val channelContact = entity as ChannelContact
                statement.bindString(1, channelContact.channelId)
                statement.bindString(2, channelContact.contactId)
                statement.flag(3, channelContact.active)
                statement.flag(4, channelContact.deleted)
            }
            15 -> {
                val draft = entity as ChannelDraft
                statement.bindString(1, draft.channelId)
                statement.bindString(2, draft.draft)
            }
            16 -> {
                val pin = entity as ChannelPinned
                statement.text(1, pin.channelId)
                statement.bindLong(2, pin.pinned.toLong())
            }
            19 -> {
                val contact = entity as Contact
                statement.bindString(1, contact.id)
                statement.bindLong(2, contact.updatedId)
                statement.text(3, contact.firstName)
                statement.text(4, contact.lastName)
                statement.bindString(5, contact.displayName)
                statement.flag(6, contact.active)
                statement.flag(7, contact.follow)
                statement.text(8, contact.email)
                statement.text(9, contact.status)
                statement.text(10, contact.company)
                statement.text(11, contact.jobTitle)
                statement.text(12, contact.department)
                statement.text(13, contact.mobile)
                statement.text(14, contact.phone)
                statement.text(15, contact.location)
                statement.text(16, contact.website)
                statement.text(17, contact.languages)
                statement.text(18, contact.homeTown)
                statement.text(19, contact.skype)
                statement.text(20, contact.xing)
                statement.text(21, contact.linkedin)
                statement.text(22, contact.twitter)
                statement.text(23, contact.facebook)
                statement.text(24, contact.office)
                statement.text(25, contact.education)
                statement.text(26, contact.interests)
                statement.text(27, contact.projects)
                statement.text(28, contact.expertise)
                statement.text(29, contact.about)
                statement.bindString(30, contact.displayNameInitials)
                statement.text(31, contact.color)
                statement.text(32, contact.avatar)
                statement.text(33, contact.birthday)
                statement.flag(34, contact.externalWorkspaceMember)
                statement.text(35, contact.slug)
                statement.bindLong(36, contact.interactions)
                // Stored as JSON, as the contact update statement stores it.
                statement.text(37, JsonMapParser.toJson(contact.customProperties))
                statement.text(38, contact.cover)
                statement.text(39, contact.room)
                statement.text(40, contact.haiiloPronouns)
                statement.flag(41, contact.hasMessagingPermission)
            }
            22 -> {
                val upload = entity as FileUpload
                statement.bindString(1, upload.id)
                statement.text(2, upload.serverUid)
                statement.bindString(3, upload.localUri)
                statement.text(4, upload.filename)
                statement.text(5, upload.contentType)
                statement.number(6, upload.length)
                statement.bindLong(7, upload.created)
                statement.number(8, upload.uploaded)
                statement.bindString(9, upload.uploadState.name)
                statement.bindLong(10, if (upload.sendOriginalFile) 1L else 0L)
            }
            28 -> {
                val link = entity as MessageAttachment
                statement.bindString(1, link.messageId)
                statement.bindString(2, link.attachmentId)
            }
            29 -> {
                val message = entity as Message
                statement.bindString(1, message.id)
                statement.text(2, message.serverId)
                statement.bindString(3, message.channelId)
                statement.text(4, message.message)
                // Stored through toString(), as the message update adapter stores it.
                statement.text(5, message.notificationType?.toString())
                statement.text(6, message.notificationArg1)
                statement.text(7, message.notificationArg2)
                statement.bindLong(8, message.created)
                statement.text(9, message.contact)
                statement.bindLong(10, message.updatedId)
                statement.bindString(11, message.syncingState.name)
                statement.flag(12, message.hasAttachments)
                statement.bindLong(13, if (message.deleted) 1L else 0L)
            }
            // The CoyoMemoryDatabase tables: columns in the order of their DAOs' UPDATE adapters.
            8 -> {
                val app = entity as AppResponse
                statement.bindString(1, app.id)
                statement.bindString(2, app.key)
                statement.text(3, app.displayName)
                statement.text(4, app.slug)
                statement.text(5, app.typeName)
                statement.flag(6, app.active)
                statement.text(7, app.senderId)
                statement.text(8, app.senderSlug)
                statement.text(9, app.senderType)
                statement.text(10, app.senderName)
                statement.text(11, app.rootFolderId)
                statement.text(12, app._permissions?.let { converters.appPermissionResponseAdapter.toJson(it) })
                statement.text(13, app.group)
                statement.text(14, app.settings?.let { converters.appSettingsResponseAdapter.toJson(it) })
                statement.text(15, app.defaultLanguage)
            }
            12 -> {
                val item = entity as SavedBookMarkItem
                statement.bindString(1, item.idBookmark)
                statement.number(2, item.created)
                statement.text(3, converters.senderItemToJson(item.author))
                statement.text(4, converters.senderItemToJson(item.recipient))
                statement.bindString(5, item.targetId)
                statement.bindString(6, item.targetType)
                statement.text(7, item.content)
                statement.text(8, item.message)
                statement.flag(9, item.readConfirmation)
                statement.flag(10, item.wasDeleted)
                statement.bindLong(11, item.totalElements)
                statement.flag(12, item.last)
                statement.bindLong(13, item.pageable)
                statement.bindString(14, item.itemType.name)
                statement.text(15, item.event?.let { converters.sharedEventDataAdapter.toJson(it) })
                statement.text(16, item.article?.let { converters.articleTimelineDataAdapter.toJson(it) })
                statement.text(17, item.page?.let { converters.timelinePageAdapter.toJson(it) })
                statement.text(18, item.workspace?.let { converters.timelinePageAdapter.toJson(it) })
                statement.text(19, item.relevantSharedData?.let { converters.sharedTargetDataResponseAdapter.toJson(it) })
                statement.bindString(20, item.targetItemId)
                statement.text(21, converters.joinAttachments(item.attachment))
                statement.text(22, converters.joinLinkPreviews(item.linkPreviews))
                statement.text(23, converters.joinVideoPreviews(item.videoPreviews))
                statement.text(24, item.storyTarget?.let { converters.storyTargetItemResponseAdapter.toJson(it) })
                statement.flag(25, item.isReadConfirmed)
                statement.text(26, item.teaserTitle)
                statement.text(27, item.teaserContent)
                statement.text(28, converters.joinTeaserMedia(item.teaserMedia))
                statement.text(29, item.surveyLink)
                statement.text(30, item.surveyButtonText)
                statement.text(31, item.title)
                statement.text(32, item.surveyType)
                statement.flag(33, item.isTimelinePoll)
            }
            17 -> {
                val comment = entity as Comment
                statement.bindString(1, comment.id)
                statement.text(2, comment.targetId)
                statement.text(3, comment.targetTypeName?.name)
                statement.text(4, comment.senderId)
                statement.bindLong(5, comment.created)
                statement.bindLong(6, comment.modified)
                statement.text(7, comment.message)
                statement.flag(8, comment.edited)
                statement.flag(9, comment.removed)
                statement.flag(10, comment.isReported)
                statement.text(11, converters.permissionsToJson(comment.permissions))
                statement.number(12, comment.subCommentCount?.toLong())
                statement.text(13, converters.likeCountToJson(comment.likeCountResponse))
                statement.text(14, comment.subscriptionToken)
                statement.text(15, comment.parentId)
                statement.flag(16, comment.subscribedForNotifications)
                statement.text(17, comment.translatedMessage)
                statement.flag(18, comment.isTranslationDisplayed)
                statement.flag(19, comment.isTranslatable)
            }
            21 -> {
                val file = entity as FileDetails
                statement.bindString(1, file.id)
                statement.bindString(2, file.senderId)
                statement.text(3, file.name)
                statement.text(4, file.displayName)
                statement.bindLong(5, file.created)
                statement.bindLong(6, file.modified)
                statement.text(7, file.typeName)
                statement.text(8, file.contentType)
                statement.text(9, file.description)
                statement.number(10, file.length)
                statement.flag(11, file.folder)
                statement.text(12, file.parentId)
                statement.flag(13, file.appRoot)
                statement.text(14, file.subscriptionToken)
                statement.text(15, converters.likeCountToJson(file.likeCountResponse))
                statement.number(16, file.commentCount?.toLong())
                statement.text(17, converters.permissionsToJson(file.permissions))
                statement.text(18, file.imageMetaData?.let { converters.imageMetaDataResponseAdapter.toJson(it) })
                statement.flag(19, file.subscribedForNotifications)
                statement.text(20, file.authorName)
                statement.text(21, converters.senderItemToJson(file.sender))
            }
            25 -> {
                val article = entity as LatestBlogArticle
                statement.bindString(1, article.articleId)
                statement.bindString(2, article.widgetId)
                statement.bindString(3, article.title)
                statement.bindString(4, article.senderName)
                statement.number(5, article.publishDate)
                statement.number(6, article.published)
                statement.number(7, article.created)
                statement.number(8, article.modified)
                statement.text(9, article.teaserImageWideFileId)
                statement.text(10, article.teaserImageWideSenderId)
                statement.text(11, article.appDisplayName)
                statement.text(12, article.articleTarget?.let { converters.articleTargetToJson(it) })
                statement.text(13, article.appTarget?.let { converters.articleTargetToJson(it) })
                statement.text(14, article.senderTarget?.let { converters.articleTargetToJson(it) })
                statement.text(15, article.teaserText)
            }
            26 -> {
                val files = entity as LatestFiles
                statement.text(1, files.appId)
                statement.text(2, files.widgetId)
                statement.text(3, converters.joinFileDetails(files.files))
                statement.bindString(4, converters.appResponseAdapter.toJson(files.app))
            }
            27 -> {
                val like = entity as LikeEntity
                statement.bindString(1, like.senderId)
                statement.bindString(2, like.senderSlug)
                statement.bindString(3, like.senderDisplayName)
                statement.text(4, like.senderType)
                statement.bindString(5, converters.imageUrlsToJson(like.imageUrls))
                statement.text(6, like.senderInitials)
                statement.text(7, like.senderColor)
                statement.bindLong(8, like.created)
                statement.bindLong(9, like.modified)
                statement.bindString(10, like.targetId)
                statement.bindString(11, like.targetType)
                statement.flag(12, like.isPublic)
                statement.flag(13, like.externalWorkspaceMember)
                statement.text(14, like.reactionType)
            }
            30 -> {
                val event = entity as Event
                statement.bindString(1, event.id)
                statement.bindString(2, event.slug)
                statement.bindString(3, event.typeName)
                statement.bindLong(4, event.created)
                statement.bindLong(5, event.modified)
                statement.bindString(6, event.displayNameInitials)
                statement.bindString(7, event.displayName)
                statement.bindString(8, event.color)
                statement.text(9, event.visibilityName)
                statement.text(10, event.imageUrls?.let { converters.imageUrlsToJson(it) })
                statement.text(11, event.defaultLanguage)
                statement.text(12, event.usedLanguage)
                statement.flag(13, event.deleted)
                statement.text(14, event.name)
                statement.text(15, event.place)
                statement.bindString(16, event.description)
                statement.bindString(17, event.startDate)
                statement.bindString(18, event.endDate)
                statement.bindString(19, event.timezone)
                statement.flag(20, event.fullDay)
                statement.flag(21, event.showParticipants)
                statement.flag(22, event.requestDefiniteAnswer)
                // The status by name, as EventListQuery reads it back.
                statement.text(23, event.status?.name)
                statement.bindLong(24, event.attendingCount.toLong())
                statement.flag(25, event.isPublic)
                statement.text(26, converters.participantsLimitToJson(event.limitedParticipants))
                statement.text(27, converters.participationPermissionToJson(event.participationPermission))
                statement.text(28, converters.senderItemToJson(event.host))
            }
            else -> throw IllegalArgumentException("no insert statement of kind $kind")
        }
    }

    private fun SupportSQLiteStatement.text(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindString(index, value)
    }

    private fun SupportSQLiteStatement.number(index: Int, value: Long?) {
        if (value == null) bindNull(index) else bindLong(index, value)
    }

    private fun SupportSQLiteStatement.flag(index: Int, value: Boolean?) {
        if (value == null) bindNull(index) else bindLong(index, if (value) 1L else 0L)
    }
}
