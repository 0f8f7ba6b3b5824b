package app.lifecycle

import measurement.ConfigChange

/** Dispatches a configuration change event: to a reload of the stored values or to a listener. */
interface EventListHandler {
    fun dispatchEvent(eventListEvent: ConfigChange)
}
