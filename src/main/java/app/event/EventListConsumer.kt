/*
 * Picks a callback by type: 0 passes a string to the activity's base URL resolver; any other type
 * sends the clicked event's id to the view model.
 */
package app.event

import app.content.Event
import com.quaranix.messenger.android.feature.events.EventListActivity

class EventListConsumer(private val activity: EventListActivity,
		private val type: Int) : (Any?) -> Any? {
	override fun invoke(it: Any?): Any? = when (type) {
		0 -> activity.baseUrlResolver.resolveBaseUrl(it as String)
		else -> {
			activity.viewModel.onEventClicked((it as Event).id)
			Unit
		}
	}
}
