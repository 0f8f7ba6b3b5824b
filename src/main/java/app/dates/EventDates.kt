package app.dates

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An event's date-time text (as ResponseUtils.formatDateRange reads it) as its day in [locale]; null when it does not parse. */
fun String.formatDate(locale: Locale): String? = parseEventDate()?.let { DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(it) }

/** The same text as its time of day in [locale]. */
fun String.formatTime(locale: Locale): String? = parseEventDate()?.let { DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(it) }

private fun String.parseEventDate(): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(this)
    } catch (e: ParseException) {
        null
    }
