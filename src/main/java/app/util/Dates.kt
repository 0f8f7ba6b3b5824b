package app.util

import java.text.DateFormat
import java.util.Date

/** A time in milliseconds as the widgets show a date: the device locale's medium date ("Mar 5, 2024"). */
fun Long.formatDate(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(this))
