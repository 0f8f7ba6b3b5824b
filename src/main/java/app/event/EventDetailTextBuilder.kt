/*
 * Turns an event's times and the view model's string resources into the texts of the event detail
 * screen and stores them as one model in the view model's event state. run checks whether start
 * and end fall on the same display day, derives the date and time texts from that and the full-day
 * flag, then writes them with fixed labels and a pluralised attendee count.
 */
package app.event

import app.content.Event
import app.core.formatDate
import app.wiki.toDisplayDate as formatDay
import app.wiki.toDisplayTime as formatTime
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import java.util.Locale
import kotlinx.coroutines.flow.update

class EventDetailTextBuilder(
    private val event: Event,
    private val viewModel: EventDetailViewModel,
) {
    fun run() {
        val locale = Locale.getDefault()
        // Start and end fall on the same day, so one date with a time range is shown
        val isSameDay = event.startDate.formatDay(locale) == event.endDate.formatDay(locale)
        // Full-day events get no time, same-day events get a start-to-end range, and multi-day
        // events get only the start time here, with their end time going to endTimeText; e.g.
        // 10:00 to 12:00 on one day gives the range and an empty end time.
        val timeText = when {
            event.fullDay -> ""
            isSameDay -> viewModel.getString(
                R.string.event_start_end_time,
                event.startDate.formatTime(locale) ?: "",
                event.endDate.formatTime(locale) ?: "",
            )
            else -> event.startDate.formatTime(locale)
        }
        // On different days both dates are wrapped in starts/ends phrases; on one day the start
        // date stands alone and endDate stays null.
        val startDateText = if (!isSameDay) {
            viewModel.getString(R.string.event_starts_date, event.startDate.formatDate("EEEE, dd. MMM", locale) ?: "")
        } else {
            event.startDate.formatDate("EEEE, dd. MMM", locale)
        }
        val endTimeText = if (isSameDay || event.fullDay) "" else event.endDate.formatTime(locale)
        val endDateText = if (!isSameDay) {
            viewModel.getString(R.string.event_ends_date, event.endDate.formatDate("EEEE, dd. MMM", locale) ?: "")
        } else {
            null
        }
        // The previous state is ignored and replaced whole; null texts become empty strings,
        // except endDate, which may stay null.
        viewModel.mutableEvent.update {
            EventDetailTranslationsUiModel(
                tabInfo = viewModel.getString(R.string.shared_info),
                tabTimeline = viewModel.getString(R.string.timeline_title),
                labelPrivate = viewModel.getString(R.string.shared_private),
                labelPrivateInfo = viewModel.getString(R.string.event_private_info),
                labelAbout = viewModel.getString(R.string.event_description),
                labelAdmins = viewModel.getString(R.string.event_admins),
                labelOptions = viewModel.getString(R.string.event_options_label),
                shareEvent = viewModel.getString(R.string.timeline_share_label),
                labelHostedBy = viewModel.getString(R.string.event_hosted),
                labelLocation = viewModel.getString(R.string.event_location),
                labelReply = viewModel.getString(R.string.shared_reply),
                startDate = startDateText ?: "",
                endDate = endDateText,
                startTime = timeText ?: "",
                endTime = endTimeText ?: "",
                labelParticipants = viewModel.getString(R.string.event_participants),
                attendingParticipants = viewModel.getPluralString(R.plurals.event_joining_count, event.attendingCount, event.attendingCount.toString()),
            )
        }
    }
}
