/*
 * Routes the group channel creation callbacks of CreateGroupChannelViewModel through one function
 * type. Branch 0 sets the view state to SECOND. Branch 1 publishes a Done state with the response
 * converted to a channel for the stored user id. Branch 2 hands a failure to the error handler.
 * Any other i starts message syncing for the new channel and tracks a create_channel event. Each
 * branch casts p1 to the type it expects, so a mismatched argument throws ClassCastException, and
 * each returns Unit.
 */
package app.timeline.options

import client.connect.EventProperties
import com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel
import com.quaranix.messenger.android.io.model.receive.ChannelResponse

// i selects which of the view model callbacks this instance runs.
class CreateGroupChannelAction(
    private val model: CreateGroupChannelViewModel,
    private val i: Int,
) : (Any?) -> Any
{
    override fun invoke(p1: Any?): Any {
        when(i) {
            0 -> {
                val it = p1 as Unit
                model.viewState.setValue(StatusOption.SECOND)
                return Unit
            }
            1 -> {
                val it = p1 as ChannelResponse
                model.viewState.setValue(
                    Done(
                        it.toChannel(model.sharedPrefsStorage.userId)
                    )
                )
                return Unit
            }
            2 -> {
                val it = p1 as Throwable
                model.errorHandler.handleError(it)
                return Unit
            }
            else -> {
                val it = p1 as ChannelResponse
                val channel = it.toChannel(model.sharedPrefsStorage.userId)
                // Syncing is keyed by the converted channel's id and started with the view model's
                // job.
                model.messagesSyncerFactory.create(channel.id)
                    .start(model.job)
                model.mixpanelManager.trackEvent("create_channel", EventProperties.of(mapOf("targetType" to "group")))
                return Unit
            }
        }
    }
}
