package com.quaranix.messenger.android.feature.createchannel.single

import androidx.lifecycle.ViewModel
import app.contacts2.ContactModel
import app.core.AnalyticsTracker
import app.core.EventLiveData
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.feed.ChatRepository
import app.scheduling.TaskScheduler
import app.util.DisposableList

class CreateChannelContactsListViewModel(
    mainScheduler: TaskScheduler,
    private val viewModelErrorHandler: ErrorStateViewModel,
    private val channelsRepository: ChatRepository,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val mixpanelManager: AnalyticsTracker
) : ViewModel() {

    private val disposables = DisposableList(0)

    val selectedContacts = EventLiveData<ContactModel>()

    init {
        // Seeding with UNSELECTED means observers receive a value on first subscribe, before any
        // contact is picked.
        selectedContacts.setValue(ContactModel.UNSELECTED)
    }

    /**
     * Clearing here releases pending subscriptions when the view model is destroyed, so none
     * outlive the screen.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
