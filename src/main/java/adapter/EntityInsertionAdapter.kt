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

    override fun createQuery(): String = when (kind) {
        9 -> "INSERT OR REPLACE INTO `attachment` (`id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `attachment_upload` (`id`,`attachmentId`,`channelId`) VALUES (?,?,?)"
        13 -> "INSERT OR REPLACE INTO `channel_contact` (`channelId`,`contactId`,`active`,`deleted`) VALUES (?,?,?,?)"
        15 -> "INSERT OR REPLACE INTO `channel_draft` (`channelId`,`draft`) VALUES (?,?)"
        16 -> "INSERT OR REPLACE INTO `channel_pin` (`channelId`,`pinned`) VALUES (?,?)"
        19 -> "INSERT OR REPLACE INTO `contact` (`id`,`updatedId`,`firstName`,`lastName`,`displayName`,`active`,`follow`,`email`,`status`,`company`,`jobTitle`,`department`,`mobile`,`phone`,`location`,`website`,`languages`,`homeTown`,`skype`,`xing`,`linkedin`,`twitter`,`facebook`,`office`,`education`,`interests`,`projects`,`expertise`,`about`,`displayNameInitials`,`color`,`avatar`,`birthday`,`externalWorkspaceMember`,`slug`,`interactions`,`customProperties`,`cover`,`room`,`haiiloPronouns`,`hasMessagingPermission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        22 -> "INSERT OR REPLACE INTO `file_upload` (`id`,`serverUid`,`localUri`,`filename`,`contentType`,`length`,`created`,`uploaded`,`uploadState`,`sendOriginalFile`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        28 -> "INSERT OR REPLACE INTO `message_attachment` (`messageId`,`attachmentId`) VALUES (?,?)"
        29 -> "INSERT OR REPLACE INTO `message` (`id`,`serverId`,`channelId`,`message`,`notificationType`,`notificationArg1`,`notificationArg2`,`created`,`contact`,`updatedId`,`syncingState`,`hasAttachments`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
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
