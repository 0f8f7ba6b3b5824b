/*
 * Supplies the channel-media screen's attachment list and two translated strings. The channel id
 * is read once from saved state, where the "channelId" intent extra lands, and a missing id
 * becomes an empty string. The attachments re-query the repository whenever that id LiveData
 * changes, which in this code happens only at creation.
 */
package com.quaranix.messenger.android.feature.channel.media

import dagger.assisted.Assisted
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import app.api.AttachmentRepository
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import com.quaranix.geiger.engage.android.R

class ChannelAttachmentsViewModel @Inject constructor(
    private val attachmentRepository: AttachmentRepository,
    translationsRepository: TranslationsRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel(translationsRepository) {

    private val channelId: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = savedStateHandle.get<String>("channelId").orEmpty()
    }

    val attachments = channelId.switchMap { attachmentRepository.getAttachments(it) }

    @JvmField
    val title = getLiveString(R.string.messaging_channel_media)

    val emptyText = getLiveString(R.string.messaging_channel_no_media)
}
