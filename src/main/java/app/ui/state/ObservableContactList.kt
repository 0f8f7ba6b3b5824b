package app.ui.state

import io.reactivex.subjects.PublishSubject

// Emits a change event for every element added or removed and whenever the list is cleared
class ObservableContactList(
    val list: MutableList<Any?>
) : MutableList<Any?> by list {

    val changes = PublishSubject.create<ContactChange>()

    /** The plain list under the name the selection screens read (they lock it and emit the change themselves). */
    val contacts: MutableList<Any?> get() = list

    override fun add(element: Any?): Boolean {
        // The event is emitted inside the lock and only when the list really changed.
        synchronized(list) {
            val added = list.add(element)
            if (added) changes.onNext(ContactAddedEvent(element))
            return added
        }
    }

    override fun remove(element: Any?): Boolean {
        synchronized(list) {
            val removed = list.remove(element)
            if (removed) changes.onNext(ContactRemovedEvent(element))
            return removed
        }
    }

    /**
     * ListCleared is emitted outside the lock and even when the list was already empty.
     */
    override fun clear() {
        synchronized(list) { list.clear() }
        changes.onNext(ListCleared)
    }
}
