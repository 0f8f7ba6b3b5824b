package app.sync

import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext

internal class ChannelMessagesSource(
    private val messageDaoWrapper: MessageRepository,
    coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    private val channelId: String
) : ChannelMessageSync(messageDaoWrapper, coyoApiInterface, dispatcher, channelId) {

    override val isEnabled: Boolean
        get() = true

    /**
     * More pages exist while no sync marker is stored yet or the marker's minimum synced id is
     * still at least zero.
     */
    override fun hasMore(): Boolean {
        val messagesSyncMarker = messageDaoWrapper.getChannelSafely(channelId)
        return messagesSyncMarker == BaseRegistrationCommands.getContactView() ||
            messagesSyncMarker.minLastSyncedUpdatedId > -1
    }

    /**
     * Only the FORWARD setting keeps this source paging.
     */
    override fun shouldContinue(value: ChatSettings): Boolean {
        return value == ChatSettings.FORWARD
    }

}
