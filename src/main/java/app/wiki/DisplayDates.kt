package app.wiki

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** An ISO local date-time ("2024-03-05T10:00:00", as events carry it) as the locale's medium date. */
fun String.toDisplayDate(locale: Locale): String =
    LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))

/** The same date-time as the locale's short time of day. */
fun String.toDisplayTime(locale: Locale): String =
    LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale))
