/*
 * Deletes a message on the server under the stored user id and marks it deleted locally; a null or
 * unsuccessful response posts a failure string resource instead.
 */
package app.channel.ui

import app.feed.DeleteChatMessageCall
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

suspend fun ChannelViewModel.deleteMessageCoroutine(
    messageId: String
) {

    val chatId = sharedPrefsStorage.userId
    if (channelsRepository.execute { DeleteChatMessageCall(channelsRepository, chatId, messageId)() }?.isSuccessful == true) {

        channelsRepository.markMessageAsDeleted(messageId)
    } else {
        deleteMessageFailed.postValue(R.string.messaging_delete_message_failed)
    }
}
