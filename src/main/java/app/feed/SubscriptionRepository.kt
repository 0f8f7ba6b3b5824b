/*
 * Keeps notification subscriptions for comment targets in step between the server and the
 * in-memory database. toggleSubscription picks the DAO from the target's concrete type, subscribes
 * or unsubscribes depending on the current flag, and writes the new flag only after a successful
 * response. refreshSubscriptions asks the server which targets in a list are subscribed and marks
 * them through the DAO that matches the first item's type. Exceptions inside either try block go
 * to the error handler instead of propagating.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.content.News
import app.content.TimelineItem
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.news.CommentTarget
import app.persistence.dao.FlagChangeListener
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.Subscription
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class SubscriptionRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage,
    val coyoMemoryDatabase: CoyoMemoryDatabase,
    val errorHandler: ErrorStateViewModel
) {

    suspend fun toggleSubscription(commentTarget: CommentTarget) {
        // Unsupported target types throw here, before the try, so this IllegalStateException
        // reaches the caller instead of the error handler.
        val dao: FlagChangeListener = when (commentTarget) {
            is TimelineItem -> this.coyoMemoryDatabase.timelineItemDaoImpl()
            is News -> this.coyoMemoryDatabase.newsDao()
            is FileDetails -> this.coyoMemoryDatabase.fileDetailsDao()
            is WikiArticle -> this.coyoMemoryDatabase.wikiArticleDao()
            else -> throw IllegalStateException()
        }

        try {
            if (commentTarget.subscribedForNotifications) {
                val unsubscribeResponse = this.apiInterface.unsubscribeFromTarget(this.sharedPrefsStorage.userId, commentTarget.realTargetId)
                if (unsubscribeResponse.isSuccessful) {
                    dao.onFlagChanged(commentTarget.realTargetId, false)
                }
            } else {
                // A null senderId is sent as an empty string; the target type goes over as its
                // enum value.
                val apiResponse = this.apiInterface.subscribeToTarget(this.sharedPrefsStorage.userId, Subscription(
                    senderId = commentTarget.senderId ?: "",
                    targetId = commentTarget.realTargetId,
                    targetType = commentTarget.targetType.value
                ))

                // The stored flag changes only when the server accepts the change; any other
                // response leaves it as it was.
                if (apiResponse.isSuccessful) {
                    dao.onFlagChanged(commentTarget.realTargetId, true)
                }
            }
        } catch (ex: Exception) {
            this.errorHandler.handleError(ex)
        }
    }

    /** Whether there is a target to comment on (the comments screen's default key names none). */
    fun isCommentable(entityId: String, targetType: TargetTypeEnum?) = entityId.isNotBlank() && targetType != null

    suspend fun refreshSubscriptions(items: List<CommentTarget>) {
        try {
            // One request carries the realTargetId of every item. An empty list still sends the
            // request, but the isNotEmpty check below then skips the DAO update.
            val subscriptionResponse = this.apiInterface.getSubscriptions(this.sharedPrefsStorage.userId, items.map { it.realTargetId })
            if (subscriptionResponse.isSuccessful) {
                (ResponseUtils.bodyOrNull(subscriptionResponse) as List<SubscriptionsResponse>?)?.let { subscriptions ->
                    // subscribed target ids, plus the ids of the items whose target is subscribed
                    val targetIds = LinkedHashSet<String>()
                    targetIds.addAll(subscriptions.map { it.targetId })
                    for (item in items) {
                        if (targetIds.contains(item.realTargetId)) {
                            // Example: for an item with id n1 and realTargetId t1, where the
                            // server lists t1, the set becomes {t1, n1}, so both ids reach the
                            // DAO.
                            targetIds.add(item.id)
                        }
                    }

                    if (items.isNotEmpty()) {
                        // All ids go to the DAO of the first item's type. A type outside these
                        // four branches updates nothing.
                        when (items[0]) {
                            is TimelineItem -> this.coyoMemoryDatabase.timelineItemDaoImpl().setSubscribedForNotifications(targetIds.toList())
                            is News -> this.coyoMemoryDatabase.newsDao().subscribeForNotifications(targetIds.toList())
                            is FileDetails -> this.coyoMemoryDatabase.fileDetailsDao().markSubscribed(targetIds.toList())
                            is WikiArticle -> this.coyoMemoryDatabase.wikiArticleDao().updateSubscribed(targetIds.toList())
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            this.errorHandler.handleError(ex)
        }
    }
}
