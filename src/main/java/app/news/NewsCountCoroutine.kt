/*
 * Counts news for the current app and per-app setting, then passes the count to fetchNewsPage.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.NewsViewModel

suspend fun NewsViewModel.countNews() {
        val appId = appId
        val perApp = loadPerApp
        fetchNewsPage(
            newsRepository.countNews(appId, perApp)
        )
    }
