/*
 * Keeps a target's reactions and like counts in local stores in step with the server. The loading
 * methods call the reactions endpoint or the likes endpoint, chosen by the feature flag, and on a
 * successful response write what came back. Whole like items go into the in-memory store, where
 * getPagedListForReactionList pages them newest first. Counts go through the injected DAO or the
 * DAO that matches the target's type. like and dislike store the count the server returns, and
 * toggleLike picks one of them from the state the button shows. Only loadLikes catches errors; the
 * other methods let exceptions reach the caller.
 */
package app.api

import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery
import app.content.LikeEntity
import app.content.LikeTarget
import app.data.DatabaseSession
import app.content.actions.FeatureManager
import app.errors.ErrorStateViewModel
import app.logging.Logger
import retrofit2.Response as ApiResponse
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.LikeItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LikeRepository(private val coroutineCtx: CoroutineContext,
                     private val memoryDatabase: CoyoMemoryDatabase,
                     private val database: CoyoDatabase,
                     private val coyoApiInterface: CoyoApiInterface,
                     private val likeableItemRepository: CommentDao,
                     private val errorHandler: ErrorStateViewModel,
                     private val featureManager: FeatureManager): CoroutineScope {
    /**
     * Each read builds a new Job, so coroutines started from separate reads do not share a parent
     * job.
     */
    override val coroutineContext get() = this.coroutineCtx + Job()

    // LikeViewHolder reads a like's sender through contactsDatabase.contactDao() (the contact store).
    val contactsDatabase get() = this
    /**
     * This is the only use of the persistent database; every other store access in the class goes
     * to the in-memory one or to the injected DAO.
     */
    fun contactDao() = database.attachmentDownloadDao()

    /** A target's stored reactions, newest first, paged (the reactions list; DatabaseSession kind 10 reads LikeEntity rows). */
    @Suppress("UNCHECKED_CAST")
    fun getPagedListForReactionList(targetId: String, targetType: String): DataSource.Factory<Int, LikeEntity> {
        // The second argument is the number of placeholders and must match the two binds below,
        // whose indices start at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM likesEntity WHERE targetId = ? AND targetType = ? ORDER BY created DESC", 2)
        query.bindString(1, targetId)
        query.bindString(2, targetType)
        // The cast is unchecked, so a mismatch with the row type would only show up when the rows
        // are read.
        return DatabaseSession(memoryDatabase.eventDaoImpl(), query, 10, memoryDatabase, arrayOf("likesEntity")) as DataSource.Factory<Int, LikeEntity>
    }

    /** The target's first page of reactions from the server into the store (the list then pages the store). */
    suspend fun observeReactions(targetId: String, targetType: String) = loadLikes(true, LikeTarget(targetId, targetType), 0)

    /**
     * Returns the raw response even when it failed, so callers can inspect it. Returns null only
     * when an exception was caught and passed to the error handler.
     */
    suspend fun loadLikes(firstLoad: Boolean, target: LikeTarget, pageSize: Int): ApiResponse<*>? {
        try {
            if (firstLoad) {
                // Runs only on a first load, and before the request, so it happens even if the
                // request then fails.
                memoryDatabase.eventDaoImpl().updateStatus(target.id, target.type)
            }

            val response = if (featureManager.isReactionsEnabled()) {
                coyoApiInterface.getReactions(target.type, target.id, 0, 20, pageSize, "created,DESC")
            } else {
                coyoApiInterface.getLikes(target.type, target.id, 0, 0, pageSize, "created,DESC")
            }

            // On failure, or when the body or its content is null, nothing is inserted.
            if (response.raw().isSuccessful) {
                val likes = (response.body() as ContentResponse<LikeItemResponse>?)?.content?.map {
                    it.toLike(target.id, target.type)
                }
                Logger.log("Received likes: ${likes?.map { it.toString() }}")
                if (likes != null) {
                    memoryDatabase.eventDaoImpl().insert(likes)
                }
            }
            return response
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }

        return null
    }

    /**
     * ids maps each key sent to the server to the local id whose count gets updated. With ids
     * {"c1" to "item9"} and a response {"c1": count}, updateLikeCount("item9", count) is called.
     * Unlike loadLikes, this method does not catch exceptions.
     */
    suspend fun loadLikeCounts(targetType: TargetTypeEnum, targetId: String, ids: HashMap<String, String>): ApiResponse<*> {
        // use reactions instead of likes when the feature is enabled
        val reactionsEnabled = featureManager.isReactionsEnabled()

        val response = if (reactionsEnabled) {
            coyoApiInterface.getReactions(targetType.value, targetId, ids.keys.toList())
        } else {
            coyoApiInterface.getLikes(targetType.value, targetId, ids.keys.toList())
        }

        if (response.raw().isSuccessful) {
            val likeCounts = response.body() as Map<String, LikeCountResponse>?

            likeCounts?.keys?.forEach { key ->
                likeCounts[key]?.let { likeableItemRepository.updateLikeCount(ids[key] ?: "", it) }
            }
        }

        return response
    }

    /**
     * The store is updated only for a successful response with a non-null body. Request errors
     * propagate to the caller.
     */
    suspend fun like(targetType: TargetTypeEnum, targetId: String, reaction: String) = run {
        val response = coyoApiInterface.likeItem(targetType.value, targetId, reaction)
        if (response.raw().isSuccessful) {
            (response.body() as LikeCountResponse?)?.let {
                likeCountResponse -> storeLikeCount(targetType, targetId, likeCountResponse)
            }
        }
    }

    /**
     * Mirrors like: the count the server returns after removal overwrites the stored count.
     */
    suspend fun dislike(targetType: TargetTypeEnum, targetId: String, reaction: String) = run {
        val response = coyoApiInterface.dislikeItem(targetType.value, targetId, reaction)
        if (response.raw().isSuccessful) {
            (response.body() as LikeCountResponse?)?.let {
                likeCountResponse -> storeLikeCount(targetType, targetId, likeCountResponse)
            }
        }
    }

    /**
     * The file screen's like button: [liked] is the state it shows, so the signed-in user's like is taken off, else
     * given (a file unless [targetType] names another type; [senderId] is the target's sender).
     */
    suspend fun toggleLike(targetId: String, senderId: String, targetType: String?, parentId: String?, liked: Boolean) {
        // A null or unknown targetType falls back to FILE.
        val type = TargetTypeEnum.values().firstOrNull { it.value == targetType } ?: TargetTypeEnum.FILE
        val userId = featureManager.sharedPrefsStorage.userId
        // A true liked flag means the like is currently shown, so it is removed.
        if (liked) dislike(type, targetId, userId) else like(type, targetId, userId)
    }

    /**
     * Reordering the entries of TargetTypeEnum changes which DAO receives the count.
     */
    private fun storeLikeCount(targetType: TargetTypeEnum, targetId: String, likeCountResponse: LikeCountResponse) {
        // selected by the position of the target type in TargetTypeEnum; other types are not stored
        when (targetType.ordinal) {
            5 -> memoryDatabase.fileDetailsDao().updateLikeCount(targetId, likeCountResponse)
            0 -> memoryDatabase.newsDao().updateLikeCount(targetId, likeCountResponse)
            4 -> memoryDatabase.commentDaoImpl().updateLikeCount(targetId, likeCountResponse)
            // This DAO only offers a batch update, so the single count is wrapped in a one-entry
            // map.
            3 -> memoryDatabase.wikiArticleDao().updateLikeCounts(mutableMapOf(targetId to likeCountResponse))
            2 -> {
                memoryDatabase.timelineItemDaoImpl().updateLikeCount(targetId, likeCountResponse)
            }
        }
    }

}
