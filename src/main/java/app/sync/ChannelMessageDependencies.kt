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
)
