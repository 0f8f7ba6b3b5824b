/*
 * Routes a two-argument callback to one of several targets chosen by the integer kind, so one
 * function type can stand in for list-update listeners, an event refresh and a launchpad link
 * handler. Each branch casts target and both arguments to the types its kind expects, so a
 * mismatched pairing fails with a ClassCastException when invoked.
 */
package app.bookmark

import androidx.lifecycle.viewModelScope
import channel.attachments.AttachmentsAdapter
import com.quaranix.messenger.android.feature.events.EventListViewModel
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import app.event.EventListRefresher
import app.content.Event
import app.image.ImageListener
import kotlinx.coroutines.launch
import app.timeline2.TimelineDetailsViewHolder
import app.timeline2.TimelineItemViewHolder2

class ActionDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * For the list branches l is the item list and r is the Int that goes first to onItemsUpdated,
     * so callers must pass them in that swapped order.
     */
    override fun invoke(l: Any?, r: Any?): Unit {
        when (kind) {
            0 -> (target as MoreOptionsCallback).imageListener.onItemsUpdated(r as Int, l as List<*>)
            1 -> (target as AttachmentsAdapter).imageListener.onItemsUpdated(r as Int, l as List<*>)
            2 -> {
                val viewModel = target as EventListViewModel
                val status = l as EventStatus
                val event = r as Event?
                if (event != null) {
                    viewModel.viewModelScope.launch {
                        EventListRefresher(viewModel, event, status).run()
                    }
                }
            }
            3 -> (target as ImageListener).onItemsUpdated(r as Int, l as List<*>)
            4 -> (target as TimelineItemViewHolder2).showLikeSenders.onItemsUpdated(r as Int, l as List<*>)
            5 -> (target as TimelineDetailsViewHolder).showLikeSenders.onItemsUpdated(r as Int, l as List<*>)
            else -> {
                val activity = target as LaunchpadActivity
                val link = l as LaunchpadLink
                val category = r as String
                (activity.viewModel.value as LaunchpadViewModel)
                    .trackLinkClick("Launchpad", link, category)
                // A link with no url opens the empty string instead of skipping the call, and
                // tracking has already run by this point.
                activity.openRouter().openDeepLink(link.url ?: "")
            }
        }
    }
}
