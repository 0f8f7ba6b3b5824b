package app.api

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * Reactions (likes) on posts, comments, messages, media and widgets; implemented by
 * app.widget.ReactionRepository.
 */
interface ReactionService {

    fun syncReactions()

    /** A file's like count as stored with its details (the file details screen's like bar). */
    fun observeLikeCount(targetId: String?): androidx.lifecycle.LiveData<LikeCountResponse>

    suspend fun removeLike(targetTypeEnum: TargetTypeEnum, targetUUID: String, userUUID: String?)

    suspend fun sendLike(targetTypeEnum: TargetTypeEnum, reaction: String, targetUUID: String, userUUID: String?)

    suspend fun toggleReaction(reaction: String?, originalReaction: String?, targetTypeEnum: TargetTypeEnum, targetUUID: String)

    suspend fun updateReaction(targetTypeEnum: TargetTypeEnum, reaction: String, targetUUID: String, userUUID: String?)

    /** A timeline item's details: a reset takes the sender's reaction off, else the reaction is sent. */
    suspend fun react(
        item: app.content.TimelineItem, reaction: String?, targetType: TargetTypeEnum, targetId: String,
        senderId: String, resetReaction: Boolean, timelineItemId: String,
    ) = if (resetReaction || reaction == null) removeLike(targetType, targetId, senderId)
        else sendLike(targetType, reaction, targetId, senderId)

    /** A blog article's like (BlogArticleDetailsViewModel.submitSocialAction): liked = the sender now likes it
     * (the reaction, or LIKE), else the sender's reaction is taken off. */
    suspend fun sendReaction(
        item: app.content.News, reaction: String?, targetType: TargetTypeEnum, targetId: String, senderId: String, liked: Boolean,
    ) = if (liked) sendLike(targetType, reaction ?: "LIKE", targetId, senderId) else removeLike(targetType, targetId, senderId)
}
