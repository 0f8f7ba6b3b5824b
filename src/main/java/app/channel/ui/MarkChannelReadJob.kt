/*
 * Marks the view model's current channel as read through its channel DAO wrapper. The call
 * suspends, so it must run inside a coroutine.
 */
package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel

class MarkChannelReadJob(
    private val viewModel: ChannelViewModel
) {

    suspend fun markRead() {
        viewModel.channelDaoWrapper.markRead(viewModel.channelId)
    }
}
