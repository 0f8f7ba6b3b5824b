/*
 * Scrolls a RecyclerView to its first or last position each time the observed LiveData emits. A
 * scroll listener and the lifecycle-bound observer share one mode field. The mode starts at
 * first-position and switches to last-position once any scroll event finds item 0 fully visible.
 * This class never sets it back.
 */
package app.widget.decor

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToFirstPositionObserver(lifecycleOwner: LifecycleOwner, observedData: LiveData<Any>, private val recyclerView: RecyclerView) {

    private var scrollMode = ScrollMode.SCROLL_TO_FIRST_POSITION

    init {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast needs a LinearLayoutManager or a subclass of it. Any other layout
                // manager throws ClassCastException on the first scroll.
                if (
                    scrollMode == ScrollMode.SCROLL_TO_FIRST_POSITION
                        && (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0
                ) {
                    scrollMode = ScrollMode.SCROLL_TO_LAST_POSITION
                }
            }
        }

        recyclerView.addOnScrollListener(scrollListener)
        // The emitted value is ignored; only the current mode decides where to scroll.
        observedData.observe(lifecycleOwner) {
            when (scrollMode) {
                ScrollMode.SCROLL_TO_LAST_POSITION -> recyclerView.animateToLastPosition()
                ScrollMode.SCROLL_TO_FIRST_POSITION -> recyclerView.animateToFirstPosition()
                else -> Unit
            }
        }
    }
}
