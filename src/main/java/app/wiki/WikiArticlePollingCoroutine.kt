/*
 * Loops forever, asking the likes repository every 60 seconds to load like counts for the sender.
 * The map passed in holds the sender id as both key and value. Exceptions from the load go to the
 * view model's error handler, so the loop keeps going. Cancelling the calling coroutine ends the
 * loop at delay.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WikiArticlePollingCoroutine(
    private val model: WikiArticleViewModel,
    private val targetType: TargetTypeEnum,
    private val appId: String,
    private val senderId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            try {
                val likeMap = hashMapOf(senderId to senderId)
                model.likesRepository.loadLikeCounts(targetType, appId, likeMap)
            } catch(ex: Exception) {
                model.errorHandler.handleError(ex)
            }
            delay(60L * 1000L)
        }
    }
}
