package app.sync

import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext

/**
 * Groups the message repository, API client and dispatcher that channel message syncs need.
 */
internal class ChannelMessageDependencies(
    val messageDaoWrapper: MessageRepository,
    val coyoApiInterface: CoyoApiInterface,
    val dispatcher: CoroutineContext
) {
    /** The sync ChatSyncer runs for a channel (as ChannelRegistrationTask builds it). */
    fun createHesitant(channelId: String): ChannelMessageSync =
        ChannelMessagesSource(messageDaoWrapper, coyoApiInterface, dispatcher, channelId)

    /** A sync that runs only once the channel has a stored sync marker. */
    fun create(channelId: String): ChannelMessageSync =
        ChannelMessageState(messageDaoWrapper, coyoApiInterface, dispatcher, channelId)
}
