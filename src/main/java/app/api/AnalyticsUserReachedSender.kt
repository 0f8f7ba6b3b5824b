/*
 * Wraps the user-reached API call as a no-argument suspend function; each call posts the given
 * requests for the given user id.
 */
package app.api

import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest

class AnalyticsUserReachedSender(
    private val repository: AnalyticsEventRepository,
    private val userId: String,
    private val requests: List<AnalyticsSendRequest>
) : suspend () -> retrofit2.Response<*> {
    override suspend operator fun invoke() = repository.apiInterface.analyticsUserReached(userId, requests)
}
