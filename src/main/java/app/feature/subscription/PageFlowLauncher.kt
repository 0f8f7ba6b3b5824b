package app.feature.subscription

import app.feed.PageFetchRunner
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class PageFlowLauncher(val viewModel: PageSubscriptionDetailViewModel, val pageId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pageRepository = viewModel.pageRepository
            // flow only builds a cold flow; collecting it here runs the fetch
            // so its errors reach the catch.
            flow(PageFetchRunner(pageRepository, pageId)::run).collect()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
