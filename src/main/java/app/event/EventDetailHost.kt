package app.event

/** The screen under the event reply sheet (EventDetailsActivity): the sheet clears its dimming when dismissed. */
interface EventDetailHost {
    fun removeForegroundDimming()
}
