/*
 * Turns a timeline item id into a screen. It fetches the item on apiScheduler through
 * SendRequestAction. A blog item opens as news, and any other successfully returned item opens in
 * the timeline view. A failed or null response shows a missing-data toast. Exceptions go to the
 * error handler, including a result that is not a Response.
 */
package app.content.actions

import app.content.News
import app.core.UrlUtils
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.withContext

class OpenTimelineItemAction(
    private val viewModel: DeepLinkRouter,
    private val itemId: String,
    private val storyFlag: Boolean?,
    private val title: String?
) {
    suspend fun open() {
        try {
            val response = withContext(viewModel.apiScheduler) {
                SendRequestAction(viewModel, itemId).invoke()
            } as ApiResponse<*>?
            val response2 = response?.takeIf { it.isSuccessful }
            // A successful response with an empty body gives a null item, which skips the blog
            // branch and still opens the timeline view.
            val item: TimelineItemResponse? = response2?.body() as TimelineItemResponse?
            val params = item?.takeIf {
                it.itemType == TimelineItemType.BLOG
            }?.data?.article?.articleTarget?.params
            if (item?.itemType == TimelineItemType.BLOG) {
                // Blog items open as news, with empty ids when the article data is missing
                viewModel.navigator.openNews(
                    News(
                        id = params?.id ?: "",
                        appId = params?.appId ?: "",
                        senderId = params?.senderId ?: ""
                    ),
                    storyFlag,
                    title
                )
            } else if (response2 != null) {
                // The story flag here is true only for STORY_POST items; the id is reduced with
                // getLastPathSegment, as SendRequestAction does before fetching.
                viewModel.navigator.openTimelineItem(
                    UrlUtils.getLastPathSegment(itemId),
                    storyFlag,
                    item?.itemType == TimelineItemType.STORY_POST,
                    title
                )
            } else {
                com.bumptech.glide.UiHelpers.showToast(
                    viewModel.context,
                    R.string.shared_missing_data_or_access_message
                )
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
