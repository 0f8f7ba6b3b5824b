/*
 * Passes the given contact ids, nulls included, to the contact repository's interaction update.
 * The call suspends, so it must run inside a coroutine.
 */
package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel

class UpdateContactInteractionsJob(
    private val viewModel: ChannelViewModel,
    private val contactIds: List<String?>
) {

    suspend fun update() {
        viewModel.contactRepository.updateInteractions(contactIds)
    }
}
