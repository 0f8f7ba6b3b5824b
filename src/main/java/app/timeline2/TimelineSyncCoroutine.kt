/*
 * Refetches one timeline item by id and, when the call succeeds, removes every entry with that id
 * in the current paged list from the repository. Exceptions go to errorHandler.
 */
package app.timeline2

import app.db.migration.TimelineListItem
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel

suspend fun TimelineViewModel.syncTimelineItem(item: TimelineListItem){
    try {
        val itemId = item.timelineItem.id
        val response = timelineInteractor.fetchItem(itemId)
        // A null or unsuccessful response leaves everything untouched.
        if (response?.raw()?.isSuccessful == true) {
            val updatedItem = pagedList.value
            if (updatedItem != null) {
                updatedItem.forEachIndexed { _, listItem ->
                    listItem as TimelineListItem
                    if (item.timelineItem.id == listItem.timelineItem.id) {
                        // Each matching entry triggers its own delete, so duplicate ids cause
                        // repeated deletes.
                        timelineRepository.deleteById(listItem.timelineItem.id)
                    }
                }
            }
        }
    }catch (e: Exception){
        errorHandler.handleError(e)
    }
}
