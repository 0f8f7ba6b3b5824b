/*
 * Makes one feed request and returns the raw response: blog articles for the given group and
 * category when blogFeed is set, otherwise the news feed.
 */
package app.feed

import retrofit2.Response

class FeedFetcher(
    private val blogFeed: Boolean,
    private val source: ArticleRepository,
    private val groupId: String,
    private val categoryId: String,
    private val limit: Int,
    private val pageSize: Int,
) {

    suspend fun fetch(): Response<*> {
        // Both requests pass 0 and the same limit, page size and sort orders, taken from the
        // repository.
        return if (blogFeed) {
            source.api.getArticles(
                "blog",
                groupId,
                categoryId,
                source.latestSortOrder,
                0,
                limit,
                pageSize,
                source.trendingSortOrder,
                false,
                false
            )
        } else {
            source.api.getNewsFeed(
                source.latestSortOrder,
                0,
                limit,
                pageSize,
                source.trendingSortOrder
            )
        }
    }
}
