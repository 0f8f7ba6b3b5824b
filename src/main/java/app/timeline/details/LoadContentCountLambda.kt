/*
 * Loads the comment count for one timeline item and stores it in the timeline repository. It picks
 * which id and target type to query from the item's type, and sends one request. It then looks for
 * that id in the map the response returns. Any exception is passed to the view model's error
 * handler rather than thrown.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import app.content.TimelineItem

class LoadContentCountLambda(
    val viewModel: TimelineDetailsViewModel,
    val timelineItem: TimelineItem,
) {
    suspend fun run() {
        try {
            var id = ""
            // Blog and wiki items are counted by their article id (BLOG_ARTICLE, WIKI_ARTICLE).
            // Every other item type is counted by the item's own id as TIMELINE_ITEM.
            val targetType = when (timelineItem.itemType) {
                TimelineItemType.BLOG -> {
                    id = timelineItem.data?.article?.id ?: ""
                    TargetTypeEnum.BLOG_ARTICLE
                }
                TimelineItemType.WIKI -> {
                    id = timelineItem.data?.article?.id ?: ""
                    TargetTypeEnum.WIKI_ARTICLE
                }
                else -> {
                    id = timelineItem.id
                    TargetTypeEnum.TIMELINE_ITEM
                }
            }
            val current = viewModel.sharedPrefsStorage.userId
            val response =
                viewModel.commentsInteractor.loadComments(
                    targetType = targetType,
                    url = current,
                    actions = listOf(id)
                )

            // A null body leaves counts null, so no count is updated.
            val counts = (response.body() as Map<*, *>?)

            // Parses the response and updates the comment counts
            counts?.forEach { response ->
                if (response.key == id) {
                    // Only the entry whose key equals the queried id is used. Its totalElements
                    // becomes the stored comment count for that id.
                    val value = response.value as ContentResponse<*>
                    viewModel.timelineRepository.updateCommentCount(value.totalElements, id)
                }
            }

        } catch (ex: Exception) {
            viewModel.viewModelErrorHandler.handleError(ex)
        }
    }

}
