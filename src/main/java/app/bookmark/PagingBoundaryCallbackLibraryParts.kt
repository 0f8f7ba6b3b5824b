package app.bookmark

import app.content.actions.BaseViewModel
import app.db.migration.TimelineListItem
import app.timeline2.refreshTimelineSenderCount
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.launch

// Moved verbatim out of PagingBoundaryCallback.kt: kind 4 (the timeline list's ends); the timeline builds its own
// boundary callback, no app file builds this kind (toggleTopic exists nowhere).
abstract class PagingBoundaryCallbackLibraryParts<T : Any>(private val viewModel: BaseViewModel, private val type: Int) {
    fun onItemAtEndLoaded(itemAtEnd: T) {
        when (type) {
            4 -> {
                itemAtEnd as TimelineListItem
                val viewModelTimeline = viewModel as TimelineViewModel
                viewModelTimeline.launch {
                    viewModelTimeline.refreshTimelineSenderCount()
                }
            }
        }
    }

    fun onItemAtFrontLoaded(itemAtFront: T) {
        when (type) {
            4 -> {
                itemAtFront as TimelineListItem
                (viewModel as TimelineViewModel).toggleTopic()
            }
        }
    }
}
