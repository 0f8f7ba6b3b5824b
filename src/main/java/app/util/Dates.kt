package app.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds as the widgets show a date: the device locale's medium date ("Mar 5, 2024"). */
fun Long.formatDate(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(this))

/** A server date-time text ("2024-03-05T14:30:00") in [pattern] for [locale]; null when it does not parse. */
fun String.formatDate(pattern: String, locale: Locale): String? =
    try {
        SimpleDateFormat(pattern, locale).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(this)!!)
    } catch (e: ParseException) {
        null
    }
