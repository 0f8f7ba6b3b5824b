/*
 * A view model for group channel details that extends the base details model. It adds a group view
 * state and a rename action. The rename stores the new name, then sends the channel id, name and
 * filtered members to the repository. Success and failure are handed to
 * ChannelGroupDetailsFunction kinds 0 and 1.
 */
package com.quaranix.messenger.android.feature.channel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import channelstate.ChannelGroupDetailsState
import app.persistence.dao.ChannelDao
import app.persistence.dao.UnreadMessageCountDao
import app.errors.ErrorStateViewModel
import io.reactivex.Scheduler
import app.feed.ChatRepository
import app.db.migration.SharedPrefsStorage
import app.api.TranslationsRepository
import io.reactivex.disposables.CompositeDisposable
import app.attachments.ChannelGroupDetailsFunction

class ChannelGroupDetailsViewModel(
    mainScheduler: Scheduler,
    channelsRepository: ChatRepository,
    errorHandler: ErrorStateViewModel,
    sharedPrefsStorage: SharedPrefsStorage,
    channelDao: ChannelDao,
    unreadMessageCountDao: UnreadMessageCountDao,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : ChannelDetailsViewModel(mainScheduler, channelsRepository, errorHandler, sharedPrefsStorage, channelDao, unreadMessageCountDao, translationsRepository, savedStateHandle) {

    val groupViewState = MutableLiveData<ChannelGroupDetailsState>().apply { value = ChannelGroupDetailsState.NONE }

    /**
     * Reading this before updateGroupName has run throws UninitializedPropertyAccessException.
     */
    lateinit var groupName: String

    private val disposables = CompositeDisposable()

    /**
     * Renames the group with the members the screen shows (the signed-in user is added by the repository);
     * groupViewState goes back to NONE on success, to EDITING with the error reported on failure.
     */
    fun updateGroupName(name: String, members: List<app.content.Contact>) {
        groupName = name
        // Members [me, a, b] are sent as [a, b], matched by the stored user id.
        channelsRepository.updateChannel(channelId, name, members.filter { it.id != sharedPrefsStorage.userId })
            .subscribe({ ChannelGroupDetailsFunction(this, 0)(it) }, { ChannelGroupDetailsFunction(this, 1)(it) })
    }

    override fun onCleared() {
        // Calling super first also releases the base model's disposables.
        super.onCleared()
        disposables.dispose()
    }
}
