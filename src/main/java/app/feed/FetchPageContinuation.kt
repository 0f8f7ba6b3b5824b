/*
 * Fetches one page and emits the raw page response; when a subscription lookup for the current
 * user returns a list, it first stores the page with its subscribed and auto-subscribe flags. It
 * runs as a retryable suspend block.
 */
package app.feed

import app.event.types.PageWithSubscriptionInfo
import app.mapping.toPageModel
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import com.quaranix.messenger.android.io.persistence.data.Page
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches a page, merges it with subscription info and stores it, then emits the API result.
 */
class FetchPageContinuation(
	private val repository: PageRepository,
	private val pageId: String,
	private val collector: FlowCollector<Any?>
) : suspend () -> Unit {
	override suspend operator fun invoke() {
		val response = repository.api.getPage(pageId, "*")
		// If a.N() is false, nothing is stored or emitted.
		if (!response.a.N()) {
			return
		}
		val pageItemResponse = ResponseUtils.bodyOrNull(response) as PageItemResponse?
		if (pageItemResponse != null) {
			val page = pageItemResponse.toPageModel()
			// Only set when the subscription lookup succeeded with a body.
			var updatedPage: Page? = null

			val subResponse = repository.api.getSubscriptions(
				repository.sharedPrefs.getUserId(),
				listOf(page.id)
			)
			if (subResponse.a.N()) {
				val list = subResponse.b as List<SubscriptionsResponse>?
				val map: LinkedHashMap<*, SubscriptionsResponse>? =
					list?.associateByTo(LinkedHashMap()) { it.senderId }
				// Duplicate senderIds keep the last entry; an empty list still yields a page
				// marked unsubscribed.
				if (map != null) {
					val sub = map[page.id]
					// Example: one entry with senderId equal to page.id and autoSubscribe true
					// gives the flags true, true.
					updatedPage = PageWithSubscriptionInfo(
						pageItemResponse,
						map[page.id] != null,
						sub?.autoSubscribe ?: false
					).toPage()
				}
			}

			updatedPage?.let { repository.pageDao.upsert(it) }
		}
		collector.emit(response)
	}
}
