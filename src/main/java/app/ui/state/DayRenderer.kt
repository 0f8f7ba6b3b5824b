package app.ui.state

import app.sync.ContextHolder
import org.joda.time.DateTime

/**
 * Text forms of a moment for the channel list and the chat's day headers: [timeRenderer] the time
 * of day, [dateRenderer] the date, both in the device's formats (built by [DayRendererFactory]).
 */
class DayRenderer(factory: DayRendererFactory, contextHolder: ContextHolder) {

    val timeRenderer: DateTimeRenderer = factory.timeRenderer(contextHolder.context)

    val dateRenderer: DateTimeRenderer = factory.dateRenderer(contextHolder.context)

    /** The day header text of [time]: its date. */
    fun simpleDateFormat(time: DateTime): String = dateRenderer.render(time)
}
