package chat

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The step after a channel's deletion ran (CallbackDispatcher kind 7): the channel is gone, so the
 * channel screen (it observes channelDeleted) closes. The continuation is the compiled form's, unused.
 */
class ChannelUserTask(
    private val viewModel: ChannelViewModel,
    private val channelId: String,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.channelDeleted.postValue(true)
    }
}
