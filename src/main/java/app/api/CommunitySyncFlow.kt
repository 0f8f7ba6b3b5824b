/*
 * Fetches a single community by its id, saves the mapped copy through the repository's DAO, and
 * then hands the unchanged Retrofit response to the given flow collector.
 */
package app.api

import app.sync.CommunityMapper
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CommunitySyncFlow(private val repository: CommunityRepository,
                        private val communityId: String,
                        private val collector: FlowCollector<Response<CommunityItemResponse>>) {
    suspend operator fun invoke() {
        val response = repository.apiInterface.getCommunity(communityId, "*")
        // Unsuccessful responses are neither stored nor emitted, so collectors see nothing for
        // them.
        if (response.isSuccessful) {
            ResponseUtils.bodyOrNull(response)?.let { community ->
                val content = CommunityMapper.toCommunity(community)
                repository.communityDao.upsert(content)
            }

            collector.emit(response)
        }
    }
}
