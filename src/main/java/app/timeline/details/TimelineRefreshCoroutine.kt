/*
 * Suspending view-model extension that only calls the view model's like-and-comment poll.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

internal suspend fun TimelineDetailsViewModel.timelineRefreshCoroutine() {
    pollLikesAndComments()
}
