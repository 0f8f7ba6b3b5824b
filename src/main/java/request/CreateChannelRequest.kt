package request

import app.timeline.options.StatusOption
import com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel
import java.util.concurrent.Callable

/**
 * The group creation's resource step: marks the screen busy (FIRST) before the request starts;
 * CreateGroupChannelAction kind 0 ends it.
 */
class CreateChannelRequest(val viewModel: CreateGroupChannelViewModel, val kind: Int) : Callable<Unit> {
    override fun call() {
        viewModel.viewState.setValue(StatusOption.FIRST)
    }
}
