package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import androidx.room.CoroutinesRoom

// Runs the unread-count dao work for the channel on the dao's database.
class ChannelLoadCoroutine(val model: ChannelViewModel, val channelId: String) {
    suspend fun run() {
        val unreadCountDao = model.channelDaoWrapper.unreadCountDao
        // The channel id is set inside the execute block run against the dao's database, not on
        // the caller's context.
        CoroutinesRoom.execute(unreadCountDao.database, false) {
            unreadCountDao.setChannelId(channelId)
        }
    }
}
