package app.channel.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * The channel screen's list scroll listener: once the user drags the list, the pending automatic
 * scroll of [target] (kind 3 ChannelPresenter, any other kind ChannelScrollObserver) is dropped.
 */
class ScrollStateListener(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
        when (kind) {
            3 -> (target as ChannelPresenter).scrollState = ScrollState.NONE
            else -> (target as ChannelScrollObserver).scrollState = ScrollState.NONE
        }
    }
}
