/*
 * Fetches one wiki article and, on success, stores it and emits the response to the collector. A
 * 301 response carries new slugs in its JSON error body. Those slugs are written to the
 * repository's sender and app slug states, and the request is repeated once with them.
 * processResult runs before emit, so like counts, comment counts and the database row are updated
 * before collectors see the response. Any other status emits nothing.
 */
package app.wiki

import app.diagnostics.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ArticleFetcher(
    private val repo: WikiCommentCountLoader,
    private val senderSlug: String,
    private val appSlug: String,
    private val articleSlug: String,
    private val collector: FlowCollector<Response<ResponseBody>>
) {
    suspend operator fun invoke() {
        // First attempt
        val response = repo.api.getWikiArticle(senderSlug, appSlug, articleSlug)
        if (response.raw().isSuccessful) {
            processResult(response)
            collector.emit(response)
        } else if (response.raw().code == 301) {
            // Handle redirect
            val errorBody = response.errorBody()?.string()
            // A missing error body or a parse that yields null leaves every redirect param null.
            val redirectResponse = errorBody?.let { repo.redirectAdapter.fromJson(it) }
            val params = redirectResponse?.context?.target?.params
            val redirectSenderSlug = params?.senderSlug
            val redirectAppSlug = params?.appSlug
            val redirectArticleId = params?.id

            // Update state for UI
            repo.senderSlugState.value = redirectSenderSlug.toString()
            repo.appSlugState.value = redirectAppSlug.toString()

            // Second attempt with redirected slugs
            val redirectedResponse = repo.api.getWikiArticle(redirectSenderSlug, redirectAppSlug, redirectArticleId)
            if (redirectedResponse.raw().isSuccessful) {
                processResult(redirectedResponse)
                collector.emit(redirectedResponse)
            }
        }
    }

    private suspend fun processResult(apiResponse: Response<ResponseBody>) {
        // Returns without touching counts or the database when the body is absent or the adapter
        // yields null.
        val jsonString = apiResponse.body()?.string() ?: return
        val articleResponse = repo.articleAdapter.fromJson(jsonString) ?: return

        // Update Counts and Likes
        repo.runWithUpdate(
            fetchWrapper = LikesFetchLambda(repo, listOf(articleResponse)),
            dbWrapper = LikeCountUpdateLambda(listOf(articleResponse))
        )

        // Runs after the like update, and each pass wraps the single parsed article in a list.
        repo.runWithUpdate(
            fetchWrapper = FetchWikiArticlesCoroutine(repo, listOf(articleResponse)),
            dbWrapper = CommentCountUpdateLambda(listOf(articleResponse))
        )

        // Save to DB
        val wikiArticle = AppUtils.toWikiArticle(articleResponse)
        repo.wikiDao.insert(wikiArticle)
    }
}
