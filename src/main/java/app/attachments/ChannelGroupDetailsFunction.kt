/*
 * Reports the end of a group edit: kind 0 resets the group view state to NONE, and any other kind
 * reports the error and returns the state to EDITING.
 */
package app.attachments

import channelstate.ChannelGroupDetailsState
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel

class ChannelGroupDetailsFunction(val model: ChannelGroupDetailsViewModel, val kind: Int) :
        Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
            when (kind) {
                0 -> {
                    model.groupViewState.postValue(ChannelGroupDetailsState.NONE)
                    Unit
                }
                else -> {
                    // The argument must be a Throwable.
                    model.errorHandler.handleError(o as Throwable)
                    model.groupViewState.postValue(ChannelGroupDetailsState.EDITING)
                    Unit
                }
            }
}
