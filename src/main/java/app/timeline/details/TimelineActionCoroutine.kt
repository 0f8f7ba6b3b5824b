/*
 * Suspending view-model extension that hands an item and liked flag to the interactor's bookmark
 * toggle.
 */
package app.timeline.details

import app.content.TimelineItem
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

internal suspend fun TimelineDetailsViewModel.timelineActionCoroutine(item: TimelineItem, liked: Boolean) {
    timelineInteractor.toggleBookmark(item, liked)
}
