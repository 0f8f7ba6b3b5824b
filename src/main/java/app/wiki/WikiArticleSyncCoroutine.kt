/*
 * One-shot suspend action that asks wikiAppRepository to fetch the comment count for the target
 * type, app and sender. It ignores the scope, and failures reach the caller.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope

class WikiArticleSyncCoroutine(
    private val model: WikiArticleViewModel,
    private val targetType: TargetTypeEnum,
    private val appId: String,
    private val senderId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.wikiAppRepository.fetchCommentCount(targetType, appId, senderId)
    }
}
