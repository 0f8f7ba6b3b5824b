/*
 * Page source backed by an ObservableContactList. It copies the requested slice of that list, maps
 * it on dbScheduler, and starts watching list changes as soon as it is constructed.
 */
package app.ui.state

import app.biometric.SwitchLambda
import app.errors.ErrorStateViewModel
import app.functions.FunctionAdapter
import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class SelectedContactsPageSource(
    errorHandler: ErrorStateViewModel,
    mainScheduler: Scheduler,
    backgroundScheduler: Scheduler,
    val list: ObservableContactList
) : ContactsPageSource(errorHandler, mainScheduler, backgroundScheduler) {

    init {
        subscribeToChanges()
    }

    override fun loadItems(offset: Long, count: Long): Observable<List<ListItem>> =
        Observable.just(
            list.list.subList(offset.toInt(), (offset + count).toInt()).toList()
        ).observeOn(dbScheduler)
            .map(FunctionAdapter(3, SwitchLambda(this, 13)))
}
