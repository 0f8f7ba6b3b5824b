/*
 * Stores and reads chat messages and their attachment rows through DAOs taken once from the given
 * database. saveMessages is the shared write path: it keeps the local id of a message whose server
 * id is already stored, generates ids for "-1", marks server-known messages DELIVERED and upserts
 * them. assignPendingUploads builds on it inside one transaction, turning a channel's pending file
 * uploads into attachment rows linked to the saved message and to each upload.
 * saveMessagesWithAttachments also builds on it, either updating matching stored attachments or
 * relinking fresh copies. Every new id comes from uniquizer.generate().
 */
package app.timeline

import app.attachment.AttachmentTypeResolver
import app.channel.ui.MessageWithUploads
import app.content.AttachmentFileUpload
import app.content.AttachmentUpload
import app.content.Contact
import app.content.FileUpload
import app.content.Message
import app.content.MessageAttachment
import app.content.MessagesSyncMarker
import app.content.SyncingState
import app.core.TrackingMarker
import app.persistence.dao.AnalyticsDataDao
import app.persistence.dao.ChannelDao
import app.persistence.dao.CommentDao2
import app.persistence.dao.ContactDao2
import app.persistence.dao.MessageDao
import app.persistence.dao.StringKeyedListDao
import app.persistence.dao.SyncMarkerDao
import app.persistence.dao.UnreadMessageCountDao
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.DbException
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class MessageRepository(
    database: CoyoDatabase,
    private val uniquizer: TrackingMarker
) {
    val messageDao: MessageDao = database.channelDraftDao()
    private val conversationDao: ContactDao2 = database.attachmentDownloadDao()
    private val attachmentUploadDao: ChannelDao = database.analyticsDao()
    private val attachmentDao: StringKeyedListDao = database.syncMarkerDao()
    private val messageAttachmentDao: AnalyticsDataDao = database.channelContactDao()
    private val fileUploadDao: CommentDao2 = database.sendChannelReadDao()
    val channelDao: SyncMarkerDao = database.channelPinDao()
    private val pendingUploadDao: UnreadMessageCountDao = database.messageAttachmentDao()

    /**
     * The return inside the if leaves at once, so a channel with no stored messages yields the
     * current wall-clock milliseconds rather than zero; otherwise the first value of
     * getLatestCreated is returned.
     */
    suspend fun getLastMessageTime(channelId: String): Long {
        val lastTime = if (messageDao.getLatestCreated(channelId).isEmpty()) {
            return System.currentTimeMillis()
        } else {
            messageDao.getLatestCreated(channelId).first()
        }
        return lastTime
    }

    /**
     * Arguments go to the DAO as messageId first, then channelId; the flow emits whatever index
     * values that query produces.
     */
    fun observeMessageIndex(channelId: String, messageId: String): Flow<Int> {
        return messageDao.getMessageIndex3(messageId, channelId)
    }

    /**
     * A null lookup and any Throwable both fall back to the shared lazy default marker, so callers
     * never see null or an exception here.
     */
    fun getChannelSafely(channelId: String): MessagesSyncMarker {
        return try {
            channelDao.findByChannelId(channelId) ?: MessagesSyncMarker.lazyDefault.value
        } catch (ignored: Throwable) {
            MessagesSyncMarker.lazyDefault.value
        }
    }

    suspend fun getSendingMessages(): List<MessageWithUploads>
    {
        // The query yields one row per message and upload pair; grouping by message id gathers one
        // message's rows, and groupBy keeps the order in which ids first appear.
        val messages = messageDao.getMessagesWithSyncState2(SyncingState.SENDING).groupBy { it.message.id }

        return messages.map { entry ->
            val message = entry.value.first().message

            // Rows with a missing upload or file, or holding the default placeholders, are
            // dropped, so a SENDING message without real uploads is still returned with an empty
            // list.
            val uploads = entry.value
                .mapNotNull { relation ->
                    val upload = relation.attachmentUpload
                    val file = relation.fileUpload
                    if (upload == null || file == null || upload == AttachmentUpload.lazyDefault.value || file == FileUpload.EMPTY) {
                        null
                    } else {
                        AttachmentFileUpload(
                            upload, file
                        )
                    }
                }

            MessageWithUploads(message, uploads)
        }
    }

    // One transaction: the app's sender (ChannelScope) sees the message only with its uploads linked.
    fun assignPendingUploads(message: Message) = messageDao.database.runInTransaction<Unit> {
        // Only the returned copy is used for linking, since its id can differ from message.id when
        // the server id is already stored or the id was "-1".
        val saveAttachmentResults =
            saveMessages(listOf(message))
        val savedMessage = saveAttachmentResults.first()

        val channelId = message.channelId

        // The order of this list matters: attachments are later paired with uploads by position.
        val uploads = findPendingUploads(channelId)

        val attachments = uploads
            .map { upload ->

                val file = upload.fileUpload
                // Each pending file becomes an attachment with a fresh id; a null length is stored
                // as 0, and both downloadUrl and localUri take the file's local uri.
                Attachment(
                    id = uniquizer.generate(),
                    serverId = file.serverUid,
                    channelId = upload.attachmentUpload.channelId,
                    name = file.filename,
                    originalMimeType = file.contentType,
                    contentType = AttachmentTypeResolver.fromMimeType(file.contentType),
                    length = file.length ?: 0L,
                    created = file.created,
                    downloadUrl = file.localUri,
                    localUri = file.localUri
                )
            }
            .map { attachment ->

                val attachmentId = if (attachment.id == "-1") uniquizer.generate() else attachment.id

                // the stored copy is marked as held in local blob storage; the returned one keeps the original fields
                insertAttachment(
                    Attachment(
                        id = attachmentId,
                        serverId = attachment.serverId,
                        channelId = attachment.channelId,
                        name = attachment.name,
                        originalMimeType = attachment.originalMimeType,
                        contentType = attachment.contentType,
                        length = attachment.length,
                        created = attachment.created,
                        downloadUrl = attachment.downloadUrl,
                        localUri = attachment.localUri,
                        storage = AttachmentStorage.LOCAL_BLOB_STORAGE,
                        storageAvailable = true
                    )
                )
                // The returned attachment carries the id of the row just inserted, so the link and
                // upload assignment below point at that row.
                Attachment.withId(attachment, attachmentId)
            }

        // zip pairs by position and stops at the shorter list.
        attachments
            .filterNot { it == Attachment.EMPTY }
            .zip(uploads)
            .forEach { (attachment, attachmentUpload) ->
                insertMessageAttachment(savedMessage.id, attachment.id)
                // This throws DbException unless exactly one upload row changed, and the exception
                // propagates out of runInTransaction.
                assignAttachmentToUpload(attachment.id, attachmentUpload.fileUpload.uploadId)
            }
    }

    /** The channel's stored messages deleted (a group channel left, as the live socket reports it). */
    fun deleteAllChannelMessages(channelId: String) =
        messageDao.database.openHelper.writableDatabase.delete("message", "channelId = ?", arrayOf(channelId))

    /** The attachments stored for the message. */
    fun getAttachmentsForMessage(messageId: String): List<Attachment> = attachmentDao.findByKey(messageId)

    private fun findPendingUploads(channelId: String): List<AttachmentFileUpload> {
        return fileUploadDao.findPendingUploads(channelId)
    }

    private fun insertAttachment(attachment: Attachment) {
        attachmentDao.insert(attachment)
    }

    /**
     * The returned list has the same length and order as the input, which
     * saveMessagesWithAttachments relies on when pairing by index.
     */
    fun saveMessages(messages: List<Message>): ArrayList<Message> {
        // messages already stored under the same server id keep their local id
        val knownMessages = messages.map {
            // Messages without a server id skip the lookup and count as unknown.
            val knownMessage = if (it.serverId == null)
                null
            else
                messageDao.fetchMessageByServerUid(it.serverId)
            knownMessage ?: Message.DEFAULT
        }
        val idMessages = messages
            .zip(knownMessages)
            .mapTo(ArrayList(messages.size)) { (message, knownMessage) ->
                val id = when (knownMessage) {
                    // For example, an unknown message with id "-1" gets a generated id, one with
                    // id "m7" keeps "m7", and a message whose server id is already stored takes
                    // that row's id whatever its own id is.
                    Message.DEFAULT -> if (message.id == "-1") uniquizer.generate() else message.id
                    else -> knownMessage.id
                }
                // Having a server id means the message is DELIVERED whatever state it came with;
                // local-only messages keep their state.
                val syncingState = if (message.serverId == null)
                    message.syncingState
                else
                    SyncingState.DELIVERED
                Message(
                    id = id,
                    serverId = message.serverId,
                    channelId = message.channelId,
                    message = message.message,
                    notificationType = message.notificationType ,
                    notificationArg1 = message.notificationArg1 ,
                    notificationArg2 = message.notificationArg2 ,
                    created = message.created,
                    contact = message.contact,
                    updatedId = message.updatedId,
                    syncingState = syncingState,
                    hasAttachments = message.hasAttachments,
                    deleted = message.deleted
                )
            }

        // All messages are written in one upsert call.
        messageDao.upsert(idMessages)

        return idMessages
    }

    private    fun insertMessageAttachment( messageId: String, attachmentId: String)
    {
        messageAttachmentDao.insert( MessageAttachment(messageId = messageId, attachmentId = attachmentId))
    }

    /**
     * A result of 0 (no matching upload) or more than 1 raises DbException; only 1 is returned.
     */
    private fun assignAttachmentToUpload(attachmentId: String?, uploadId: String?): Int

    {
        val updated = fileUploadDao.assignAttachmentToUpload(attachmentId, uploadId)
        if (updated != 1) {
            throw DbException("Error assigning upload to attachment")
        }

        return updated
    }

    fun saveMessagesWithAttachments(
        contacts: List<Contact>,
        messagesWithAttachments: Map<Message, List<Attachment>>
    ): ArrayList<Message> {
        // Saved messages line up with the map's key order, which the index loop below depends on.
        val savedMessages = saveMessages(messagesWithAttachments.keys.toList())
        // A size mismatch is only logged; processing continues, and the getOrNull fallback below
        // covers the missing indices.
        if (messagesWithAttachments.size != savedMessages.size) {
            Timber.e(
                IllegalStateException(
                    "Messages: " + messagesWithAttachments.size + ", but saved messages: " + savedMessages.size
                )
            )
        }

        // Contacts are inserted after the messages and before any attachment is touched.
        conversationDao.insert(contacts)

        for ((index, keyedAttachments) in messagesWithAttachments.entries.withIndex()) {
            val message = keyedAttachments.key
            val remoteAttachments = keyedAttachments.value
            val messageId = savedMessages.getOrNull(index)?.id ?: message.id
            // Attachments are looked up by the id that saveMessages assigned, which matches the
            // stored message row even when the id was replaced (a "-1" id or a known server id).
            val existingAttachments = attachmentDao.findByKey(messageId)

            // try to update existing attachments
            val matchingAttachments = existingAttachments.map { existingAttachment ->
                val matchingRemoteAttachment = remoteAttachments.firstOrNull {
                    // Matching uses length and name only, and the first remote hit wins, so two
                    // stored attachments with equal name and length map to the same remote one.
                    it.length == existingAttachment.length &&
                            it.name == existingAttachment.name
                }
                Pair(existingAttachment, matchingRemoteAttachment)
            }

            // True only when the stored and remote counts agree, each stored attachment found a
            // different remote one and none is null; for example, stored (10,"a"),(20,"b") against
            // remote (10,"a"),(20,"b") passes, while adding a third remote attachment fails on the
            // counts.
            val areAttachmentsAlreadyPresent =
                matchingAttachments.size == remoteAttachments.size &&
                        matchingAttachments.size == existingAttachments.size &&
                        matchingAttachments
                            .map { it.first }
                            .distinct()
                            .size == remoteAttachments.size &&
                        matchingAttachments
                            .map { it.second }
                            .distinct()
                            .size == remoteAttachments.size &&
                        matchingAttachments.map { it.second }
                            .filterNotNull()
                            .size == remoteAttachments.size

            if (areAttachmentsAlreadyPresent) {


                matchingAttachments.forEach {
                    val (existingAttachment, remoteAttachment) = it


                    val attachmentId = existingAttachment.id
                    // When neither the remote nor the stored value exists, an empty string is
                    // written.
                    val serverId = remoteAttachment?.serverId ?: existingAttachment.serverId ?: ""
                    val downloadUrl =
                        remoteAttachment?.downloadUrl ?: existingAttachment.downloadUrl ?: ""
                    attachmentDao.updateFileServerId(attachmentId, serverId, downloadUrl )
                }
            } else {
                // delete the current links
                messageAttachmentDao.deleteMessageAttachments(messageId)

                // insert new attachments and create links
                val attachmentsWithNewIds = remoteAttachments.map { attachment ->
                    Attachment.withId(attachment, uniquizer.generate())
                }
                // Each remote attachment gets a newly generated id whatever id it arrived with, so
                // repeated syncs insert new rows rather than overwrite old ones.
                attachmentsWithNewIds.forEach { attachment ->
                    insertAttachment(attachment)
                    insertMessageAttachment(messageId, attachment.id)
                }
            }
        }

        // The result is the list from saveMessages, with ids as stored, not the original map keys.
        return savedMessages
    }



}
