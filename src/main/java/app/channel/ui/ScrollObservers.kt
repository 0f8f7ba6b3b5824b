package app.channel.ui

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.ui.state.ListItem
import app.views.ViewUtils
import unnamed.CallbackDispatcher

/**
 * The message list's scroll observers (ChannelActivity): kind 0 (the unread label's position, once) jumps to
 * the first unread message and then follows the newest; kind 1 (every list) brings a new newest message
 * (position 0) into view while the presenter is in last-message mode, once the adapter shows it (CallbackDispatcher 6).
 */
class ScrollObservers(private val presenter: ChannelPresenter, private val kind: Int) : Observer<Any?> {
    /** Kind 1: the newest message's id in the last list; a list that only rewrites the shown ones (a contact sync) keeps the position. */
    private var newest: Any? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (presenter.scrollState == ScrollState.SCROLL_TO_FIRST_UNREAD_MESSAGE) {
                presenter.scrollToPosition(value as Int)
                presenter.scrollState = ScrollState.SCROLL_TO_LAST_MESSAGE
            }
            else -> {
                val list = value as PagedList<*>? ?: return
                val first = (list.firstOrNull() as ListItem?)?.id
                if (first == newest) return
                newest = first
                if (presenter.scrollState == ScrollState.SCROLL_TO_LAST_MESSAGE) {
                    val listView = presenter.channelActivity.binding.messageListView
                    ViewUtils.postDelayedAction(listView, ViewUtils.scrollDuration(listView) / 4, CallbackDispatcher(6, list, presenter))
                }
            }
        }
    }
}
