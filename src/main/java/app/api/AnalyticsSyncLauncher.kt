/*
 * Starts an unsent-analytics sync in a new coroutine of the given scope and returns its Job.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsSyncLauncher(private val repository: AnalyticsEventRepository) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        coroutineScope.launch { AnalyticsUnsentSyncer(repository).invoke() }
}
