/*
 * Drops the news subscriptions for this app or for all apps, depending on loadPerApp, then reloads
 * page 0 and clears loadingState once that call returns.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.NewsViewModel

class NewsRefresher(private val viewModel: NewsViewModel) {

    suspend fun refresh() {
        if (viewModel.loadPerApp) {
            viewModel.newsRepository.newsDao.unsubscribeForApp(viewModel.appId)
        } else {
            viewModel.newsRepository.newsDao.unsubscribeAll()
        }

        viewModel.fetchNewsPage(0)
        viewModel.loadingState.value = false
    }
}
