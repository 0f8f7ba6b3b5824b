/*
 * Called with an API response, it looks up item ids in the analytics DAO for each request's entity
 * id, then returns the response body.
 */
package app.api

import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import retrofit2.Response as ApiResponse

class AnalyticsEntityIdsCollector(
    private val repository: AnalyticsEventRepository,
    private val requests: List<AnalyticsSendRequest>
) : suspend (ApiResponse<*>) -> Any? {
    override suspend operator fun invoke(
        response: ApiResponse<*>
    ): Any? {
      repository.analyticsDao.getItemIds(requests.map { it.payload.entityId })
      return response.body()
    }
}
