/*
 * Fetches one blog article's details, adds likes, comments, translatable flags and languages to
 * the response, stores it as a news item, refreshes its subscription state and widget
 * translations, and then emits the raw response. A failed call or an empty body is emitted
 * straight away, skipping all of these steps.
 */
package app.feed

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import retrofit2.Response as u0_2
import kotlinx.coroutines.flow.FlowCollector

class BlogItemDetailFetcher(val repository: ArticleRepository, val siteId: String, val articleId: String, val blogId: String, val emitter: FlowCollector<u0_2<BlogItemDetailResponse>>, val blogSubscription: Boolean) {
    suspend fun fetch() {
        val articleDetailsResponse = this.repository.api.getArticleDetails("blog", this.siteId, this.articleId, this.blogId, "*")
        if (articleDetailsResponse.isSuccessful) {
            val response = ResponseUtils.bodyOrNull(articleDetailsResponse)
            // A successful call may still have no body; the collector then gets the response
            // without anything being stored.
            if (response == null) {
                this.emitter.emit(articleDetailsResponse)
                return
            }
            // Each enrichment gets the same single response, and they all run before toNewsItem
            // converts it, so their order is fixed ahead of the upsert.
            this.repository.fetchAndApply(BlogLikesFetcher(repository, listOf(response)), BlogLikeMerger(listOf(response)))
            this.repository.fetchAndApply(FetchBlogItemsByIds(repository, listOf(response)), AttachCommentsToItems(repository, listOf(response)))
            repository.applyTranslatableFlags(response)
            repository.fetchAndApply(BlogItemLanguagesFetcher(repository, response), PodcastLanguagesFunction(response))
            val newsItem = response.toNewsItem(this.blogSubscription)
            this.repository.newsDao.upsert(newsItem)
            // This runs after the upsert, so the subscription refresh sees the news item already
            // stored.
            this.repository.commentableRepository.refreshSubscriptions(listOf(newsItem))
            this.repository.updateWidgetTranslations(response.id, response.appId, this.blogSubscription)
            this.emitter.emit(articleDetailsResponse)
        } else {
            this.emitter.emit(articleDetailsResponse)
        }
    }
}
