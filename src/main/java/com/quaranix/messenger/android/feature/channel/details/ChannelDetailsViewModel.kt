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
     * Recomputed on every channel emission; each result may hold a subscription that onCleared
     * disposes.
     */
    val channelWithContactsLiveData = channelLiveData.map { channel -> channelsRepository.contactsFor(channel) }

    val groupNameHint = getLiveString(R.string.messaging_group_name_hint)
    val detailsTitle = getLiveString(R.string.messaging_channel_details)
    val leaveLabel = getLiveString(R.string.shared_leave)
    val maxLengthError = getLiveString(R.string.messaging_group_channel_max_length_error)
    val archivedLabel = getLiveString(R.string.messaging_channel_archived)

    /**
     * Only the subscription of the latest contacts result is disposed; earlier ones are not
     * reached here.
     */
    override fun onCleared() {
        channelWithContactsLiveData.value?.subscription?.dispose()
        disposables.dispose()
    }
}
