/*
 * Suspends while the unread-message count stored for the given channel id is cleared.
 */
package app.attachments

import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel

suspend fun ChannelSaveCoroutine(model: ChannelDetailsViewModel, channelId: String) {
    model.unreadMessageCountDao.clearUnreadCount(channelId)
}
