package app.channel.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.notifications.DateHeaderView
import com.quaranix.geiger.engage.android.R
import kotlinx.coroutines.Job

/**
 * Delegate for the unread header of the channel screen (ChannelActions kind 11): the header is
 * drawn above the message at [stickyPosition]. Its members are the ones its readers use
 * (CombinedHeaderDecoration, ChannelLiveDataObserver, ScrollToBottomCoroutine, SwitchObserver 5).
 */
class UnreadHeaderController(
    val activity: ChannelActivity,
    val channelId: String,
) : HeaderItemDecoration() {

    /** Adapter position of the first unread message when it was last known, or NO_POSITION. */
    var firstUnreadPosition: Int = RecyclerView.NO_POSITION

    /** Adapter position of the unread label message, or NO_POSITION. */
    var stickyPosition: Int = RecyclerView.NO_POSITION
        set(value) { field = value; ScrollObservers(activity.viewModel.presenter, 0).onChanged(value) }

    var loadJob: Job? = null

    var unreadCount: Int? = null

    /** Whether the unread label was placed: later labels (the read channel's) no longer move it. */
    val resumed: Boolean
        get() = stickyPosition != RecyclerView.NO_POSITION

    val unreadHeaderView = DateHeaderView(activity).apply { setText(activity.getString(R.string.messaging_channel_unread_messages)) }

    override fun getHeaderView(): View = unreadHeaderView

    override fun isHeader(child: View, parent: RecyclerView): Boolean {
        val adapterPosition = HeaderItemDecoration.getSpanIndex(child)
        return adapterPosition >= 0 && adapterPosition == stickyPosition
    }
}
