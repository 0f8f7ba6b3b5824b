package app.ui.state

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime

/** Builds DayRenderer's renderers on the device's 12/24-hour and date settings. */
class DayRendererFactory {

    fun timeRenderer(context: Context) = DateTimeRenderer(DateFormat.getTimeFormat(context))

    fun dateRenderer(context: Context) = DateTimeRenderer(DateFormat.getDateFormat(context))
}

/** Renders a moment in one [format]. */
class DateTimeRenderer(private val format: java.text.DateFormat) {

    fun render(time: DateTime): String = format.format(time.toDate())
}
