/*
 * Refreshes the commentable repository's subscription state for a single article, passed as a
 * one-element list.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

internal suspend fun WikiArticleViewModel.readWikiArticle(article: WikiArticle) {
    commentableRepository.refreshSubscriptions(listOf(article))
}
