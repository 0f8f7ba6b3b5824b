package app.format

import android.content.res.Resources
import java.text.DateFormat
import java.util.Date

/** A point in time (epoch milliseconds) as a date in the resources' locale. */
fun Long.formatTimestamp(resources: Resources): String =
    DateFormat.getDateInstance(DateFormat.MEDIUM, resources.configuration.locales[0]).format(Date(this))
