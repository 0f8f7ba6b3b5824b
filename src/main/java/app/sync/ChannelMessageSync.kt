/*
 * Syncs one channel's messages with the API and stores them locally. fetchPage, fetchLatest and
 * fetchInitial build the requests. parseItems stores each returned page with its attachments and
 * contacts, then widens the channel's stored sync marker to cover what was inserted. Markers are
 * read from the repository before each request and written back after each page, so each fetch
 * starts from where the last parsed page left the marker. start opens the page channel and only
 * drains it, leaving all storage to parseItems.
 */
package app.sync

import app.content.Contact
import app.content.Message
import app.content.MessagesSyncMarker
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.logging.Logger
import markers.calculateSyncRange
import kotlin.coroutines.CoroutineContext

/**
 * Subclasses fix channelId when they are built; every request and the channel check in parseItems
 * use it.
 */
internal abstract class ChannelMessageSync(
    val messageDaoWrapper: MessageRepository,
    val coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    val channelId: String
) : SyncRepository(dispatcher) {

    final override fun fetchPage(
        direction: SortDirection,
        lastId: Long?,
        lastUpdatedId: Long?
    ): Deferred<retrofit2.Response<ContentResponse<MessageResponse>>> = async {
        // The page is sorted in the direction's order; lastId is the lower bound and
        // lastUpdatedId the upper one (FetchMessagesContinuation).
        FetchMessagesContinuation(this@ChannelMessageSync, direction, lastId, lastUpdatedId)()
    }

    final override fun fetchLatest(): Deferred<retrofit2.Response<ContentResponse<MessageResponse>>> {
        // The marker is read here in the calling thread, before async starts, so the request uses
        // the marker as stored at call time.
        val marker = messageDaoWrapper.getChannelSafely(channelId)
        return async {
            // Asks for up to 200 messages ordered by ascending updatedId and bounded below by the
            // stored max marker; page, search term and upper bound are left unset.
            coyoApiInterface.getMessages(
                channelId = channelId,
                pageSize = 200,
                orderBy = "updatedId,ASC",
                minUpdatedId = marker.maxLastSyncedUpdatedId, page = null, searchTerm = null, maxUpdatedId = null
            )
        }
    }

    /**
     * The newest messages below the stored min marker, newest first (FetchUpdatedMessagesContinuation);
     * subclasses may override this one, but not fetchLatest.
     */
    override fun fetchInitial(): Deferred<retrofit2.Response<ContentResponse<MessageResponse>>> {
        // As in fetchLatest, the marker is read before the coroutine starts.
        val marker = messageDaoWrapper.getChannelSafely(channelId)
        return async {
            FetchUpdatedMessagesContinuation(this@ChannelMessageSync, marker)()
        }
    }

    /**
     * Returns an empty list when the body is null or has no content; the unchecked cast relies on
     * the response coming from one of the fetch methods above.
     */
    final override fun parseItems(response: retrofit2.Response<*>): List<Message> {
        (response.body() as ContentResponse<MessageResponse>?)?.content?.let { messages ->
            val isSend = response.isSuccessful &&
                    response.orderOf() == SortDirection.DESC
            // Each message is paired with its attachments, or an empty list when none were sent;
            // attachments take the message's own channelId.
            val messageAttachments = messages.associate { message ->
                Pair(
                    message.toMessage(),
                    message.attachmentResponse?.map {
                        it.toAttachment(message.channelId)
                    } ?: emptyList()
                )
            }
            // One contact per message in response order, with Contact.EMPTY where no contact was
            // sent, so this list stays as long as the message list.
            val contacts = messages.map { message ->
                message.contactResponse?.toContact() ?: Contact.EMPTY
            }
            // The repository's result, not the raw response, is what parseItems returns and what
            // the new marker range is built from.
            val insertedMessages = messageDaoWrapper.saveMessagesWithAttachments(
                contacts,
                messageAttachments
            )
            try {
                // An inserted message from another channel throws before the marker is touched;
                // the catch below logs it and rethrows.
                insertedMessages.forEach { message ->
                    if (message.channelId != channelId) {
                        throw IllegalArgumentException("Contains message with wrong channelId")
                    }
                }

                // Read again after the save so the range extends the values stored now.
                val marker = messageDaoWrapper.getChannelSafely(channelId)
                // The new range is built from the stored min and max and the inserted messages;
                // isSend is true only for a successful backward (DESC) page.
                val ids = calculateSyncRange(
                    marker.minLastSyncedUpdatedId,
                    marker.maxLastSyncedUpdatedId,
                    insertedMessages,
                    isSend
                )
                
                // Persisting the range is what lets later fetchLatest and fetchInitial calls start
                // where this page ended.
                messageDaoWrapper.channelDao.insert(
                    MessagesSyncMarker(
                        channelId = channelId,
                        minLastSyncedUpdatedId = ids.first,
                        maxLastSyncedUpdatedId = ids.second
                    )
                )
                MessagesSyncMarker(
                    channelId = channelId,
                    minLastSyncedUpdatedId = ids.first,
                    maxLastSyncedUpdatedId = ids.second
                )
            } catch (e: Exception) {
                // Rethrown so the caller sees the failure; when it happens before the insert, the
                // stored marker stays unchanged.
                Logger.error("Exception while storing message sync marker.", e)
                throw e
            }
            return insertedMessages
        }
        return emptyList()
    }

    /** Starts the sync under the caller's job without waiting: each page is stored as it is parsed, the channel only drained. */
    fun start(job: kotlinx.coroutines.Job) {
        val pages = openChannel(job)
        // The empty loop keeps pulling pages until the channel closes; start itself returns at
        // once.
        launch { for (page in pages) { } }
    }
}
