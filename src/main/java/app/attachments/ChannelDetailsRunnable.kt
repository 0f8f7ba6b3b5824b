/*
 * Runs the leave chain's two actions: kind 0 clears the channel's unread count in viewModelScope,
 * and any other kind posts the LEFT view state.
 */
package app.attachments

import androidx.lifecycle.viewModelScope
import channelstate.ChannelDetailsState
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import kotlinx.coroutines.launch

class ChannelDetailsRunnable(val model: ChannelDetailsViewModel, val kind: Int) :
        io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                // The channel id is read when run() executes and passed into the coroutine.
                val currentChannel = model.channelId
                model.viewModelScope.launch { ChannelSaveCoroutine(model, currentChannel) }
            }
            else -> model.viewState.postValue(ChannelDetailsState.LEFT)
        }
    }
}
