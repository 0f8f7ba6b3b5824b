package app.ui.state

/** A change of an ObservableContactList, emitted on its changes subject. */
sealed class ContactChange

/** The element was added to the list. */
data class ContactAddedEvent(val element: Any?) : ContactChange()

/** The element was removed from the list. */
data class ContactRemovedEvent(val element: Any?) : ContactChange()

/** The list was cleared. */
object ListCleared : ContactChange()
