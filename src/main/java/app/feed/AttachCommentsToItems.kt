/*
 * Reads the response body as a map from blog id to a content page. For each entry it copies the
 * page's total to the matching item's commentCount and stores its comments, then returns the map.
 */
package app.feed

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import retrofit2.Response

fun attachCommentsToItems(
    repository: ArticleRepository,
    blogIds: List<BlogItemDetailResponse>,
    response: Response<*>
): Map<String, ContentResponse>? {
    val commentsMap = ResponseUtils.bodyAsMap<ContentResponse>(response)
    if (commentsMap != null) {
        for ((blogId, contentResponse) in commentsMap) {
            // Ids not found in blogIds set no count, but their comments are still inserted.
            val matchingBlogId = blogIds.firstOrNull { it.id == blogId }
            matchingBlogId?.commentCount = contentResponse.totalElements
            val comments = contentResponse.content.map { it.toComment() }
            repository.commentDao.insertComments(comments)
        }
    }
    return commentsMap
}
