package app.contacts

import app.errors.ErrorStateViewModel
import app.ui.state.ObservableContactList
import app.ui.state.SelectedContactsPageSource
import io.reactivex.Scheduler

/** The selected-contacts page source that PagingListController makes for ContactDataSourceFactory. */
class ContactItemsDataSource(
    errorHandler: ErrorStateViewModel,
    mainScheduler: Scheduler,
    backgroundScheduler: Scheduler,
    list: ObservableContactList
) : SelectedContactsPageSource(errorHandler, mainScheduler, backgroundScheduler, list)
