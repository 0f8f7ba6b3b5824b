/*
 * Suspending view-model extension that hands an item to the interactor's subscription toggle.
 */
package app.timeline.details

import app.content.TimelineItem
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

internal suspend fun TimelineDetailsViewModel.timelineMarkReadCoroutine(item: TimelineItem) {
    timelineInteractor.toggleSubscription(item)
}
