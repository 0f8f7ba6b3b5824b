/*
 * Opens the clicked item's channel through the navigator, passing false as the second argument.
 */
package app.home.channels

import app.content.ChannelItem
import app.content.actions.IntentNavigator

class ChannelItemClickListener(
    private val navigator: IntentNavigator
) : ResultCallback {

    override fun onResult(channelItem: ChannelItem) {
        navigator.openChannel(channelItem.channel.channelItemChannel, false)
    }
}
