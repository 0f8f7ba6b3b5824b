/*
 * Builds the ordered list of home sections from feature flags and publishes it to the view model.
 * Homepage entries are refreshed and added first. Timeline, stories and blog items are then
 * inserted at positions that depend on which of the earlier sections are present.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse

class HomeFeedLoader(
    private val viewModel: FeedsViewModel,
    private val items: MutableList<AppResponse>
) {
    suspend operator fun invoke() {
        val feature = viewModel.featureManager
        if (feature.isHomepageEnabled()) {
            viewModel.homepageRepository.refreshHomepage()
            // Reads all rows of the "homepage" table
            viewModel.homepageRepository.homepageDao.getHomepageEntries().forEach { entry ->
                items.add(
                    AppResponse(entry.id, "homepage", entry.displayName, null, null, true)
                )
            }
        }
        if (feature.isTimelineEnabled()) {
            // When isTimelineFirst is true, the timeline goes after the homepage entries;
            // otherwise it goes at the front.
            val index = if (feature.isTimelineFirst()) items.size else 0
            items.add(
                index, AppResponse(null, "timeline", null, null, null, true)
            )
        }
        if (feature.isStoriesEnabled) {
            // Example: if the timeline is enabled but not first, it sits at 0, so stories go to
            // index 1 behind it. If the timeline is first or disabled, stories go to the front.
            val index = when {
                feature.isTimelineFirst() -> 0
                feature.isTimelineEnabled() -> 1
                else -> 0
            }
            items.add(
                index, AppResponse(
                    null, "stories", null, null, null, true, viewModel.storiesUrl
                )
            )
        }
        if (feature.isBlogEnabled()) {
            // Example: with no homepage rows, stories and timeline both on and timeline not first,
            // the list is [timeline, stories], so index 2 appends the blog. An English blog always
            // appends.
            val index = when {
                feature.isBlogEnglish() -> items.size
                feature.isStoriesEnabled && feature.isTimelineEnabled() -> {
                    if (feature.isTimelineFirst()) 1 else 2
                }

                feature.isStoriesEnabled -> 1
                feature.isTimelineEnabled() -> {
                    if (feature.isTimelineFirst()) 0 else 1
                }

                else -> 0
            }
            items.add(
                index, AppResponse(null, "blog", null, null, null, true)
            )
        }
        viewModel.hasMultipleItems.value = (items.size >= 2)
        viewModel.itemsLiveData.value = items
    }
}
