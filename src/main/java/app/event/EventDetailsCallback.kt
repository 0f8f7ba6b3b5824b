/*
 * Applies one untyped UI state value to the event details activity, and kind picks how that value
 * is read. For kind 0 the value is a Boolean, and true swaps the header for the error view, with a
 * retry wired through EventDetailsClickListener. For any other kind the value is an Event. Its
 * cover, date, time, title, pager tabs and reply button are then filled from the activity's
 * binding, view model and image loader. Both branches call usageTracker.hide() and make the detail
 * layout visible.
 */
package app.event

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.content.Event
import app.wiki.toDisplayDate
import app.wiki.toDisplayTime
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import app.views.setGone
import app.views.setVisible

/*
* Activity UI state response listener for the event details screen
* responsible for handling activity level UI state responses
* using kind for the case when reusing lambda with same signature
*/
class EventDetailsCallback(
    private val context: EventDetailsActivity,
    private val kind:Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when(kind){
            0 -> {
                // The cast throws ClassCastException for anything but a Boolean, including null,
                // since the target type is non-null.
                val hasShowLoader = p1 as Boolean
                context.usageTracker.hide()
                context.binding.eventDetailLayout.setVisible(true)

                // True means the error state: header content hidden, error container shown, reply
                // button hidden.
                if(hasShowLoader){
                    context.binding.eventSubCollapsingToolbarContent.setGone(true)
                    context.binding.eventErrorViewContainer.setVisible(true)

                    // This matches what ToolbarOffsetListener does on collapse: an action-colored
                    // icon, then onToolbarCollapsed. Here it runs without waiting for an app bar
                    // offset change.
                    context.binding.toolbar.navigationIcon?.let {
                        it.setTint(ContextCompat.getColor(context, R.color.action_color))
                    }

                    context.onToolbarCollapsed()
                    // The retry button reuses EventDetailsClickListener with kind 1, following the
                    // same kind-switch pattern as this class.
                    context.binding.eventErrorButton.setOnClickListener(EventDetailsClickListener(context,1))
                    context.binding.replyButton.setVisible(false)

                }
            }
            else -> {
                // This is a nullable cast, so a null value passes, but a non-null value that is
                // not an Event throws ClassCastException.
                val eventData : Event? = p1 as Event?
                context.binding.eventDetailLayout.setVisible(true)
                context.usageTracker.hide()
                eventData?.let { safeEvent ->
                    var embedded = context.binding
                    embedded.eventCoverImage.visibility = View.VISIBLE
                    // The placeholder is made INVISIBLE rather than GONE, so it keeps its layout
                    // space under the cover.
                    embedded.eventCoverPlaceholder.visibility = View.INVISIBLE
                    embedded.eventCoverOverlay.visibility = View.VISIBLE

                    //event media information
                    safeEvent.imageUrls?.cover?.let { url ->
                        context.imageLoader.loadThumbnail(url, "XL").into(context.binding.eventCoverImage)
                    }

                    //event time information
                    embedded.eventDateText.text = safeEvent.startDate.toDisplayDate(Locale.getDefault())
                    context.binding.eventTimeText.text = safeEvent.startDate.toDisplayTime(Locale.getDefault())

                    //event title information
                    embedded.collapsingToolbar.run {
                        title = safeEvent.name
                        val typeface = ResourcesCompat.getFont(this.context, R.font.bold)
                        setCollapsedTitleTypeface(typeface)
                        setExpandedTitleTypeface(typeface)
                    }
                    // Timeline access is decided once, here, and fixed into the new pager adapter.
                    // The adapter is also stored on the activity as eventTabAdapter.
                    val hasAccessToTimeline = context.viewModel.hasTimelineAccess(safeEvent)
                    val tabAdapter = EventDetailsPagerAdapter(context, safeEvent, hasAccessToTimeline)
                    context.eventTabAdapter = tabAdapter
                    embedded.eventViewPager.apply {
                        adapter = tabAdapter
                        //disable swiping between the pages
                        isUserInputEnabled = false
                        // ViewPager2 keeps up to two pages on each side of the current one
                        // attached, so switching tabs does not recreate them.
                        offscreenPageLimit = 2
                    }

                    // Position 0 is labelled as the description tab and every other position as
                    // the attendee tab. attach() keeps tab selection and pager position in sync.
                    TabLayoutMediator(context.binding.eventTabLayout, context.binding.eventViewPager) { tab, pos ->
                        tab.text = if (pos == 0) {
                            context.getString(R.string.event_tab_description)
                        } else {
                            context.getString(R.string.event_tab_attendee)
                        }
                    }.attach()

                    //configure tab layout styles
                    context.binding.eventTabLayout.run {
                        setSelectedTabIndicatorColor(ContextCompat.getColor(this.context, R.color.action_color))
                        tabGravity = TabLayout.GRAVITY_FILL
                        isSmoothScrollingEnabled = false
                    }
                }

                val button = context.binding.replyButton
                //past events do not show the reply button
                button.visibility = if (eventData!!.isPast()) View.GONE else View.VISIBLE

                // The label text comes from the repository, based on the event's current
                // participation status.
                button.text = context.viewModel.eventRepository.statusLabel(eventData.status)

                val isParticipationReady = eventData.isParticipationReady
                val eventNotPast = eventData.isOngoing()

                // The activity's setupReplyButton receives the participation-ready flag and
                // isOngoing as the not-past flag.
                context.setupReplyButton(button, isParticipationReady, eventNotPast, eventData)
            }
        }



    }
}
