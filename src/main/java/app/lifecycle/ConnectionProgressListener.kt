package app.lifecycle

import measurement.ConfigChange

/** A listener for configuration change events. */
interface ConnectionProgressListener {
    fun handleEvent(eventListEvent: ConfigChange)
}
