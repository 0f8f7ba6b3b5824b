/*
 * Holds the state of the contact picker that starts a one-to-one channel: a selected-contact value
 * that starts unselected, and one repository request per chosen contact. Each request's
 * subscription goes into a shared CompositeDisposable. Its results pass to
 * CreateChannelResultHandler instances: two run on the thread the request runs on, and the last
 * two run on the main scheduler. Clearing the model drops any request still running.
 */
package com.quaranix.messenger.android.feature.createchannel.single

import androidx.lifecycle.ViewModel
import app.contacts2.ContactModel
import app.contacts2.CreateChannelResultHandler
import app.content.Contact
import app.core.AnalyticsTracker
import app.core.EventLiveData
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.feed.ChatRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class CreateChannelContactsListViewModel(
    private val mainScheduler: Scheduler,
    val errorHandler: ErrorStateViewModel,
    private val channelsRepository: ChatRepository,
    val sharedPrefsStorage: SharedPrefsStorage,
    val mixpanelManager: AnalyticsTracker
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val selectedContacts = EventLiveData<ContactModel>()

    init {
        selectedContacts.setValue(ContactModel.UNSELECTED)
    }

    /**
     * Opens (or creates) the single channel with the contact: CreatingChannel while the request
     * runs, then ChannelCreated with the channel, or the error to the error handler.
     */
    fun createSingleChannel(contact: Contact) {
        disposables.add(
            channelsRepository.createSingleChannel(contact)
                .doOnSubscribe { CreateChannelResultHandler(this, 0)(it) }
                .doOnSuccess { CreateChannelResultHandler(this, 3)(it) }
                .observeOn(mainScheduler)
                .subscribe({ CreateChannelResultHandler(this, 1)(it) }, { CreateChannelResultHandler(this, 2)(it) })
        )
    }

    override fun onCleared() {
        // clear() disposes a pending request, so its handlers never run against a cleared model,
        // and it leaves the container usable.
        disposables.clear()
    }
}
