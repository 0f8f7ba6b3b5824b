package app.channel.ui

import app.timeline.CallbackAdapter
import app.store.FunctionAdapter
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

class ChannelViewModelAction(
    val viewModel: ChannelViewModel,
    val channelId: String,
    val url: String,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // Kind 0 sets the mute state and reports back on the main thread scheduler. Any other kind
        // loads the preview status and forwards it to channelState.
        when (kind) {
            0 -> {
                val completable = viewModel.channelsRepository.setChannelMuted(channelId, url)
                // A missing scheduler fails here with an explicit message instead of failing later
                // inside the chain.
                val scheduler = viewModel.mainThreadScheduler ?: throw NullPointerException("scheduler is null")
                val observed = cp.e_2(1, completable, scheduler)
                return cp.j_2(observed, CallbackAdapter(6, ChannelViewModelCallback(viewModel, 3)), zo.f_2.c)
            }
            else -> {
                val single = viewModel.channelsRepository.getPreviewStatus(channelId, url)
                val scheduled = hp.k_2(single, FunctionAdapter(9, ChannelViewModelCallback(viewModel, 5)), 1)
                        .d(viewModel.mainThreadScheduler)
                return hp.h_2(scheduled, CallbackAdapter(7, ResultForwarder(viewModel.channelState, 3)), 0)
            }
        }
    }

}
