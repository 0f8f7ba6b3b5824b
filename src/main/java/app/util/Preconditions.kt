package app.util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Date text for events: server dates are ISO local date-times ("2024-03-05T10:00:00").
 */
object Preconditions {

    /**
     * Formats the start date, with its time when withTime is set; a non-empty end adds " - " and
     * the end in the same form.
     */
    @JvmStatic
    fun formatEventDate(startDate: String, endDate: String, withTime: Boolean): String {
        val formatter = if (withTime) DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        else DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val start = LocalDateTime.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(formatter)
        if (endDate.isEmpty()) return start
        return start + " - " + LocalDateTime.parse(endDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(formatter)
    }

    /** The current local date and time in the given pattern (the server's "from" bound for event lists). */
    @JvmStatic
    fun formatCurrentDate(pattern: String): String = SimpleDateFormat(pattern).format(Date())
}
