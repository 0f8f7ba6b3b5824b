package core

import android.widget.EditText
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

// The contact details' date fields (ContactDetailsFragment): the server keeps ISO dates (with or without a time), the
// fields show them in the device's medium style; typed text is read back in that style (with a time, else date only).
val dateFormatter: DateTimeFormatter = ISODateTimeFormat.dateTime()
val dateFormatterAlt: DateTimeFormatter = ISODateTimeFormat.date()
val dateParser: DateTimeFormatter = DateTimeFormat.mediumDateTime()
val dateParserAlt: DateTimeFormatter = DateTimeFormat.mediumDate()

/** A stored date as the field shows it; a value that is no ISO date is shown as it is. */
fun String?.formatValue(): String? {
    if (this.isNullOrBlank()) return this
    return try {
        val parsed = ISODateTimeFormat.dateTimeParser().parseDateTime(this)
        if (contains('T')) dateParser.print(parsed) else dateParserAlt.print(parsed)
    } catch (e: IllegalArgumentException) {
        this
    }
}

/** Whether the field takes typing (a picker fills the others). */
fun EditText.setEditable(shouldEnable: Boolean) {
    isFocusable = shouldEnable
    isFocusableInTouchMode = shouldEnable
    isCursorVisible = shouldEnable
}
