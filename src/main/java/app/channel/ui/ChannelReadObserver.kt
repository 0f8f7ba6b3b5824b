package app.channel.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import app.content.SendChannelRead
import app.db.migration.SharedPrefsStorage

/**
 * Helper class for registering the [ChannelActivity] and sending a [SendChannelRead] based
 * on its [LifecycleOwner].
 */
internal class ChannelReadObserver(
    private val channelId: String,
    private val channelActivity: ChannelActivity,
    private val channelReadSender: MessagePrefetcher,
    private val sharedPrefsStorage: SharedPrefsStorage
) : DefaultLifecycleObserver {

    init {
        channelActivity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        channelActivity.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        channelReadSender.send(SendChannelRead(channelId, sharedPrefsStorage.userId))
        // The read channel's unread count is cleared on leaving, so the unread label holds while it shows.
        channelActivity.viewModel.launch { MarkChannelReadJob(channelActivity.viewModel).markRead() }
    }
}
