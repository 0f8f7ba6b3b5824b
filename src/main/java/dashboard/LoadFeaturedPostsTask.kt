package dashboard

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

/**
 * Fills the news section with the pinned stories in the user's content language, or removes the
 * section when there are none.
 */
class LoadFeaturedPostsTask(private val viewModel: DashboardViewModel) {

    suspend fun load() {
        val prefs = viewModel.sharedPrefsStorage
        val featuredPosts = viewModel.storiesRepository.loadFeaturedPosts(prefs.contentLanguage, prefs.defaultLanguage)
        viewModel.loadingLiveData.postValue(false)
        if (featuredPosts.isEmpty()) {
            viewModel.dashboardItems.emit(viewModel.dashboardItems.value.filterNot { it.name == "news" })
        } else {
            // each as the section's row shows and opens it (FeaturedPostContentUiModel: by its id)
            viewModel.newsState.value = SectionUiState(data = featuredPosts.map { post ->
                val senderName = post.contactResponse?.displayName ?: post.page?.displayName
                FeaturedPostContentUiModel(post.id, post.title, null, post.contactResponse?.displayNameInitials, senderName, null)
            })
        }
    }
}
