/*
 * Uploads the stored analytics events of page-like entity types and marks them as sent, in a job
 * launched on the given scope.
 */
package app.api

import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendAnalyticsLauncher(
    private val manager: AnalyticsEventRepository
) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        val token = manager.tokenRepository.getJwtToken()
        val analyticsEventDao = manager.analyticsEventDao

        val analyticsEntities = analyticsEventDao.getAnalyticsData()

        val mapped = AnalyticsSendRequest.mapFromGroup(analyticsEntities)

        val uiEvents = mapped.filter {
            it.payload.entityType in AnalyticsEventRepository.pageEventTypes
        }

        // With no matching events, no request is made and nothing is marked.
        if (uiEvents.isNotEmpty()) {
            "Analytics: VisitedEntitiesToServer $uiEvents".e()
            manager.executeAndTransform(
                AnalyticsEntityVisitedSender(manager, token, uiEvents)
            ) { response ->
                // Flag the sent entries so they are not sent again
                analyticsEventDao.markAsSent(uiEvents.map { it.payload.entityId })
                response.body()
            }
        }
    }
}
