/*
 * Formats Joda DateTime values as a time of day, using the device's time format read once at
 * construction.
 */
package timeformat

import android.content.Context
import org.joda.time.DateTime
import java.text.DateFormat

class TimeFormatter(context: Context) {
    private val timeFormat: DateFormat

    init {
        timeFormat = android.text.format.DateFormat
            .getTimeFormat(context)
    }

    fun formatTime(dateTime: DateTime): String {
        return timeFormat.format(dateTime.toDate())
    }
}
