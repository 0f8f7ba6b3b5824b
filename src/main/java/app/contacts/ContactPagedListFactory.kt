/*
 * Builds LiveData paged lists over one shared ContactDataSourceFactory, first pointing that
 * factory at the selection to use.
 */
package app.contacts

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.errors.ErrorStateViewModel
import app.ui.state.ListItem
import app.ui.state.ObservableContactList

class ContactPagedListFactory(
    errorHandler: ErrorStateViewModel,
    mainThreadScheduler: io.reactivex.Scheduler,
    backgroundScheduler: io.reactivex.Scheduler) {

    private val dataSourceFactory =
        ContactDataSourceFactory(errorHandler, mainThreadScheduler, backgroundScheduler)

    fun createPagedList(selectedContacts: ObservableContactList): LiveData<PagedList<ListItem>> {
        // Must come before the build, since the factory's list is lateinit; the factory is shared,
        // so a later call replaces the list it holds.
        dataSourceFactory.selectedContacts = selectedContacts
        val config = PagedList.Config.Builder().apply {
            // Pages of 80 items; placeholders let the list report its full size, with null for
            // rows not yet loaded.
            setPageSize(80)
            setEnablePlaceholders(true)
        }.build()
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

}
