/*
 * Requests the current user's likes or reactions for a list of blog articles by their ids, with
 * both calls taking the same target type, user id and id list. The feature flag is read again on
 * every fetch, and the raw Retrofit response goes back to the caller unparsed.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import retrofit2.Response

class BlogLikesFetcher internal constructor(
    val repository: ArticleRepository,
    private val items: List<BlogItemDetailResponse>
) {
    // Reactions are requested instead of likes when the feature is enabled
    suspend fun fetch(): Response<*> = repository.featureManager.isReactionsEnabled().let { hasReactions ->
        items.map { it.id }.let { ids ->
            TargetTypeEnum.BLOG_ARTICLE.let { targetType ->
                if (hasReactions) {
                    repository.api.getReactions(
                        targetType.value,
                        repository.sharedPrefs.getUserId(),
                        ids
                    )
                } else repository.api.getLikes(
                    targetType.value,
                    repository.sharedPrefs.getUserId(),
                    ids
                )
            }
        }
    }
}
