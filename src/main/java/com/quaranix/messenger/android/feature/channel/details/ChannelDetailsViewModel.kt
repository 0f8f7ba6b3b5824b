package com.quaranix.messenger.android.feature.channel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.content.actions.BaseViewModel
import channelstate.ChannelDetailsState
import com.quaranix.geiger.engage.android.R
import app.persistence.dao.ChannelDao
import app.persistence.dao.UnreadMessageCountDao
import androidx.lifecycle.toLiveData
import app.errors.ErrorStateViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import app.content.Channel
import app.feed.ChatRepository
import app.db.migration.SharedPrefsStorage
import app.api.TranslationsRepository
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.attachments.ChannelDetailsFunction
import app.attachments.ChannelDetailsRunnable
import app.content.ChannelMemberItem
import app.content.ChannelPinned
import channelstate.ChannelEvent
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base view model for the channel details screens.
 */
open class ChannelDetailsViewModel(
    val mainScheduler: Scheduler,
    val channelsRepository: ChatRepository,
    val errorHandler: ErrorStateViewModel,
    val sharedPrefsStorage: SharedPrefsStorage,
    val channelDao: ChannelDao,
    val unreadMessageCountDao: UnreadMessageCountDao,
    val translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {
    /**
     * A missing "channelId" becomes an empty string, so the channel query below still runs rather
     * than failing on null.
     */
    val channelId = savedStateHandle.get<String>("channelId") ?: ""

    val viewState = MutableLiveData<ChannelDetailsState>().apply { value = ChannelDetailsState.NONE }

    private val disposables = CompositeDisposable()

    /** Keeps [disposable] with the model's others, released in onCleared. */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable) = disposables.add(disposable)

    /**
     * LATEST keeps only the newest channel emission when the observer falls behind, which suits
     * state that is only ever displayed.
     */
    val channelLiveData = channelDao
        .findChannelById(channelId)
        .map(Channel.mapper())
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    /**
     * Recomputed on every channel emission: the channel's members as a paged list (ChannelDetailsFunction
     * kind 0).
     */
    val channelWithContactsLiveData = channelLiveData.map { channel -> ChannelDetailsFunction(this, 0)(channel) as LiveData<PagedList<ChannelMemberItem>> }

    @JvmField
    val groupNameHint = getLiveString(R.string.messaging_group_name_hint)
    val detailsTitle = getLiveString(R.string.messaging_channel_details)
    @JvmField
    val leaveLabel = getLiveString(R.string.shared_leave)
    val maxLengthError = getLiveString(R.string.messaging_group_channel_max_length_error)
    val archivedLabel = getLiveString(R.string.messaging_channel_archived)

    /** The group screen's leave progress (LEAVING is posted when the user confirms leaving). */
    val channelState = MutableLiveData<ChannelEvent<ChannelLeaveState>>()

    enum class ChannelLeaveState { LEAVING, LEFT }

    /** The group name's max-length error, shown once by the group screen (title, message). */
    val displayError = maxLengthError.map { ChannelEvent(Pair<String?, String>(null, it)) }

    /** Signalled when the single screen's member list changes state. */
    val membersLoaded = MutableLiveData<Unit>()

    /** Mutes or unmutes the channel for the signed-in user (the server toggles it). */
    fun toggleChannelNotifications() {
        disposables.add(channelsRepository.setChannelMuted(channelId, sharedPrefsStorage.userId).subscribe({}, errorHandler::handleError))
    }

    /** Pins the channel, as the channel list's pin action does (a channel_pin row; the database names its DAO so). */
    fun bookmarkChannel() {
        viewModelScope.launch(Dispatchers.IO) {
            (channelDao.database as CoyoDatabase).attachmentUploadDao().insert(ChannelPinned(channelId, 1))
        }
    }

    /** The single screen's archive: the user leaves the one-to-one channel; the view state then becomes LEFT. */
    fun archiveChannel() {
        disposables.add(channelsRepository.removeUserFromChannel(channelId, sharedPrefsStorage.userId)
            .subscribe(ChannelDetailsRunnable(this, 1), errorHandler::handleError))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
