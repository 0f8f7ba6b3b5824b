/*
 * A function object whose behaviour is chosen by kind. Kind 0 marks the channel muted through the
 * repository and returns the live subscription. Any other kind builds the channel's preview-status
 * Single, maps it, moves it to the main scheduler and forwards each success to the channel state.
 */
package app.channel.ui

import common.CallbackAdapter
import app.channel.ui.ChannelViewModelFunction as ChannelViewModelCallback
import io.reactivex.internal.functions.Functions
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

class ChannelViewModelAction(
    val viewModel: ChannelViewModel,
    val channelId: String,
    val url: String,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val completable = viewModel.channelsRepository.setChannelMuted(channelId, url)
                // Throws before anything is subscribed when no main-thread scheduler is set.
                val scheduler = viewModel.mainThreadScheduler ?: throw NullPointerException("scheduler is null")
                val observed = completable.ignoreElement().observeOn(scheduler)
                return observed.subscribe(Functions.EMPTY_ACTION, CallbackAdapter(6, ChannelViewModelCallback(viewModel, 3)))
            }
            else -> {
                val single = viewModel.channelsRepository.getPreviewStatus(channelId, url)
                val scheduled = single.map(CallbackAdapter(9, ChannelViewModelCallback(viewModel, 5)))
                        .observeOn(viewModel.mainThreadScheduler)
                // The Single is returned unsubscribed, so nothing runs until the caller subscribes
                // to it.
                return scheduled.doOnSuccess(CallbackAdapter(7, ResultForwarder(viewModel.channelState, 3)))
            }
        }
    }

}
