package app.notifications

/** A home tab that reacts when its tab is selected again. */
interface ContactsHomeLaunchBlock {
    fun onReselected()
}
