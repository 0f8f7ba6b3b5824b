package app.core

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** An event's ISO local date-time ("2024-05-01T10:00:00") in a given pattern ("EEEE, dd. MMM", EventDetailTextBuilder). */
fun String.formatDate(pattern: String, locale: Locale): String =
    LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(DateTimeFormatter.ofPattern(pattern, locale))
