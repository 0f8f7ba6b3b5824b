/*
 * Wraps the entity-visited API call as a no-argument suspend function that sends the stored user
 * id and visited-file requests when invoked.
 */
package app.api

import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest

class AnalyticsEntityVisitedSender(
    private val repository: AnalyticsEventRepository,
    private val userId: String,
    private val viewedFileIds: List<AnalyticsSendRequest>,
) : suspend () -> retrofit2.Response<*> {
    override suspend operator fun invoke() =
        repository.apiInterface.analyticsEntityVisited(userId, viewedFileIds)
}
