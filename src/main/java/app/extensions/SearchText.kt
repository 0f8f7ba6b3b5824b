package app.extensions

import androidx.core.text.HtmlCompat
import app.util.dp
import java.text.DateFormat
import java.util.Date

/** A search hit's text without its markup (the server's highlight tags and entities). */
fun String.cleanText(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

/** A time in milliseconds as the device's medium date. */
fun Long.formatDate(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(this))

/** A corner radius in dp as pixels. */
val Int.radiusPx: Int
    get() = dp
