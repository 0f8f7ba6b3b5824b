/*
 * Builds an ArticleFetcher for the given slugs and passes its invocation to withRetry, so
 * responses go to the supplied collector. An exception that escapes is handed to the repository's
 * error handler, except cancellation.
 */
package app.wiki

import app.sync.retry as withRetry
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.CancellationException

class ArticleFetchFlow(
    private val repo: WikiCommentCountLoader,
    private val senderSlug: String,
    private val appSlug: String,
    private val articleSlug: String
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        try {
            // A new fetcher is built on each invocation and holds these slugs and this collector.
            val fetcher = ArticleFetcher(repo, senderSlug, appSlug, articleSlug, collector)
            withRetry { fetcher.invoke() }
        } catch (e: Exception) {
            if (e !is CancellationException) {
                repo.errorHandler.handleError(e)
            }
        }
    }
}
