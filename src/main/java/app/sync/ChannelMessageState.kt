/*
 * Gives a channel's message sync its paging flags from the channel's stored sync marker, which is
 * read again through getChannelSafely on every call. With the default marker it reports more pages
 * but stays disabled.
 */
package app.sync

import app.content.MessagesSyncMarker
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext

internal class ChannelMessageState(
    messageDaoWrapper: MessageRepository,
    coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    channelId: String
) : ChannelMessageSync(messageDaoWrapper, coyoApiInterface, dispatcher, channelId) {

    /**
     * There are more pages while the marker equals the default marker or its
     * minLastSyncedUpdatedId is 0 or more; -1 ends paging.
     */
    override fun hasMore(): Boolean {
        val messagesSyncMarker = messageDaoWrapper.getChannelSafely(channelId)
        return messagesSyncMarker == MessagesSyncMarker.lazyDefault.value ||
            messagesSyncMarker.minLastSyncedUpdatedId > -1
    }

    /**
     * Disabled until a sync marker other than the default marker exists for the channel.
     */
    override fun isEnabled(): Boolean
        {
            val messagesSyncMarker = messageDaoWrapper.getChannelSafely(channelId)
            return messagesSyncMarker != MessagesSyncMarker.lazyDefault.value
        }

}
