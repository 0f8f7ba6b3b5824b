package app.channel.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.notifications.DateHeaderView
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

    var loadJob: Job? = null

    var unreadCount: Int? = null

    val resumed: Boolean
        get() = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    val unreadHeaderView = DateHeaderView(activity)

    override fun getHeaderView(): View = unreadHeaderView

    override fun isHeader(child: View, parent: RecyclerView): Boolean {
        val adapterPosition = HeaderItemDecoration.getSpanIndex(child)
        return adapterPosition >= 0 && adapterPosition == stickyPosition
    }
}
