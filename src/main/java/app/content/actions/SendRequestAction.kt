/*
 * Fetches a timeline item by the last path segment of requestId, for the user id currently held in
 * shared preferences.
 */
package app.content.actions

import app.core.UrlUtils

class SendRequestAction(
        private val viewModel: DeepLinkRouter,
        private val requestId: String,
) {
    suspend operator fun invoke(): Any? {
        val timelineItemId = UrlUtils.getLastPathSegment(requestId)
        val userId = viewModel.sharedPrefsStorage.currentUserId()
        return viewModel.timelineInteractor.fetchTimelineItem(timelineItemId, userId)
    }
}
