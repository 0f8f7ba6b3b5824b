/*
 * Requests like or reaction data for a batch of wiki articles on behalf of the current user.
 */
package app.wiki

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import retrofit2.Response as ApiResponse

class LikesFetchLambda(
    private val model: WikiCommentCountLoader,
    private val articles: List<WikiArticleResponse>
) {
    suspend operator fun invoke(): ApiResponse<*> {
        // Enabled reactions select getReactions, otherwise getLikes; both get the same target type
        // value, user id and the ids of all articles in list order.
        return if (!model.featureManager.isReactionsEnabled()) model.api.getLikes(
            TargetTypeEnum.WIKI_ARTICLE.value,
            model.sharedPrefs.currentUserId(),
            articles.map { it.id }
        ) else model.api.getReactions(
            TargetTypeEnum.WIKI_ARTICLE.value,
            model.sharedPrefs.currentUserId(),
            articles.map { it.id }
        )
    }
}
