/*
 * Packs four channel-list steps into one function object chosen by the action code: starting a
 * prefetch, clearing the refreshing flag, reporting an error, or publishing a paged list into the
 * mediator.
 */
package app.home.channels

import androidx.paging.PagedList
import app.content.ChannelItem
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel

class ChannelPrefetchFunction(
    private val viewModel: ChannelListViewModel,
    private val action: Int,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        return when (action) {
            0 -> {
                value as Unit
                viewModel.channelsRepository.prefetchChannels()
            }
            1 -> {
                value as Unit?
                viewModel.stateLiveData.postValue(false)
                Unit
            }
            2 -> {
                // A null throwable fails the !! check with a NullPointerException before the
                // handler runs.
                viewModel.viewModelErrorHandler.handleError((value as Throwable?)!!)
                Unit
            }
            else -> {
                viewModel.mediatorLiveData.setValue(value as PagedList<ChannelItem>?)
                Unit
            }
        }
    }
}
