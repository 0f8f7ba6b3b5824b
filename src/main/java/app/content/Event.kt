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
    val id: String,
    val slug: String,
    val typeName: String,
    val created: Long,
    val modified: Long,
    val displayNameInitials: String,
    val displayName: String,
    val color: String,
    val visibilityName: String? = "",
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
    val defaultLanguage: String? = null,
    val usedLanguage: String? = null,
    val deleted: Boolean,
    val name: String? = null,
    val place: String? = null,
    val description: String,
    val startDate: String,
    val endDate: String,
    val timezone: String,
    val fullDay: Boolean,
    val showParticipants: Boolean,
    val requestDefiniteAnswer: Boolean,
    val status: EventStatus? = null,
    val attendingCount: Int,
    val isPublic: Boolean,
    val limitedParticipants: ParticipantsLimit?,
    val participationPermission: ParticipationPermission? = null,
    val host: SenderItemResponse? = null
) : Serializable {
    /**
     * Parses startDate with the default locale; if parse returns null the calendar keeps the
     * current date. For "2024-03-05T10:00:00" it returns "05".
     */
    fun formatStartDay(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date: Date? = dateFormat.parse(startDate)
        val calendar = Calendar.getInstance()

        if (date != null) {
            calendar.time = date
        }

        return String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Throws if startDate or endDate is not ISO local date-time, for example the empty strings of
     * EMPTY.
     */
    fun formatDateRange(): String {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        val day1 = LocalDateTime.parse(startDate, formatter)
        val day2 = LocalDateTime.parse(endDate, formatter)

        // On a single day only startDate is formatted, with the boolean false for full-day events
        // and true otherwise; multi-day ranges pass both dates.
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

        return Preconditions.formatEventDate(startDate, endDate, false)
    }

    /**
     * A missing limit or a limit of 0 means unlimited, so the event is never full.
     */
    fun isFull(): Boolean {
        val currentParticipants = limitedParticipants?.numberOfAttendingParticipants ?: 0
        val totalLimit = limitedParticipants?.participantsLimit ?: 0

        if (totalLimit == 0) {
            return false
        }

        // Exact equality: a count above the limit reports not full.
        return currentParticipants == totalLimit
    }

    /**
     * Compares against device local time, not timezone; both bounds are exclusive, so the exact
     * start or end instant is not ongoing.
     */
    fun isOngoing(): Boolean {
        val now = LocalDateTime.now()

        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val start = LocalDateTime.parse(startDate, formatter)
        val end = LocalDateTime.parse(endDate, formatter)

        return now.isAfter(start) && now.isBefore(end)
    }

    /**
     * Throws on an unparsable endDate.
     */
    fun isPast(): Boolean {
        val end = LocalDateTime.parse(endDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

        return end.isBefore(LocalDateTime.now())
    }

    companion object {
        /**
         * Placeholder event; its empty dates make every date method throw.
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
