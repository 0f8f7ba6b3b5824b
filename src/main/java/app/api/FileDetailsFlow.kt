/*
 * Drives file-detail loading into a collector. It emits a loading event, waits for the community's
 * first stored value, and emits again. It then collects the fetched file details on the
 * repository's context and forwards them with the community id.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FileDetailsFlow(
    private val repository: CommunityRepository,
    private val communityId: String,
    private val fileId: String
) {
    suspend operator fun invoke(flowCollector: FlowCollector<LoadingEvent>) {
        flowCollector.emit(LoadingEvent(null, null))
        repository.communityDao.observeCommunity(communityId).first()
        flowCollector.emit(LoadingEvent(null, null))
        flow(FileDetailsFetcher(repository, fileId)).flowOn(repository.coroutineContext)
            .collect(FileDetailsForwarder(flowCollector, repository, communityId, 0))
    }
}
