/*
 * Fetches the latest articles and maps each one to an ArticleContentUiModel for the recent content
 * section. When the fetch returns null or an empty list, it removes the "recent-content" item from
 * the dashboard. It clears the loading flag before either branch.
 */
package dashboard

import app.content.News
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

class RecentArticlesLoader(private val viewModel: DashboardViewModel) {

    suspend fun loadRecentArticles() {
        val articles = viewModel.newsRepository.fetchLatestArticles()

        viewModel.loadingLiveData.postValue(false)
        if (!articles.isNullOrEmpty()) {
            val uiModels = articles.map { article ->
                val id = article.articleTarget.params?.id ?: ""
                val title = article.title
                val teaserImageUrl = article.teaserImageUrl
                val initials = article.senderNameInitials()
                val senderName = article.senderName
                // This takes the same value as id above and is used as the article id inside News.
                val articleTargetId = article.articleTarget.params?.id ?: ""
                val appTargetId = article.appTarget.params?.id ?: ""
                // The sender target may be absent, so an empty string stands in for its id.
                val senderTargetId = article.senderTarget?.params?.id ?: ""
                ArticleContentUiModel(
                    id,
                    title,
                    teaserImageUrl,
                    initials,
                    senderName,
                    News(
                        articleTargetId, appTargetId, senderId = senderTargetId
                    ),
                    null
                )
            }
            // The output keeps the order of the articles returned by the repository.
            viewModel.recentContentState.value = SectionUiState(uiModels)
        } else {
            // remove recent-content from dashboard items
            viewModel.dashboardItems.emit(viewModel.dashboardItems.value.filterNot { it.name == "recent-content" })
        }
    }
}
