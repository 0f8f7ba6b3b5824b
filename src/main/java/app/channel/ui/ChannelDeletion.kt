package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import io.reactivex.Completable
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/**
 * The channel screen's leave-and-delete chain (ChannelDialogClickListener): kind 0 shows the progress
 * while the request runs and is the chain's resource (the disposer hides it again).
 */
class ChannelViewModelSupplier(private val viewModel: ChannelViewModel, private val kind: Int) : Callable<Any> {
    override fun call(): Any {
        viewModel.progressVisible.postValue(true)
        return Unit
    }
}

/** Kind 0: removes the user from the channel on the server (the channel then leaves the list). */
class DeleteChannelFunction(
    private val viewModel: ChannelViewModel,
    private val channelId: String,
    private val userId: String,
    private val kind: Int,
) : (Any?) -> Completable {
    override fun invoke(resource: Any?): Completable = viewModel.channelsRepository.removeUserFromChannel(channelId, userId)
}

/** The chain's completion: nothing more to do here (the disposer and the archived message follow up). */
class DeleteChannelCallback(private val kind: Int) : Action {
    override fun run() {}
}
