package app.channel.ui

import androidx.lifecycle.Observer
import androidx.paging.PagedList

/**
 * The message list's scroll observers (ChannelActivity): kind 0 (the unread label's position, once) jumps to
 * the first unread message and then follows the newest; kind 1 (every list) keeps the newest message
 * (position 0) in view while the presenter is in last-message mode.
 */
class ScrollObservers(private val presenter: ChannelPresenter, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (presenter.scrollState == ScrollState.SCROLL_TO_FIRST_UNREAD_MESSAGE) {
                presenter.scrollToPosition(value as Int)
                presenter.scrollState = ScrollState.SCROLL_TO_LAST_MESSAGE
            }
            else -> if ((value as PagedList<*>? ?: return).size > 0 && presenter.scrollState == ScrollState.SCROLL_TO_LAST_MESSAGE) presenter.scrollToPosition(0)
        }
    }
}
