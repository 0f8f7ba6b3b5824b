/*
 * Starts saving the response locally in a coroutine launched on the repository, then emits it
 * without waiting for the save to finish.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun FlowCollector<BlogItemDetailResponse>.emitResponse(
    repository: ArticleRepository,
    response: BlogItemDetailResponse,
    forceRefresh: Boolean
) {
    repository.launch {
        repository.saveLocally(response, forceRefresh)
    }
    emit(response)
}
