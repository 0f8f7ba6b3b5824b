package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.timeline2.TimelineFragment

/**
 * A list's scroll listener, the screen and a kind as the lists hand it. Kind 5 (the timeline): scrolled down to
 * within a page of the end, the next page is asked for once the last one has come.
 */
class ListScrollListener(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val fragment = target as TimelineFragment
        val count = fragment.timelineAdapter.itemCount
        if (dy > 0 && fragment.viewModel.isLoadingMore.value != true &&
            fragment.layoutManager.findLastVisibleItemPosition() >= count - 8) {
            fragment.viewModel.loadMore(count)
        }
    }
}
