/*
 * Holds one event's data and derives display and timing facts from it: the start's day of month, a
 * date range string built through Preconditions.formatEventDate, whether all seats are taken, and
 * whether the event is ongoing or past. Each date method parses startDate and endDate again on
 * every call. The timing checks use the device clock and zone and never read the timezone field.
 * EMPTY supplies a default instance with every required field filled.
 */
package app.content

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import app.util.Preconditions
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Event(
    @JvmField
    val id: String,
    @JvmField
    val slug: String,
    @JvmField
    val typeName: String,
    @JvmField
    val created: Long,
    @JvmField
    val modified: Long,
    @JvmField
    val displayNameInitials: String,
    @JvmField
    val displayName: String,
    @JvmField
    val color: String,
    @JvmField
    val visibilityName: String? = "",
    @JvmField
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
    @JvmField
    val defaultLanguage: String? = null,
    @JvmField
    val usedLanguage: String? = null,
    @JvmField
    val deleted: Boolean,
    @JvmField
    val name: String? = null,
    @JvmField
    val place: String? = null,
    @JvmField
    val description: String,
    @JvmField
    val startDate: String,
    @JvmField
    val endDate: String,
    @JvmField
    val timezone: String,
    @JvmField
    val fullDay: Boolean,
    @JvmField
    val showParticipants: Boolean,
    @JvmField
    val requestDefiniteAnswer: Boolean,
    @JvmField
    val status: EventStatus? = null,
    @JvmField
    val attendingCount: Int,
    @JvmField
    val isPublic: Boolean,
    @JvmField
    val limitedParticipants: ParticipantsLimit?,
    @JvmField
    val participationPermission: ParticipationPermission? = null,
    @JvmField
    val host: SenderItemResponse? = null
) : Serializable {
    /**
     * Returns the start's day of month as two digits, so day 5 gives "05". The pattern carries no
     * zone, so the default time zone and locale interpret startDate.
     */
    fun formatStartDay(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date: Date? = dateFormat.parse(startDate)
        val calendar = Calendar.getInstance()

        // When date is null, the calendar keeps the current moment from getInstance, which gives
        // today's day.
        if (date != null) {
            calendar.time = date
        }

        return String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Compares only the calendar dates of start and end, ignoring times, to choose the arguments
     * passed to Preconditions.formatEventDate. Both strings must be ISO local date-times, or
     * LocalDateTime.parse throws.
     */
    fun formatDateRange(): String {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        val day1 = LocalDateTime.parse(startDate, formatter)
        val day2 = LocalDateTime.parse(endDate, formatter)

        // On the same day, for example 09:00 to 17:00, only startDate is passed with an empty end,
        // and the third argument is true unless fullDay is set.
        if (day1.toLocalDate() == day2.toLocalDate()) {
            return if (fullDay) Preconditions.formatEventDate(
                startDate,
                "",
                false
            )
            else Preconditions.formatEventDate(
                startDate,
                "",
                true
            )
        }

        // When the event spans several calendar days, both dates are passed and the third argument
        // is false whatever fullDay holds.
        return Preconditions.formatEventDate(startDate, endDate, false)
    }

    /**
     * Whether the event's own state limits replies (EventDetailsCallback): all seats taken, so only an attending user's
     * reply button stays enabled; a pending, maybe or declined user can reply otherwise.
     */
    val isParticipationReady: Boolean get() = isFull()

    /**
     * A missing limit block or a limit of 0 counts as unlimited, so 50 attending with limit 0 is
     * not full.
     */
    fun isFull(): Boolean {
        val currentParticipants = limitedParticipants?.numberOfAttendingParticipants ?: 0
        val totalLimit = limitedParticipants?.participantsLimit ?: 0

        if (totalLimit == 0) {
            return false
        }

        // A count at or above the limit reports full.
        return currentParticipants >= totalLimit
    }

    /**
     * Both bounds are strict, so at exactly the start or end instant this returns false.
     */
    fun isOngoing(): Boolean {
        val now = LocalDateTime.now()

        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val start = LocalDateTime.parse(startDate, formatter)
        val end = LocalDateTime.parse(endDate, formatter)

        return now.isAfter(start) && now.isBefore(end)
    }

    /**
     * At exactly the end instant neither isOngoing nor isPast is true. Before the start, both are
     * false.
     */
    fun isPast(): Boolean {
        val end = LocalDateTime.parse(endDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

        return end.isBefore(LocalDateTime.now())
    }

    /** ItemClickLambda calls the getter; EventEntityAdapter reads the field. */
    fun getId(): String = id

    companion object {
        /**
         * visibilityName keeps its default empty string. participationPermission and host get
         * non-null empty values instead of the constructor's null defaults, and host is built from
         * Sender.EMPTY.
         */
        val EMPTY = Event(
            id = "",
            slug = "",
            typeName = "",
            created = 0,
            modified = 0,
            displayNameInitials = "",
            displayName = "",
            color = "",
            imageUrls = ImageUrls.EMPTY,
            defaultLanguage = null,
            usedLanguage = null,
            deleted = false,
            name = null,
            place = null,
            description = "",
            startDate = "",
            endDate = "",
            timezone = "",
            fullDay = false,
            showParticipants = false,
            requestDefiniteAnswer = false,
            status = null,
            attendingCount = 0,
            isPublic = true,
            limitedParticipants = null,
            participationPermission = ParticipationPermission.EMPTY,
            host = Sender.EMPTY.toSenderItemResponse()
        )
    }
}
