/*
 * Waits twice the message list's scroll duration, then asks the adapter to redraw the first unread
 * row, if there is one, and the sticky row. The scope argument is not used.
 */
package app.channel.ui

import androidx.recyclerview.widget.RecyclerView
import app.views.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToBottomCoroutine(
    val owner: UnreadHeaderController,
    val adapterHolder: MessageListAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val listView: RecyclerView = owner.activity.binding.messageListView

        delay(ViewUtils.scrollDuration(listView) * 2)

        val position = owner.firstUnreadPosition
        // A value of -1 means there is no first unread row, so only the sticky row is refreshed.
        if (position != -1) {
            adapterHolder.notifyItemChanged(position)
        }
        adapterHolder.notifyItemChanged(owner.stickyPosition)
    }
}
