package app.core

import app.util.dp
import java.security.SecureRandom
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Stores string maps (a contact's custom properties) as one JSON object text and reads them back.
 */
object JsonMapParser {
    /** trimTrailingWhitespace below under the timeline row's name (the row looks at the last character for '…'). */
    @JvmStatic
    fun formatPreview(markdown: CharSequence): CharSequence = trimTrailingWhitespace(markdown)

    /** The source's values once they rest for [duration] ms (util.debounce). */
    @JvmStatic
    fun <T> debounce(source: androidx.lifecycle.LiveData<T>, duration: Long) = util.debounce(source, duration)

    /** A picked content Uri in the form the upload queue takes. */
    @JvmStatic
    fun toUploadSource(uri: android.net.Uri): java.net.URI = java.net.URI.create(uri.toString())

    /** Density-independent pixels as pixels (app.util.dp). */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dp

    /** Spacing of a grid of fullSpanCount spans: 2dp a span (8dp for the timeline's 4, its list spacing). */
    @JvmStatic
    fun gridSpan(fullSpanCount: Int): Int = dpToPx(2 * fullSpanCount)

    /** A time in milliseconds as an ISO-8601 UTC timestamp with milliseconds. */
    @JvmStatic
    fun formatDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    /** A server timestamp (yyyy-MM-dd'T'HH:mm:ss) as the locale's date (the shared event card's start). */
    @JvmStatic
    fun formatDate(timestamp: String, locale: Locale): String =
        java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(timestamp)!!)

    /** formatDate above under the bookmark row's name and argument name. */
    @JvmStatic
    fun formatShortDate(dateText: String, locale: Locale): String = formatDate(dateText, locale)

    /** The same timestamp as the locale's date and time. */
    @JvmStatic
    fun formatDateTime(dateText: String, locale: Locale): String =
        java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, locale).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(dateText)!!)

    /** A publish time in milliseconds as relative text (extensions.formatDateTime, as the timeline's article row shows it). */
    @JvmStatic
    fun formatRelativeTime(dateTimeStr: Long, resources: android.content.res.Resources): String =
        extensions.formatDateTime(dateTimeStr, resources)

    /** Rendered text without its trailing whitespace (Markdown output ends with line breaks). */
    @JvmStatic
    fun trimTrailingWhitespace(text: CharSequence): CharSequence = text.trimEnd()

    /** The same ISO-8601 UTC form (the time-tracking worker's name). */
    @JvmStatic
    fun formatTimestamp(millis: Long): String = formatDate(millis)

    /** True when the time in milliseconds falls on the device's current day. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = android.text.format.DateUtils.isToday(millis)

    /** True when the time in milliseconds falls on the day before the current one. */
    @JvmStatic
    fun isYesterday(millis: Long): Boolean = android.text.format.DateUtils.isToday(millis + android.text.format.DateUtils.DAY_IN_MILLIS)

    /** Null text gives null; every value is read as its string form. */
    @JvmStatic
    fun parseMap(json: String?): Map<String, String>? {
        if (json == null) return null
        val jsonObject = JSONObject(json)
        val map = LinkedHashMap<String, String>()
        for (key in jsonObject.keys()) map[key] = jsonObject.getString(key)
        return map
    }

    @JvmStatic
    fun parse(json: String?): Map<String, String>? = parseMap(json)

    /** Null map gives null. */
    @JvmStatic
    fun toJson(map: Map<String, String>?): String? = map?.let { JSONObject(it).toString() }

    /** [length] letters and digits from a secure source (the app lock's salt and IV). */
    @JvmStatic
    fun randomString(length: Int): String {
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        return String(CharArray(length) { chars[random.nextInt(chars.size)] })
    }

    /** The filters query: [base] (when not empty) and a "categories=<id>" term per category, joined by "&" as the other filters are. */
    @JvmStatic
    fun buildFilters(base: String, categories: List<String>?): String =
        (listOf(base).filter { it.isNotEmpty() } + categories.orEmpty().map { "categories=$it" }).joinToString("&")

    /** [url] with the query parameter [name]=[value] appended (the deep-link router's userId and secret). */
    @JvmStatic
    fun buildParam(value: String?, url: String, name: String): String =
        android.net.Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString()

    /** Whether [time] (ms) falls on today (the file details' short-time label). */
    @JvmStatic
    fun isSameDay(time: Long) = android.text.format.DateUtils.isToday(time)
}
