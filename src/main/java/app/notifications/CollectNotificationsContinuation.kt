/*
 * Parses the query string into news identifiers, then collects the news item flow for those
 * identifiers, handing the callbacks, the parsed news and the view model to a CollectorAdapter.
 */
package app.notifications

import app.collect.CollectorAdapter
import app.core.UrlUtils
import app.flow.selectBy
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel

class CollectNotificationsContinuation(val query: String, val viewModel: NotificationsViewModel,
val onSuccess: (Any?) -> Any?, val onFailure: (Any?) -> Any?) {
    suspend operator fun invoke() {
        val news = UrlUtils.parseBlogUrl(query)
        // Mapper kind 0 yields false for LoadingEvent resources and true for any other Resource; a
        // non-Resource value throws ClassCastException.
        selectBy(viewModel.newsRepository.newsItem(news.id, news.senderId,
                news.appId),
                NotificationResultMapper(0)).collect(CollectorAdapter(onSuccess, news, onFailure, viewModel, 3))
    }
}
