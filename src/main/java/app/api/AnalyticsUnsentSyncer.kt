/*
 * Reads every stored analytics event, turns the events into send requests, and keeps only those
 * whose entity type is a content event type. If any remain, it passes the user-reached sender and
 * the entity-id collector together to executeAndTransform.
 */
package app.api

import app.logging.Logger
import app.worker.ResponseUtils.Companion.toAnalyticsRequests

class AnalyticsUnsentSyncer(
    private val repository: AnalyticsEventRepository
) {
    suspend operator fun invoke() {
        // The JWT token from shared preferences is what gets passed on as the user id.
        val userId = repository.sharedPrefs.getJwtToken()
        val events = repository.analyticsDao.queryAll()

        val requests = events.toAnalyticsRequests()
        val reachedEntitiesToServer =
            requests.filter { AnalyticsEventRepository.contentEventTypes.contains(it.payload.entityType) }

        if (reachedEntitiesToServer.isNotEmpty()) {
            Logger.log("Analytics: ReachedEntitiesToServer $reachedEntitiesToServer")
            repository.executeAndTransform(
                AnalyticsUserReachedSender(
                    repository,
                    userId,
                    reachedEntitiesToServer),
                AnalyticsEntityIdsCollector(
                    repository,
                    reachedEntitiesToServer
                )
            )
        }
    }
}
