/*
 * Fetches trending articles. When none arrive, it removes the trending section from the dashboard
 * item list. Otherwise it maps each article to an ArticleContentUiModel and stores the list in the
 * my-communities state with loading turned off.
 */
package dashboard

import app.binding.imageUrlOf
import app.content.News
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.update

class TrendingArticlesLoader(
    private val model: DashboardViewModel,
) {
    suspend fun load() {
        val trendingArticles = model.newsRepository.fetchTrendingArticles()
        // Loading is marked finished before the result is checked, so the flag is cleared whether
        // or not any articles came back.
        model.loadingLiveData.postValue(false)
        // A null result is treated the same as an empty list.
        if (trendingArticles.isNullOrEmpty()) {
            // Without trending articles the section is dropped from the dashboard
            model.dashboardItems.emit(model.dashboardItems.value.filterNot { it.name == "trending-articles" })
        } else {
            model.myCommunitiesState.update {
                val articleContentUiModels =
                    trendingArticles.map {
                        ArticleContentUiModel(
                            id = it.id,
                            title = it.title,
                            imageUrl = it.teaserImageWide?.imageUrlOf(),
                            senderNameInitials = it.senderNameInitials(),
                            senderName = it.senderName,
                            news =
                                News(
                                    id = it.id,
                                    appId = it.appTarget?.params?.id ?: "",
                                    senderId = it.senderTarget?.params?.id ?: "",
                                ),
                            profileImageUrl = it.senderImageUrls?.avatar,
                        )
                    }
                model.myCommunitiesState.value.copy(
                    data = articleContentUiModels,
                    isLoading = false,
                )
            }
        }
    }
}
