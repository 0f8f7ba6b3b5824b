package app.sync

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import io.reactivex.functions.Action

/**
 * The channel-updated event's completion (WebSocketEventHandler): kind 0 runs when no row of the channel is
 * stored yet (the updatedId lookup completed empty), so a channel the user was just added to is saved.
 */
class ChannelUpdateCallback(
	private val kind: Int,
	private val webSocketService: WebSocketService,
	private val channelResponse: ChannelResponse
) : Action {
	override fun run() {
		webSocketService.channelDaoWrapper.saveChannels(listOf(channelResponse))
	}
}
