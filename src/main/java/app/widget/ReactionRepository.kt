/*
 * Sends reaction changes to the server and copies the like counts it returns into the in-memory
 * database, where observers read them. toggleReaction chooses whether to post, update or remove a
 * reaction. Each of these calls the API and, on a successful response with a body, passes the
 * count to cacheLikeCount, which routes it to the table for the target type. syncReactions starts
 * a background sync only while the reactions feature is on.
 */
package app.widget

import app.api.ReactionService
import app.content.actions.FeatureManager
import app.core.AnalyticsTracker
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ReactionRepository(
    private val featureManager: FeatureManager,
    val coyoApiInterface: CoyoApiInterface,
    private val memoryDatabase: CoyoMemoryDatabase,
    val sharedPrefsStorage: SharedPrefsStorage,
    private val mixpanelManager: AnalyticsTracker,
    private val dispatcher: CoroutineContext
) : ReactionService,
    CoroutineScope {

    /**
     * Each read builds a fresh Job, so coroutines launched here share no parent job and cannot be
     * cancelled together through this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Job()

    /** An empty count while no file (or no stored row) is named. */
    override fun observeLikeCount(targetId: String?): LiveData<LikeCountResponse> =
        memoryDatabase.fileDetailsDao().getFileDetails(targetId.orEmpty()).map { it?.likeCountResponse ?: LikeCountResponse() }.asLiveData()

    /**
     * Returns at once if reactions are disabled; otherwise it starts SocialReactionTypesSync with
     * this repository and returns without waiting for it.
     */
    override fun syncReactions() {
        if (!featureManager.isReactionsEnabled()) return
        launch(coroutineContext) {
            SocialReactionTypesSync(this@ReactionRepository).sync()
        }
    }

    /**
     * Deletes the user's reaction on the target; a failed response or a missing body leaves cached
     * counts unchanged.
     */
    override suspend fun removeLike(
        targetTypeEnum: TargetTypeEnum,
        targetUUID: String,
        userUUID: String?
    ) {
        coyoApiInterface.removeReaction(targetTypeEnum.value, targetUUID, userUUID)
            .let { response ->
                if (response.isSuccessful) {
                    response.body()?.let { cacheLikeCount(targetTypeEnum, targetUUID, it) }
                }
            }
    }

    /**
     * Posts the reaction and caches the returned count the same way removeLike does.
     */
    override suspend fun sendLike(
        targetTypeEnum: TargetTypeEnum,
        reaction: String,
        targetUUID: String,
        userUUID: String?
    ) {
        coyoApiInterface.postReaction(
            reaction,
            targetTypeEnum.value,
            targetUUID,
            userUUID,
        ).let { response ->
            if (response.isSuccessful) {
                response.body()?.let { cacheLikeCount(targetTypeEnum, targetUUID, it) }
            }
        }
    }

    /**
     * Branches on both strings. A blank reaction posts originalReaction, defaulting to LIKE. A
     * non-blank reaction with a non-null originalReaction updates to originalReaction. A non-blank
     * reaction with a null originalReaction removes the reaction. Only the first two are tracked
     * in analytics, and all use the stored user id.
     */
    override suspend fun toggleReaction(
        reaction: String?,
        originalReaction: String?,
        targetTypeEnum: TargetTypeEnum,
        targetUUID: String,
    ) {
        when {
            // Example: reaction=null and originalReaction=null posts "LIKE" and tracks a null
            // reaction.
            reaction.isNullOrBlank() ->
                sendLike(
                    targetTypeEnum,
                    originalReaction ?: "LIKE",
                    targetUUID,
                    sharedPrefsStorage.userId,
                ).also { mixpanelManager.trackReaction(targetUUID, targetTypeEnum.value, originalReaction) }

            originalReaction != null ->
                updateReaction(
                    targetTypeEnum,
                    originalReaction,
                    targetUUID,
                    sharedPrefsStorage.userId,
                ).also { mixpanelManager.trackReaction(targetUUID, targetTypeEnum.value, originalReaction) }

            else -> removeLike(
                targetTypeEnum,
                targetUUID,
                sharedPrefsStorage.userId,
            )
        }
    }

    /**
     * Changes an existing reaction to the given one; count caching matches sendLike.
     */
    override suspend fun updateReaction(
        targetTypeEnum: TargetTypeEnum,
        reaction: String,
        targetUUID: String,
        userUUID: String?
    ) {
        coyoApiInterface.updateReaction(
            reaction,
            targetTypeEnum.value,
            targetUUID,
            userUUID
        ).let { response ->
            if (response.isSuccessful) {
                response.body()?.let { cacheLikeCount(targetTypeEnum, targetUUID, it) }
            }
        }
    }

    /**
     * Writes a server-returned count into the cache table that matches the target type, keyed by
     * targetUUID.
     */
    fun cacheLikeCount(
        targetTypeEnum: TargetTypeEnum,
        targetUUID: String,
        body: LikeCountResponse
    ) {
        // Any target type not listed falls to the empty else branch, so its count is not cached.
        when (targetTypeEnum) {
            TargetTypeEnum.COMMENT -> memoryDatabase.commentDaoImpl().updateLikeCount(targetUUID, body)
            // Wiki-article and file tables take a map so one call can update many targets; here it
            // always holds the single entry.
            TargetTypeEnum.WIKI_ARTICLE -> memoryDatabase.wikiArticleDao()
                .updateLikeCounts(mutableMapOf(Pair(targetUUID, body)))

            TargetTypeEnum.FILE -> memoryDatabase.fileDetailsDao().updateLikeCounts(mutableMapOf(Pair(targetUUID, body)))
            TargetTypeEnum.TIMELINE_ITEM -> memoryDatabase.timelineItemDaoImpl().updateLikeCount(targetUUID, body)
            TargetTypeEnum.BLOG_ARTICLE -> memoryDatabase.newsDao().updateLikeCount(targetUUID, body)
            else -> {}
        }
    }
}
