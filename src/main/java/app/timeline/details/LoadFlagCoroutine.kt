/*
 * Calls markStoryRead for an event and stores its result in the view model's likedState.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

suspend fun loadFlag(modelTimeline: TimelineDetailsViewModel, eventId: String) {
    val flag = modelTimeline.timelineInteractor.markStoryRead(eventId)
    modelTimeline.likedState.value = flag
}
