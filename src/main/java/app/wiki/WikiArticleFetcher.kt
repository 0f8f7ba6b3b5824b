/*
 * Suspend function object that calls ResponseUtils.submitWidgetValue with the view model's widget
 * repository and the stored app, sender and article slug.
 */
package app.wiki

import app.worker.ResponseUtils
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel

class WikiArticleFetcher(
    private val model: WikiArticleViewModel,
    private val appId: String,
    private val senderId: String,
    private val articleSlug: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        ResponseUtils.submitWidgetValue(model.widgetRepository, appId, senderId, articleSlug)
    }
}
