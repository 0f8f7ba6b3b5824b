/*
 * Suspends while the view model refreshes its subscriptions for one target type.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel
import app.data.t4_2

internal suspend fun loadWikiApp(viewModel: WikiAppViewModel, targetType: t4_2) {
    viewModel.commentableRepository.refreshSubscriptions(targetType)
}
