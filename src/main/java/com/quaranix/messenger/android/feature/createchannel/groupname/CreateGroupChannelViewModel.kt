/*
 * Holds the state for naming a new group channel. It keeps the members passed in saved state, a
 * paged contact list built from them, and a view state that starts at StatusOption.SECOND. It acts
 * as a coroutine scope on the syncer dispatcher plus its own job, and collects Rx subscriptions in
 * disposables. onCleared cancels the job and clears the disposables.
 */
package com.quaranix.messenger.android.feature.createchannel.groupname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.feed.ChatRepository
import app.core.AnalyticsTracker
import app.contacts.ContactPagedListFactory
import app.errors.ErrorStateViewModel
import app.timeline.options.StatusOption
import app.timeline.options.ApplicationComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import app.content.Contact
import io.reactivex.disposables.CompositeDisposable
import app.ui.state.ListItem
import app.ui.state.ObservableContactList
import app.db.migration.SharedPrefsStorage
import app.sync.ChannelMessageDependencies

class CreateGroupChannelViewModel internal constructor(
        val errorHandler: ErrorStateViewModel,
        val channelsRepository: ChatRepository,
        internal val messagesSyncerFactory: ChannelMessageDependencies,
        private val syncerDispatcher: CoroutineContext,
        contactsLivePagedListFactory: ContactPagedListFactory,
        val sharedPrefsStorage: SharedPrefsStorage,
        val mixpanelManager: AnalyticsTracker,
        savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {

    val disposables = CompositeDisposable()

    /**
     * This is read once at construction, and a missing "contacts" entry gives an empty member
     * list.
     */
    val members = savedStateHandle.get<List<Contact>>("contacts") ?: emptyList()
    /**
     * With a SupervisorJob, one failed child coroutine does not cancel its siblings or the scope.
     */
    val job: CompletableJob = SupervisorJob()

    val viewState = MutableLiveData<ApplicationComponent>()
    val contacts: LiveData<PagedList<ListItem>>

    /**
     * Every coroutine launched in this scope is a child of job, so cancelling job in onCleared
     * stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = syncerDispatcher + job

    init {
        viewState.value = StatusOption.SECOND
        // toMutableList hands the factory a copy, so changes on the list side do not alter
        // members.
        contacts = contactsLivePagedListFactory.createPagedList(ObservableContactList(members.toMutableList()))
    }

    override fun onCleared() {
        job.cancel()
        // clear disposes pending subscriptions, such as the channel request, but leaves the
        // container usable.
        disposables.clear()
    }
}
