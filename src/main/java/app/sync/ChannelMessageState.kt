package app.sync

import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext

internal class ChannelMessageState(
    private val messageDaoWrapper: MessageRepository,
    coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    private val channelId: String
) : ChannelMessageSync(messageDaoWrapper, coyoApiInterface, dispatcher, channelId) {

    /**
     * Same rule as the source variant: an unsynced channel or a non-negative minimum id means more
     * to load.
     */
    override fun hasMore(): Boolean {
        val messagesSyncMarker = messageDaoWrapper.getChannelSafely(channelId)
        return messagesSyncMarker == BaseRegistrationCommands.getContactView() ||
            messagesSyncMarker.minLastSyncedUpdatedId > -1
    }

    /**
     * Disabled until a sync marker other than the default contact view exists for the channel.
     */
    override val isEnabled: Boolean
        get() {
            val messagesSyncMarker = messageDaoWrapper.getChannelSafely(channelId)
            return messagesSyncMarker != BaseRegistrationCommands.getContactView()
        }

}
