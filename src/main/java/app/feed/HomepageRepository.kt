package app.feed

import app.errors.ErrorStateViewModel
import app.persistence.dao.ArticleDao
import app.persistence.dao.HomepageDao
import app.persistence.dao.ReactionDao
import app.persistence.dao.VideoPreviewDataDao
import app.sync.retry
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class HomepageRepository(
    coyoApiInterface: CoyoApiInterface,
    private val errorHandler: ErrorStateViewModel,
    val homepageDao: HomepageDao,
    widgetDao: ReactionDao,
    latestBlogArticleDao: ArticleDao,
    videoPreviewDataDao: VideoPreviewDataDao,
    private val coroutineCtx: CoroutineContext
) : CoroutineScope {

    val api = coyoApiInterface

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the other coroutines in
     * this scope.
     */
    private val job = SupervisorJob()

    /**
     * Every read adds the same job to the injected context, so all coroutines launched here share
     * one job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    // The home feed's tabs (FeedsViewModel). HomeFeedLoader builds the full list from feature flags and the homepage
    // table, neither of which the first commit has: the timeline.
    suspend fun getHomepageApps(): List<com.quaranix.messenger.android.io.model.receive.AppResponse> =
        listOf(com.quaranix.messenger.android.io.model.receive.AppResponse(id = "timeline", enabled = true))

    suspend fun refreshHomepage() {
        try {
            // Any exception from loading landing pages, other than cancellation, goes to the error
            // handler rather than to the caller, so refreshHomepage throws only CancellationException.
            retry(operation = LandingPagesLoader(this)::load)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    suspend fun loadSender(senderId: String): SenderItemResponse? {
        // Asks for the manage and createFile permissions along with the sender data.
        val senderResponse = api.getSenderById(senderId, "manage,createFile")

        // An unsuccessful response gives null, the same result the caller gets when a successful
        // response has no usable body.
        return if (senderResponse.isSuccessful) {
            ResponseUtils.bodyOrNull(senderResponse) as SenderItemResponse?
        } else {
            null
        }
    }

}
