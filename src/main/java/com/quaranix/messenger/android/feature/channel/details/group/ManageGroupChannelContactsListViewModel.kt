/*
 * Sends a group channel's new member list and name to ChatRepository.updateChannel and exposes
 * progress through the state LiveData, which starts at NONE. The subscription, success and error
 * signals each go to ManageGroupChannelContactsCallback, built with this view model and the index
 * 0, 1 or 2 respectively. Every subscription is kept in one CompositeDisposable so it ends with
 * the view model.
 */
package com.quaranix.messenger.android.feature.channel.details.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.ManageGroupChannelContactsCallback
import app.activity.ManageGroupChannelContactsState
import app.content.Contact
import app.errors.ErrorStateViewModel
import app.feed.ChatRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ManageGroupChannelContactsListViewModel @Inject constructor(
        val errorHandler: ErrorStateViewModel,
        private val channelsRepository: ChatRepository
) : ViewModel() {

    /**
     * Collects every updateMembers subscription so onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    val state: MutableLiveData<ManageGroupChannelContactsState> = MutableLiveData<ManageGroupChannelContactsState>().apply {
        value = ManageGroupChannelContactsState.NONE
    }

    /**
     * Sets the members (and the name) of the group channel; state turns DONE when the server has
     * taken them, errors go to the error handler.
     */
    fun updateMembers(channelId: String, groupName: String, contacts: List<Contact>) {
        disposables.add(
            channelsRepository.updateChannel(channelId, groupName, contacts)
                .doOnSubscribe { ManageGroupChannelContactsCallback(this, 0)(it) }
                .subscribe({ ManageGroupChannelContactsCallback(this, 1)(it) }, { ManageGroupChannelContactsCallback(this, 2)(it) })
        )
    }

    override fun onCleared() {
        // Disposes any update still running, so its result no longer reaches the callbacks after
        // the view model is cleared.
        disposables.clear()
    }
}
