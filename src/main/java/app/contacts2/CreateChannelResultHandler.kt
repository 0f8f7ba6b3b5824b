/*
 * Turns one step of channel creation into view-model updates, with the step chosen by action. 0
 * marks CreatingChannel, 1 wraps the response as ChannelCreated, and 2 passes a Throwable to the
 * error handler. Any other value records an analytics event.
 */
package app.contacts2

import app.util.toJson
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel
import com.quaranix.messenger.android.io.model.receive.ChannelResponse

class CreateChannelResultHandler(
        private val viewModel: CreateChannelContactsListViewModel,
        private val action: Int
)  : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(action) {
            0 -> {
                viewModel.selectedContacts.value = CreatingChannel
            }
            1 -> {
                // p1 must be a ChannelResponse here; the cast throws otherwise.
                p1 as ChannelResponse
                // The response is turned into a Channel using the stored userId.
                viewModel.selectedContacts.value = ChannelCreated(p1.toChannel(viewModel.sharedPrefsStorage.userId))
            }
            2 -> {
                viewModel.errorHandler.handleError(p1 as Throwable)
            }
            else -> {
                p1 as ChannelResponse
                viewModel.mixpanelManager.trackEvent("create_channel", mapOf("targetType" to "single").toJson())
            }
        }
    }
}
