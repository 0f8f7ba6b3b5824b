/*
 * Writes a comment's new like count to local storage. The reaction state of the user who triggered
 * the update is applied only when that user is the current user. Otherwise the stored personal
 * state is kept, so another user's like changes the count but not this user's own state.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount

internal class LikeCountUpdater(
    private val model: CommentsViewModel,
    private val commentId: String,
    private val userId: String,
    private val likedBySender: Boolean,
    private val senderReaction: String?,
    private val likeCount: Int,
    private val reactions: List<SocialReactionCount>?
) {
    /**
     * For example, if another user likes the comment, the count becomes likeCount, likedBySender
     * keeps its stored value (false if none is stored), and senderReaction keeps its stored value.
     */
    suspend fun update() {
        val lastLikeCountResponse = model.commentDaoWrapper.getLikeCountResponse(commentId)
        // the sender's own state is taken from the update only when it belongs to the current user
            model.commentDaoWrapper.updateLikeCount(
                commentId,
                LikeCountResponse(
                    count = likeCount,
                    likedBySender = if (model.sharedPrefsStorage.userId == userId) likedBySender
                                    else lastLikeCountResponse?.likedBySender ?: false,
                    senderReaction = if (model.sharedPrefsStorage.userId == userId) senderReaction
                                     else lastLikeCountResponse?.senderReaction,
                    allReactionsByCount = reactions
                )
            )
    }
}
