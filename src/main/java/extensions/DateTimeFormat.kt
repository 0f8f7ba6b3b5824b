package extensions

import android.content.res.Resources
import android.text.format.DateUtils

/**
 * Creation time of a post or bookmark as the headers show it: relative ("5 minutes ago") within
 * the last week, the date after that.
 */
fun formatDateTime(timestamp: Long, resources: Resources): String {
    val now = System.currentTimeMillis()
    if (now - timestamp < DateUtils.WEEK_IN_MILLIS) {
        return DateUtils.getRelativeTimeSpanString(timestamp, now, DateUtils.MINUTE_IN_MILLIS).toString()
    }
    val locale = resources.configuration.locales.get(0)
    return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale).format(java.util.Date(timestamp))
}

/** The same text under the name the notification rows call. */
fun Long.relativeTimeString(resources: Resources): String = formatDateTime(this, resources)
