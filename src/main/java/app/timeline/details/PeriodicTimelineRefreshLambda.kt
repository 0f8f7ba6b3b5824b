/*
 * Keeps like counts fresh by reloading them for one target in an endless loop.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.delay

class PeriodicTimelineRefreshLambda(
    val viewModel: TimelineDetailsViewModel,
    val targetType: TargetTypeEnum,
    val id: String,
    val key: String,
    val value: String,
) {
    suspend fun run() {
        // reload once a minute
        while (true) {
            // A failed load is reported and the loop goes on. The loop ends only when the
            // coroutine is cancelled, which can happen during delay.
            try {
                viewModel.likesRepository.loadLikeCounts(
                    targetType, id, hashMapOf(Pair(key, value))
                )

            } catch (ex: Exception) {
                viewModel.viewModelErrorHandler.handleError(ex)
            }
            delay(60_000L)
        }
    }

}
