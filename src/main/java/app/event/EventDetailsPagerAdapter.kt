/*
 * Supplies the two pages of the event details pager. Each createFragment call builds a new
 * fragment whose arguments come from the constructor values: page 0 gets the whole event for the
 * info view, page 1 gets a timeline keyed by the event id, whose create permission is set from
 * timelineEnabled.
 */
package app.event

import android.os.Bundle
import app.content.Event
import app.news.FeedType
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.timeline2.TimelineFragment
import androidx.fragment.app.Fragment as Fragment2
import com.quaranix.messenger.android.feature.events.EventDetailsActivity

class EventDetailsPagerAdapter(fragmentActivity: EventDetailsActivity,
		private val eventDetails: Event,
		val timelineEnabled: Boolean) : FragmentStateAdapter(fragmentActivity) {
	override fun getItemCount(): Int {
		return 2
	}

	override fun createFragment(position: Int): Fragment2 {
		return when (position) {
			0 -> EventInfoFragment().also {
				val args = Bundle()
				args.putSerializable("event_details", eventDetails)
				it.setArguments(args)
			}
			1 -> TimelineFragment().also {
				val args = Bundle()
				args.putString("senderId", eventDetails.id)
				args.putSerializable("feedType", FeedType.EVENT_TIMELINE)
				args.putBoolean("createTimelineItemPermission", timelineEnabled)
				it.setArguments(args)
			}
			else -> Fragment2()
		}
	}
}
