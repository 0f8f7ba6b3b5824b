package app.feature.subscription

import app.feed.PageFetchRunner
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class PageFlowLauncher(val viewModel: PageSubscriptionDetailViewModel, val pageId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pageRepository = viewModel.pageRepository
            // flow only builds a cold flow; nothing here collects it, so the fetch does not run
            // and its errors never reach the catch.
            flow(PageFetchRunner(pageRepository, pageId)::run)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
