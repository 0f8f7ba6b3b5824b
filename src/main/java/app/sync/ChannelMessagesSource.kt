/*
 * A channel message sync that is always enabled and keeps paging forward only. Its paging flags
 * come from the channel's stored sync marker, which is read again on each call.
 */
package app.sync

import app.content.MessagesSyncMarker
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext

internal class ChannelMessagesSource(
    messageDaoWrapper: MessageRepository,
    coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    channelId: String
) : ChannelMessageSync(messageDaoWrapper, coyoApiInterface, dispatcher, channelId) {

    /**
     * Unlike ChannelMessageState, this stays on even while the channel still has only the default
     * marker.
     */
    override fun isEnabled(): Boolean =
        true

    override fun hasMore(): Boolean {
        val messagesSyncMarker = messageDaoWrapper.getChannelSafely(channelId)
        return messagesSyncMarker == MessagesSyncMarker.lazyDefault.value ||
            messagesSyncMarker.minLastSyncedUpdatedId > -1
    }

    /**
     * Only ASC (forward) pages keep this source paging.
     */
    override fun shouldContinue(value: SortDirection?): Boolean {
        // A null direction is not ASC, so it stops paging.
        return value == SortDirection.ASC
    }

}
