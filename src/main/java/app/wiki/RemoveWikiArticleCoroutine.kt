/*
 * Toggles the subscription of the given article through the commentable repository; a null article
 * does nothing.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

internal suspend fun WikiArticleViewModel.removeWikiArticle(wikiArticle: WikiArticle?) {
    wikiArticle?.let {
        commentableRepository.toggleSubscription(wikiArticle)
    }
}
