/*
 * Carries the error handler, two schedulers and a late-set selected-contact list into the paging
 * controller that ContactPagedListFactory builds pages from.
 */
package app.contacts

import app.errors.ErrorStateViewModel
import app.ui.state.ObservableContactList
import app.ui.state.PagingListController

class ContactDataSourceFactory(
    val errorHandler: ErrorStateViewModel,
    val mainThreadScheduler: io.reactivex.Scheduler,
    val backgroundScheduler: io.reactivex.Scheduler
) : PagingListController() {

    /**
     * Set by ContactPagedListFactory.createPagedList; reading it before then throws.
     */
    lateinit var selectedContacts: ObservableContactList

}
