/*
 * Deletes one timeline post by id through the view model's interactor.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel

internal suspend fun deleteItem(model: TimelineViewModel, id: String) {
    model.timelineInteractor.deletePost(id)
}
