/*
 * Collects the feed configuration flow for the view model's language tag and stories URL, running
 * the upstream on the IO dispatcher. Each emitted configuration is written to the view model's
 * configuration fields.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import r6.Binder2

class FeedSearchCollector(
    private val viewModel: FeedsViewModel,
    private val items: MutableList<AppResponse>
) {
    suspend operator fun invoke() {
        val languageTag = viewModel.languageTag ?: ""
        Binder2.mapResult(
            viewModel.appLanguageResolver
                .flowAppLanguage(languageTag, viewModel.storiesUrl)
                .flowOn(Dispatchers.IO)
        ) { it }
            .collect { feedConfig ->
                viewModel.feedConfiguration.value = feedConfig
                viewModel.updateFeedConfiguration(feedConfig)
                viewModel.feedConfigurationState.value = feedConfig
                // Each emission with dynamic apps disabled appends one more FEEDS item to the
                // shared list before republishing that list.
                if (!feedConfig.isDynamicAppsEnabled) {
                    items.add(AppResponse(viewType = Constants.FEEDS))
                    viewModel.itemsLiveData.value = items
                }
            }
    }
}
