/*
 * Logs and starts a channel sync only when the channel fetched from the message repository equals
 * MessagesSyncMarker's lazy default value; any other result does nothing.
 */
package app.sync

import app.content.MessagesSyncMarker
import app.logging.Logger
import app.util.PrimitiveHashHelper

class FirstPageSyncTask(
    private val owner: ChatSyncer,
    private val channelId: String,
) {
    suspend fun run() {
        val channel = owner.messageRepository.getChannelSafely(channelId)
        if (channel == MessagesSyncMarker.lazyDefault.value) {
            Logger.debug(PrimitiveHashHelper.concat("Syncing first page of ", channelId))
            owner.startChannelSync(channelId)
        }
    }
}
