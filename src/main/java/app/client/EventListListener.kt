package app.client

import measurement.ConfigChange

/** Receives the configuration change events that ListenerAdapter passes on. */
interface EventListListener {
    fun handleEvent(eventListEvent: ConfigChange)
}
