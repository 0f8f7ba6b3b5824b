/*
 * When run as a coroutine, records the view model's current channel as pinned by inserting a
 * ChannelPinned row with the value 1 through the channel DAO.
 */
package app.channel.ui

import app.content.ChannelPinned
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import kotlinx.coroutines.CoroutineScope

class ChannelSubscribeCoroutine(
    private val viewModel: ChannelViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.channelDaoWrapper
        val channelId = viewModel.channelId
        repository.dao.insert(ChannelPinned(channelId, 1))
    }
}
