/*
 * Paging factory that builds a new ContactItemsDataSource on each create() call. Before doing so
 * it detaches the previous source by clearing that source's subscriptions and removing its
 * retryAction, so the old source stops reacting. Its settings come from casting itself to
 * ContactDataSourceFactory, and each new source is published through stateHolder.
 */
package app.ui.state

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.contacts.ContactDataSourceFactory
import app.contacts.ContactItemsDataSource

abstract class PagingListController : DataSource.Factory<Int, ListItem>() {
    val stateHolder = MutableLiveData<ContactsPageSource>()

    @Volatile
    private var currentSource: ContactsPageSource? = null

    override fun create(): DataSource<Int, ListItem> {
        currentSource?.let { oldSource ->
            oldSource.disposables.clear()
            oldSource.removeInvalidatedCallback(oldSource.retryAction)
        }

        val factory = this as ContactDataSourceFactory
        val contacts = factory.selectedContacts
        val errorHandler = factory.errorHandler
        val mainThread = factory.mainThreadScheduler
        val background = factory.backgroundScheduler

        val newSource = ContactItemsDataSource(errorHandler, mainThread, background, contacts)
        newSource.subscribeToChanges()
        currentSource = newSource
        // postValue can be called from any thread; observers receive the new source later on the
        // main thread.
        this.stateHolder.postValue(newSource)
        return newSource
    }
}
