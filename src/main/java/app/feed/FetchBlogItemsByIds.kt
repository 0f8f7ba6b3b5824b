/*
 * Requests blog-article items for the ids of the given items, using the stored auth token, and
 * returns getBlogItems' untyped result.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

suspend fun fetchBlogItemsByIds(
    repository: ArticleRepository,
    blogIds: List<BlogItemDetailResponse>
): Any? {
    val api = repository.api
    val blogItemType = TargetTypeEnum.BLOG_ARTICLE.value
    val authToken = repository.sharedPrefs.authToken()
    val ids = blogIds.map { it.id }
    return getBlogItems<Any>(api, blogItemType, authToken, ids, null, 0)
}
