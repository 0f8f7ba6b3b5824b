package app.contacts

import app.errors.ErrorStateViewModel
import app.ui.state.ObservableContactList
import app.ui.state.PagingListController

/**
 * Paging controller for the selected-contacts list; selectedContacts must be assigned before any
 * data source is requested.
 */
class ContactDataSourceFactory(
    private val errorHandler: ErrorStateViewModel,
    private val mainThreadScheduler: so.o_2,
    private val backgroundScheduler: so.o_2
) : PagingListController() {

    lateinit var selectedContacts: ObservableContactList

}
