/*
 * Repeatedly loads like counts for a target, keyed by the fragment id mapped to itself, and
 * reports failures without leaving the loop.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.delay

// Refreshes the like counts once a minute until cancelled.
suspend fun BlogArticleDetailsViewModel.periodicReload(targetType: TargetTypeEnum, targetId: String, fragmentId: String) {
	while (true) {
		try {
			likesRepository.loadLikeCounts(targetType, targetId, hashMapOf(fragmentId to fragmentId))
		} catch (e: Exception) {
			viewModelErrorHandler.handleError(e)
		}
		// The loop ends only through cancellation, which delay observes.
		delay(60000L)
	}
}
