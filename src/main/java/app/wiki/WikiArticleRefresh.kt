/*
 * Coroutine body that calls the view model's runAutoRefresh and does not use the scope argument.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import kotlinx.coroutines.CoroutineScope

class WikiArticleRefresh(
    private val model: WikiArticleViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.runAutoRefresh()
    }
}
