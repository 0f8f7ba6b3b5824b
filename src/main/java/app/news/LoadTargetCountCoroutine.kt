/*
 * Loads comments for a single fragment id of a target and stores that fragment's total element
 * count in newsDao. A failed request is reported and ends the call, and a failure while reading
 * the response map is reported too.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

suspend fun BlogArticleDetailsViewModel.loadTargetCount(targetType: TargetTypeEnum, targetId: String, fragmentId: String) {
	try {
		commentsInteractor.loadComments(targetType, targetId, listOf(fragmentId)).body()
	} catch (e: Exception) {
		viewModelErrorHandler.handleError(e)
		return
	}.let {
		try {
			(it as Map<Any?, Any?>?)?.forEach { 
				if (it.key == fragmentId) newsDao.updateTotalElements((it.value as ContentResponse).totalElements, fragmentId)
			}
		} catch (e: Exception) {
			viewModelErrorHandler.handleError(e)
		}
	}
}
