package app.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML markup (e.g. the notifications' <b> mentions) as styled text. */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** At most [maxLength] characters; a longer text is cut and ends with an ellipsis. */
fun String.truncate(maxLength: Int): String = if (length <= maxLength) this else take(maxLength) + "…"
