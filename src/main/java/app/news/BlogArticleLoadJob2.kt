/*
 * Suspends while BlogArticleDetailsViewModel.autoReload runs for this view model.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel

suspend fun blogArticleLoadJob2(viewModel: BlogArticleDetailsViewModel) {
  BlogArticleDetailsViewModel.autoReload(viewModel)
}
