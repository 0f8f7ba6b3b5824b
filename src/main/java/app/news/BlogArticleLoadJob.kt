/*
 * Loads one article through the fragment's view model, replaces the feed adapter's item at the
 * given position with it, then calls loadComplete.
 */
package app.news

import feed.adapter.FeedAdapter

internal suspend fun BlogArticleDetailsFragment.runBlogArticleLoad(
    articleId: String,
    feedId: String,
    articleType: String,
    position: Int,
    loadComplete: () -> Unit
) {
    viewModel.loadArticle(
        articleId,
        feedId,
        articleType
    ).let { appItem ->
        (adapter as FeedAdapter).replaceItem(
            item = appItem,
            position = position
        )
    }

    loadComplete()
}
