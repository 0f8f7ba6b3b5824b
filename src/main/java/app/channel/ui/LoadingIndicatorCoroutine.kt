/*
 * After a 100 ms delay, shows the channel's loading indicator only if the given set of loading
 * channel ids contains this channel; a null or non-matching set hides it.
 */
package app.channel.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadingIndicatorCoroutine(
    private val fragment: ChannelActivity,
    private val loadingChannelIds: Set<String>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        val loadingIndicator = fragment.binding.loadingIndicator
        val set = loadingChannelIds
        loadingIndicator.visible = set != null && set.contains(fragment.channelId)
    }
}
