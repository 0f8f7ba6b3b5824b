package app.channel.ui

import app.channel.ui.ChannelActivity as ChatFragment
import kotlinx.coroutines.launch

/**
 * Another version's chat screen callback (ChatUiUpdater's ObserverFunction kind 4: a job over a set of
 * ids, ChannelDao, which is nowhere), moved verbatim out of ChatUiUpdater.kt; no app file builds this kind.
 */
class ChatUiUpdaterLibraryParts(private val chatFragment: ChatFragment, private val id: Int) : (Any?) -> Unit {
    override fun invoke(maybeValue: Any?) {
        when (id) {
            4 -> {
                val idSet = maybeValue as Set<*>
                // Any earlier job is cancelled first, so only the latest id set is processed.
                chatFragment.pendingJob?.cancel()
                chatFragment.pendingJob = chatFragment.launch { ChannelDao(chatFragment, idSet)() }
            }
        }
    }
}
