/*
 * Asks the API for the listed articles by id, passing the wiki-article target type and the stored
 * network id.
 */
package app.wiki

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse

internal suspend fun WikiCommentCountLoader.fetchWikiArticles(wikis: List<WikiArticleResponse>) = api.getWikiArticles(
    TargetTypeEnum.WIKI_ARTICLE.value, sharedPrefs.networkId(), wikis.map { it.id }
)
