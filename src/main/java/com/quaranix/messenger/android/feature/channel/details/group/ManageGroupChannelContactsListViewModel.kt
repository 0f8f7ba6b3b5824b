package com.quaranix.messenger.android.feature.channel.details.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import disposables.DisposableList
import errors.ViewModelErrorHandler
import groupchannel.ChannelContactsState
import javax.inject.Inject
import repository.ChannelsRepository

/**
 * state starts at NONE, so observers get a defined value at once. Subscriptions kept in
 * disposables are released in onCleared, when the view model is discarded.
 */
class ManageGroupChannelContactsListViewModel @Inject constructor(
        private val viewModelErrorHandler: ViewModelErrorHandler,
        private val channelsRepository: ChannelsRepository
) : ViewModel() {

    private val disposables = DisposableList()

    val state: MutableLiveData<ChannelContactsState> = MutableLiveData<ChannelContactsState>().apply {
        value = ChannelContactsState.NONE
    }

    override fun onCleared() {
        disposables.clear()
    }
}
