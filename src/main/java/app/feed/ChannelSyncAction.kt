/*
 * Turns one untyped value into a channel fetch, a channel save or a channel mapping, picked by the
 * fixed action number; each branch casts its input, so a mismatched value throws
 * ClassCastException.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse

class ChannelSyncAction(private val repository: ChatRepository, private val action: Int) : (Any?) -> Any? {

    // The action value selects which of the repository's channel callbacks this instance runs.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (action) {
        0 -> repository.coyoApi.getChannels(value as Int, null, true, null).toObservable()
        1 -> {
            repository.channelDaoWrapper.saveChannels((value as ContentResponse<ChannelResponse>).content)
            Unit
        }
        2 -> (value as ContentResponse<ChannelResponse>).content.map { channelResponse ->
            channelResponse.toChannel(repository.sharedPrefsStorage.userId)
        }
        // Actions 3 to 8 save one channel and return Unit; any other number saves it too but
        // returns the first saved result.
        3, 4, 5, 6, 7, 8 -> {
            repository.channelDaoWrapper.saveChannels(listOf(value as ChannelResponse))
            Unit
        }
        else -> repository.channelDaoWrapper.saveChannels(listOf(value as ChannelResponse))[0]
    }
}
