/*
 * No-argument callback chosen by type: 0 triggers back navigation and returns Unit; any other type
 * returns the activity's image loader.
 */
package app.event

import com.quaranix.messenger.android.feature.events.EventListActivity

class EventListThunk(private val activity: EventListActivity,
		private val type: Int) : () -> Any? {
	override fun invoke(): Any? = when (type) {
		0 -> {
			activity.onBackPressedDispatcher.onBackPressed()
			Unit
		}
		else -> activity.imageLoader
	}
}
