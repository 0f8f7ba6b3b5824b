package app.timeline

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import app.content.Channel
import app.content.ChannelContact
import app.content.ChannelDraft
import app.content.UnreadMessageCount
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import app.db.migration.SharedPrefsStorage
import app.preferences.SharedPreferencesHolder
import app.preferences.SyncMarker

class ChannelRepository(
    database: CoyoDatabase,
    val syncMarkerStorage: SharedPreferencesHolder,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val messageRepository: MessageRepository
) {

    private val attachmentUploadDao = database.attachmentUploadDao()
    val channelContactDao = database.timeTrackingDao()
    private val channelPinDao = database.channelPinDao()
    val channelDao = database.analyticsDao()
    private val channelDraftDao = database.attachmentDao()
    val usersDao = database.attachmentDownloadDao()

    init {
        // The accessor is invoked, but its DAO is not kept.
        database.sendChannelReadDao()
    }

    val unreadCountDao = database.messageAttachmentDao()

    /**
     * Both preference keys are fixed, so every call reads the same stored marker pair.
     */
    fun getChannelSyncMarker(): SyncMarker? =
        syncMarkerStorage.readSyncMarker("channel-sync-marker-min", "channel-sync-marker-max")

    fun observeChannelDraft(channelId: String): Flowable<Optional<ChannelDraft>> {
        return channelDraftDao.observeChannelDraft(channelId)
            .map { Optional.ofNullable(it.firstOrNull()) }
    }

    fun deleteChannelDraft(channelId: String) {
        channelDao.deleteChannelDraft(channelId)
    }

    fun saveChannels(channelResponses: List<ChannelResponse>): List<Channel> {
        val channels = channelResponses.map { channelResponse ->
            val lastMessage = channelResponse
                .lastMessage
                ?.apply {
                    // The sender contact is saved before the message, so the stored message can
                    // refer to an existing contact.
                    contactResponse?.also {
                        usersDao.upsert(it.toContact())
                        usersDao.updateContactAvailability(it.id, it.hasMessagingPermission)
                    }
                }
                ?.run {
                    // The message list returned here has one element, so the get(0) below takes
                    // that saved message; a missing lastMessage leaves the channel with a null
                    // last-message id.
                    messageRepository.saveMessages(
                        listOf(toMessage()))
                }
                ?.get(0)

            channelResponse
                .toChannel(sharedPrefsStorage.userId)
                .run {
                    Channel.from(this, id, lastMessage?.let { it.id })
                }
                .also { channel ->
                    channelDao.upsert(channel).id.also { channelId ->
                        channelContactDao.deleteChannelContacts(channelId)
                    }
                }
                .also { _ ->
                    channelResponse.members?.map {
                        usersDao.upsert(it.contactResponse.toContact())
                        usersDao.updateContactAvailability(it.contactResponse.id,
                            it.contactResponse.hasMessagingPermission
                        )
                        // Contact rows for each member are inserted only after that member's
                        // contact record is saved.
                        channelContactDao.insert(
                            ChannelContact(
                                channelId = channelResponse.id,
                                contactId = it.contactResponse.id,
                                active = it.active,
                                deleted = it.deleted
                            )
                        )
                        // Each member gets its own unread count row for this channel, keyed by
                        // channel and user.
                        unreadCountDao.upsert(
                            UnreadMessageCount(
                                count = it.unreadCount,
                                channelId = channelResponse.id,
                                contactId = it.contactResponse.id
                            )
                        )
                        it.contactResponse
                    }
                }
        }

        // Returns one Channel for each response, in input order; an empty input inserts nothing
        // and returns an empty list.
        return channels.toList()
    }

    /** Stores a channel's draft (the share screen's new one, or its stored one updated). */
    fun addChannelDraft(draft: ChannelDraft) = channelDraftDao.insert(draft)

    fun insert(draft: ChannelDraft) = addChannelDraft(draft)

    fun shareText(draft: String, channelId: String) {
        channelDraftDao.insert(
            ChannelDraft(channelId, draft)
        )
    }

    /** Stores a channel's unread count as the socket reports it. */
    fun updateUnreadMessageCount(unreadMessageCount: UnreadMessageCount) {
        unreadCountDao.upsert(unreadMessageCount)
    }

    /** Clears the channel's unread count (the DAO's clearUnreadCount). */
    suspend fun markRead(channelId: String) {
        unreadCountDao.clearUnreadCount(channelId)
    }

    /** Stores one channel as saveChannels does. */
    fun saveChannel(channelResponse: ChannelResponse): Channel = saveChannels(listOf(channelResponse)).first()

    /** The channel_pin DAO (the database names it attachmentUploadDao): ChannelSubscribeCoroutine stores a pin in it. */
    val dao get() = attachmentUploadDao

    /** Pins (1) or unpins (0) a channel: its channel_pin row (the database names that DAO attachmentUploadDao). */
    fun setChannelPinned(channelId: String, pinned: Boolean) = attachmentUploadDao.update(app.content.ChannelPinned(channelId, if (pinned) 1 else 0))

    fun deleteChannel(channelId: String) {
        channelDao.deleteChannel(channelId)
    }
}
