package app.channel.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import kotlinx.coroutines.launch

/**
 * Observer for the unread label message of a channel and the resulting
 * [UnreadHeaderController.stickyPosition].
 */
internal class ChannelLiveDataObserver(
    private val argument: Any?,
    private val unreadDecoration: UnreadHeaderController,
    private val adapter: MessageListAdapter,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> observeUnreadLabel(argument as ChannelViewModel, value as String?)
            else -> observeStickyPosition(value as Int)
        }
    }

    private fun observeUnreadLabel(channelModel: ChannelViewModel, unreadLabelMessageId: String?) {
        val channelId = unreadDecoration.channelId
        channelModel.unreadLabelPosition(channelId, unreadLabelMessageId!!).observe(
            unreadDecoration.activity,
            ChannelLiveDataObserver(unreadLabelMessageId, unreadDecoration, adapter, 1)
        )
    }

    private fun observeStickyPosition(position: Int) {
        val unreadLabelMessageId = argument as String?
        unreadLabelMessageId?.let {
            if (!unreadDecoration.resumed || unreadDecoration.firstUnreadPosition != NO_POSITION || position < 0) {
                // the previous sticky position is kept unless the new position is unset.
                unreadDecoration.firstUnreadPosition =
                    if (position != NO_POSITION) unreadDecoration.stickyPosition else NO_POSITION
                unreadDecoration.stickyPosition = position
                unreadDecoration.loadJob?.cancel()
                unreadDecoration.loadJob = unreadDecoration.activity.launch(block = ScrollToBottomCoroutine(unreadDecoration, adapter))
            }
        }
    }
}
